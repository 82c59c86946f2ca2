/*
 * Binds Realm blog items to list rows showing a title, an optional picture and a creation date.
 * Each click is forwarded to the base adapter's onItemClickListener with the row's current
 * position and its item.
 */
package com.lannoren.appmakerstorenative.gadgets.blog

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
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem
import com.lannoren.appmakerstorenative.utils.Glider

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BlogMainAdapter(context: Context) : BaseRealmAdapter<RealmBlogItem>(context) {

    /**
     * One formatter per adapter, using the device locale; a row gets text such as "3 March 2020
     * 14:05".
     */
    private val mDateFormat = SimpleDateFormat("d MMMM yyyy HH:mm", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_gadget_blog_item, parent, false))
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = genericHolder as ViewHolder
        val item = getItem(position)
        // getItem returning null here throws.
        holder.tvTitle.text = item!!.listTitle

        val picture = item.originalPhoto
        val imageUrl = picture
        // Both branches set visibility, so a recycled row never keeps the previous item's picture
        // state.
        if (!TextUtils.isEmpty(picture)) {
            holder.ivPicture.visibility = View.VISIBLE
            Glider.show(context, imageUrl, holder.ivPicture)
        } else {
            holder.ivPicture.visibility = View.GONE
        }
        val createdAt = item.createdAt
        // createdAt is taken as seconds and multiplied into milliseconds; for example, 60 becomes
        // 60000 ms, one minute after the epoch, shown in local time.
        val date = Date(createdAt * 1000)

        holder.tvDate.text = mDateFormat.format(date)


        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it reflects any moves since binding.
            // Nothing happens if no listener is set.
            onItemClickListener?.onItemClick(genericHolder.adapterPosition, item)
        }

    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPicture: ImageView = itemView.findViewById(R.id.ivPicture)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    }
}
