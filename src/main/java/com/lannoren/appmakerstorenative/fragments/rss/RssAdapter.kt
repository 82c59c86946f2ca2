/*
 * Binds RSS items to list rows that show a title, a formatted date, plain-text description, an
 * optional image and a favorite mark. setRssItems swaps the list and refreshes all rows, while
 * setFavorites only stores the ids without a refresh, so a new favorites list shows up on rows as
 * they are next bound. The click handler from setOnItemClick is read when a row is tapped.
 */
package com.lannoren.appmakerstorenative.fragments.rss

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.utils.getCompatTintedDrawable
import com.lannoren.appmakerstorenative.utils.setTextOrHide
import com.bumptech.glide.Glide
import org.jsoup.Jsoup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RssAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    private var rssItems: List<RssItem>? = null
    /**
     * Ids compared against RssItem.id to decide whether a row shows the star.
     */
    private var favorites: List<Long>? = null
    private var onItemClick: ((RssItem) -> Unit)? = null

    fun setRssItems(value: List<RssItem>?) {
        rssItems = value
        notifyDataSetChanged()
    }

    fun setFavorites(value: List<Long>?) {
        favorites = value
    }

    fun setOnItemClick(value: (RssItem) -> Unit) {
        onItemClick = value
    }

    /**
     * A fixed English locale keeps month names in English whatever the device language; the
     * pattern gives day, full month name and year.
     */
    private val simpleDateFormatTrue = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_gadget_podcasts_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rssItems?.size ?: 0
    }

    fun getItem(position: Int): RssItem? {
        // Returns null only when no list is set; a position past the list end throws.
        return rssItems?.get(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.tvTitle.text = item.title
            // Only positive millis are formatted into the date text.
            if (item.pubDateMillis > 0) {
                val pubDateString = simpleDateFormatTrue.format(Date(item.pubDateMillis))
                holder.tvDate.text = pubDateString
            }
            // Jsoup turns HTML markup into plain text, and a null description is passed on as an
            // empty string.
            holder.tvDescription.setTextOrHide(Jsoup.parse(item.description ?: "").text())
            // The lambda reads onItemClick at tap time, so a handler set after binding still
            // applies.
            holder.itemView.setOnClickListener { onItemClick?.invoke(item) }

            val urlImage = item.urlImage
            // Visibility is set in both branches because recycled holders keep the state of an
            // earlier row.
            if (urlImage.isNullOrEmpty()) {
                holder.ivPicture.visibility = View.GONE
            } else {
                holder.ivPicture.visibility = View.VISIBLE
                Glide.with(context).load(urlImage).into(holder.ivPicture)
            }

            // A null favorites list counts as no favorite.
            if (favorites?.contains(item.id) == true) {
                holder.ivFavoriteMark.visibility = View.VISIBLE
                val favoriteDrawable = context.getCompatTintedDrawable(R.drawable.ic_star_filled)
                holder.ivFavoriteMark.setImageDrawable(favoriteDrawable)
            } else {
                holder.ivFavoriteMark.visibility = View.GONE
            }
        }
    }
}
