/*
 * Binds RealmQrcodeItem rows for the QR code list. Each row shows the item's listTitle and, when
 * the item has an image, the large version of it loaded by Glide. Taps on a row go to the base
 * adapter's onItemClickListener, along with the row's position and item.
 */
package com.lannoren.appmakerstorenative.gadgets.qrcode

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem
import com.bumptech.glide.Glide

class QrcodeMainFragmentAdapter(context: Context) : BaseRealmAdapter<RealmQrcodeItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.fragment_gadget_qrcode_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = genericHolder as ViewHolder
        val item = getItem(position)

        holder.textView.text = item.listTitle

        // adapterPosition is read at tap time, so the reported position reflects later inserts or
        // removals rather than the position bound here.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener?.onItemClick(holder.adapterPosition, item)
            }
        }

        // Rows without an image make no Glide call.
        item.image?.let { Glide.with(context).load(it.large).into(holder.imageView) }
    }

    /**
     * Both views are looked up once per holder, so binding does not search the row again.
     */
    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById<View>(R.id.imageViewQrcodeMainFragmentItem) as ImageView
        val textView: TextView = view.findViewById<View>(R.id.textViewQrcodeMainFragmentItem) as TextView
    }
}
