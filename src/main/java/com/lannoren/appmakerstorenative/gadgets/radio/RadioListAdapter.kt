package com.lannoren.appmakerstorenative.gadgets.radio

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem

/**
 * The stations of a radio gadget; the one playing is selected and shows the pause icon, the others the play icon.
 */
class RadioListAdapter(context: Context) : BaseRealmAdapter<RealmRadioItem>(context) {

    private var playingId = -1L

    fun setPlayingStatus(id: Long) {
        playingId = id
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val playing = getItem(position).id == playingId
        val title = holder.itemView as TextView
        title.isSelected = playing
        title.setCompoundDrawablesWithIntrinsicBounds(if (playing) R.drawable.ic_media_pause else R.drawable.ic_media_play, 0, 0, 0)
    }
}
