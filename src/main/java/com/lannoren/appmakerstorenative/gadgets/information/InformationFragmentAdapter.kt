/*
 * Feeds a RecyclerView with up to three parts in one position space: an optional header row for
 * the shown item, then the sub-items in data, then, if results from elsewhere exist, a title row
 * followed by those results. The header count, dataSize and moreDataSize together set getItemCount
 * and the split that getItemViewType and itemAt use, so all three must stay consistent. Binding
 * reads the public fields at bind time, so changes to them show after the next refresh. Taps go to
 * the OnItemClickListener.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem

/**
 * The page of an information item or category: its header (the shown item), then its sub-items,
 * then, when searching with "show more", the results from elsewhere under a count.
 */
class InformationFragmentAdapter(private val activity: Activity,
                                 private val listener: OnItemClickListener?,
                                 private val showMore: Boolean,
                                 private val hideQty: Boolean,
                                 private val isCommentsEnabled: Boolean,
                                 private val showDistance: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: RealmInformationItem)
        fun onRatingClick(item: RealmInformationItem)
        fun onShowMapClick()
        fun onShowMoreClick(scrollPosition: Int)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_MORE_TITLE = 2
    }

    /**
     * Read when the header binds, to set the icon and the rated state of its rating bar.
     */
    var ratingImageUrl: String? = null
    var isItemRated = false
    /**
     * Used both in the header and for each row's distance; null hides all distances.
     */
    var currentLocation: Location? = null
    var totalSearchResultsCount = 0
    /**
     * Outside code can read this list, but only setData and addData replace it.
     */
    var data: List<RealmInformationItem> = emptyList()
        private set
    private var moreData: List<RealmInformationItem> = emptyList()
    private var headerItem: RealmInformationItem? = null

    val dataSize: Int
        get() = data.size
    /**
     * Counts the title row as well: two results give 3, and none give 0, so no title row appears.
     */
    val moreDataSize: Int
        get() = if (moreData.isEmpty()) 0 else moreData.size + 1

    fun setRealmInformationItem(item: RealmInformationItem?) {
        // Null removes the header row and shifts every other position down by one.
        headerItem = item
        notifyDataSetChanged()
    }

    fun setData(subs: List<RealmInformationItem>?, items: List<RealmInformationItem>?, hasSearch: Boolean) {
        // Both lists are copied, so later changes to the caller's lists do not reach the adapter.
        data = subs?.toList() ?: emptyList()
        // Results from elsewhere are kept only when the adapter was built with showMore and the
        // call is a search; otherwise the title row and its results disappear.
        moreData = if (showMore && hasSearch) items?.toList() ?: emptyList() else emptyList()
        notifyDataSetChanged()
    }

    fun addData(items: List<RealmInformationItem>) {
        // Appends to the sub-items, so the more-results title and its rows move down by
        // items.size.
        data = data + items
        notifyDataSetChanged()
    }

    private val headersCount: Int
        get() = if (headerItem != null) 1 else 0

    /**
     * A header, 3 sub-items and 2 results give 1 + 3 + 3 = 7 rows.
     */
    override fun getItemCount(): Int = headersCount + dataSize + moreDataSize

    override fun getItemViewType(position: Int): Int = when {
        position < headersCount -> TYPE_HEADER
        // With the counts above, position 4 is the title row; it is reached only when moreData is
        // non-empty, because otherwise the count ends at that position.
        position == headersCount + dataSize -> TYPE_MORE_TITLE
        else -> TYPE_ITEM
    }

    private fun itemAt(position: Int): RealmInformationItem {
        val index = position - headersCount
        // The -1 skips the title row: position 5 gives index 4, and 4 - 3 - 1 = 0, the first
        // result.
        return if (index < dataSize) data[index] else moreData[index - dataSize - 1]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The title row and the item rows share the item layout; only the header has its own
            // holder.
            TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.fragment_gadget_information_header, parent, false))
            else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_gadget_information_item, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(R.id.tvTitle)
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                // TYPE_HEADER is returned only while headerItem is set, so the item is present
                // here.
                val item = headerItem!!
                holder as HeaderViewHolder
                holder.setHeaderView(activity, item, currentLocation)
                // A category header gets no rating bar and no map button; an item always gets the
                // map button, and gets the rating bar only when comments are enabled.
                if (!item.isCategory) {
                    if (isCommentsEnabled) holder.initRatingBar(activity, item, ratingImageUrl, listener, isItemRated)
                    holder.initMapButton(activity, item.latitude, item.longitude, listener)
                }
            }
            TYPE_MORE_TITLE -> {
                title.text = if (hideQty) activity.getString(R.string.information_more_results)
                else activity.getString(R.string.information_more_results) + " (" + moreData.size + ")"
                holder.itemView.findViewById<TextView>(R.id.tvSubtitle).visibility = View.GONE
                // Passes this row's adapter position to the listener.
                holder.itemView.setOnClickListener { listener?.onShowMoreClick(position) }
            }
            else -> {
                val item = itemAt(position)
                val distance = distanceTo(item)
                // The distance is in metres, so 1534.2 m shows as "Title (1.53 km)".
                title.text = if (distance != null) String.format("%s (%.2f km)", item.title, distance / 1000) else item.title
                val subtitle = holder.itemView.findViewById<TextView>(R.id.tvSubtitle)
                subtitle.text = item.tagsFromList
                // Rows without tags hide the subtitle line.
                subtitle.visibility = if (subtitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.itemView.setOnClickListener { listener?.onItemClick(item) }
            }
        }
    }

    /**
     * Returns null, so the title shows without a distance, when there is no current location, when
     * the item lacks either coordinate, or when showDistance is off.
     */
    private fun distanceTo(item: RealmInformationItem): Double? {
        val location = currentLocation ?: return null
        val lat = item.latitude ?: return null
        val lng = item.longitude ?: return null
        if (!showDistance) return null
        return SphericalUtil.computeDistanceBetween(LatLng(location.latitude, location.longitude), LatLng(lat, lng))
    }
}
