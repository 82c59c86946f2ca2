/*
 * Binds Realm-backed YouTube items to RecyclerView grid cells, each showing the item's title and a
 * high-quality thumbnail built from its movie key, with the YouTube drawable as placeholder. Taps
 * go to the base adapter's optional item-click listener.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem
import com.lannoren.appmakerstorenative.utils.Glider

class VideoAdapter(context: Context) : BaseRealmAdapter<RealmYouTubeItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.youtube_grid_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        val holder = genericHolder as ViewHolder
        val item = getItem(position)

        holder.tvTitle.text = item.title
        Glider.showWithPlaceholder(
                context,
                YouTubeUtils.makeHqThumbnailUrl(item.movieKey),
                holder.ivPicture,
                R.drawable.youtube
        )
        holder.itemView.setOnClickListener {
            // The listener is read at tap time, so one set after binding still works; with none
            // set, the tap is ignored.
            val listener = onItemClickListener ?: return@setOnClickListener
            // The position is read at tap time because rows can shift after binding, while item
            // stays the one captured at bind.
            listener.onItemClick(genericHolder.adapterPosition, item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPicture = itemView.findViewById<View>(android.R.id.icon) as ImageView
        val tvTitle = itemView.findViewById<View>(android.R.id.text1) as TextView
    }
}
