/*
 * Binds event rows for a list: each row shows the name, the start time in the app's date format
 * and timezone, an optional photo loaded with Glide, and a "new" marker when the event id is in
 * the list passed in. The date format is built once in init, so settings changed later do not
 * affect an existing adapter. Row clicks are forwarded to onItemClickListener with the current
 * adapter position and the bound item.
 */
package com.lannoren.appmakerstorenative.gadgets.events

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.TagLog
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EventsMainAdapter(context: Context, private val mNewStatuses: List<Long>) : BaseRealmAdapter<RealmEventsItem>(context) {

    /**
     * European format puts the day first ("dd.MM.yyyy HH:mm"); otherwise the month comes first.
     * Locale.ENGLISH keeps the digits the same whatever the device locale is.
     */
    private var mTimeFormat: SimpleDateFormat

    init {
        mTimeFormat = if (AppContentSettings.getInstance().isEuropeanFormat) SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH) else SimpleDateFormat("MM.dd.yyyy HH:mm", Locale.ENGLISH)
        val timezone = AppContentSettings.getInstance().timezone
        // An empty timezone leaves the formatter on the device default; an exception while setting
        // it is logged and the default is kept.
        if (!TextUtils.isEmpty(timezone)){
            try {
                mTimeFormat.timeZone = TimeZone.getTimeZone(timezone)
            } catch (e: Exception) {
                TagLog.e(this, "Timezone $timezone not correct ${e.message}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.fragment_gadget_events_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = genericHolder as ViewHolder
        val item = getItem(position)

        holder.tvHeader.text = item.name

        // startAt is in seconds and the formatter expects milliseconds, so 90 becomes 90000.
        val time = item.startAt * 1000
        holder.tvDate.text = mTimeFormat.format(time)

        val url = item.photo?.large
        // A null or empty URL hides the image view, so a recycled row does not show a photo where
        // the item has none.
        if (!TextUtils.isEmpty(url)) {
            holder.tvPhoto.visibility = View.VISIBLE
            Glide.with(context).load(url).into(holder.tvPhoto)
        } else {
            holder.tvPhoto.visibility = View.GONE
        }

        val isNew = mNewStatuses.contains(item.id)
        holder.tvIsNew.visibility = if (isNew) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                // adapterPosition is read when the click happens, not captured at bind time, while
                // item is the one captured when the row was bound.
                onItemClickListener!!.onItemClick(genericHolder.adapterPosition, item)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvHeader: TextView = view.findViewById(android.R.id.text1)
        val tvDate: TextView = view.findViewById(android.R.id.text2)
        val tvPhoto: ImageView = view.findViewById(R.id.image)
        val tvIsNew: TextView = view.findViewById(R.id.buble)
    }
}
