/*
 * Inflates a grid tile for each RealmPhotoItem that BaseRealmAdapter provides and loads the item's
 * "large" picture into it with Glide. The pager loads the "original" picture instead. A tap on a
 * tile goes to the adapter's item click listener, if one is set, with the tile's position and
 * item.
 */
package com.lannoren.appmakerstorenative.gadgets.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem
import com.bumptech.glide.Glide

/**
 * Grid adapter showing the large picture of each photo gadget item.
 */
class PhotoMainFragmentAdapter(context: Context) : BaseRealmAdapter<RealmPhotoItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_gadget_photo_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = genericHolder as ViewHolder
        val item = getItem(position)
        // Uses the large variant here, while the pager loads the original.
        Glide.with(getContext())
                .load(item.photo.large)
                .into(holder.ivPicture)
        // The listener is set again on each bind. adapterPosition is read at click time, so it
        // reflects moves made since binding, but the item is the one captured when the tile was
        // bound. With no listener the tap is ignored.
        genericHolder.itemView.setOnClickListener {
            if (getOnItemClickListener() != null)
                getOnItemClickListener()!!.onItemClick(genericHolder.adapterPosition, item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once per holder, so rebinding reuses the view.
         */
        val ivPicture: ImageView = itemView.findViewById<View>(R.id.ivPicture) as ImageView
    }
}
