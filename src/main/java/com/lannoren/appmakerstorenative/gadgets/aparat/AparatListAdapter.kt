/*
 * Shows Aparat items in a RecyclerView, binding each row's title and image. The row layout depends
 * on whether the url type is "video". Row clicks go to the shared item click listener with the
 * row's current position. Both layouts must contain an android.R.id.text1 TextView and an
 * android.R.id.icon ImageView, because the ViewHolder finds its views by those ids.
 */
package com.lannoren.appmakerstorenative.gadgets.aparat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem
import com.bumptech.glide.Glide

class AparatListAdapter(context: Context, private val mUrlType: String) : BaseRealmAdapter<RealmAparatItem>(context) {

    /**
     * The match is exact and case-sensitive, so any other value, such as "channel", gets the
     * non-video layout.
     */
    private val isVideoType: Boolean
        get() = "video" == mUrlType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = if (isVideoType) {
            inflater.inflate(R.layout.youtube_grid_item, parent, false)
        } else {
            inflater.inflate(R.layout.fragment_gadget_aparat_item, parent, false)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = genericHolder as ViewHolder
        val item = getItem(position)

        holder.tvTitle.text = item.title
        // The placeholder drawable shows until Glide has loaded the item's image.
        Glide.with(context)
                .load(item.image)
                .placeholder(R.drawable.video_placeholder)
                .into(holder.ivPicture)
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                // The position is read when the click happens, not taken from the bind-time
                // position, so the index stays right if rows moved after binding.
                onItemClickListener!!.onItemClick(genericHolder.getAdapterPosition(), item)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast throws when the inflated layout has no view with this id or the view has the
         * wrong type.
         */
        var tvTitle: TextView = itemView.findViewById<View>(android.R.id.text1) as TextView
        var ivPicture: ImageView = itemView.findViewById<View>(android.R.id.icon) as ImageView
    }
}
