/*
 * Binds goods items to list rows that each show a name and a large photo, and forwards row taps to
 * the click listener held by the base adapter.
 */
package com.lannoren.appmakerstorenative.gadgets.goods

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem
import com.bumptech.glide.Glide

class GoodsMainFragmentAdapter(context: Context) : BaseRealmAdapter<RealmGoodsItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.fragment_gadget_goods_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        // The row is built from the item found at the position it is bound to.
        val item = getItem(position) as RealmGoodsItem
        val holder = genericHolder as ViewHolder
        holder.textViewName.text = item.name
        val imageUrl = item.photo?.large
        // A missing or empty large photo URL hides the image, so the row shows only the name.
        if (TextUtils.isEmpty(imageUrl)) {
            holder.imageView.visibility = View.GONE
        } else {
            // The image is made visible again because a recycled row may have been hidden for an
            // earlier item.
            holder.imageView.visibility = View.VISIBLE
            Glide.with(context)
                .load(imageUrl)
                .into(holder.imageView)
        }
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                // The position is read when the row is tapped, not when it was bound, so it
                // matches the row's place at that moment; the item is the one captured at bind
                // time.
                onItemClickListener!!.onItemClick(holder.getAdapterPosition(), item)
            }
        }
    }

    /**
     * Holds the row's image and name views, found once when the row is created and reused on every
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView
        val textViewName: TextView

        init {
            imageView = itemView.findViewById<View>(R.id.imageViewGoodsMainFragmentItem) as ImageView
            textViewName = itemView.findViewById<View>(R.id.textViewNameGoodsMainFragmentItem) as TextView
        }
    }
}
