/*
 * Binds a paged list of notificator log entries to RecyclerView rows showing recipient name,
 * marker and creation time. PagedListAdapter loads items in pages and uses
 * NotificatorLog.diffUtilCallback to work out which rows changed.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorLog
import com.lannoren.appmakerstorenative.utils.setTextOrHide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificatorLogAdapter(val context: Context) :
        PagedListAdapter<NotificatorLog, NotificatorLogAdapter.ViewHolder>(NotificatorLog.diffUtilCallback) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvText: TextView = view.findViewById(R.id.tvText)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvMarker: TextView = view.findViewById(R.id.tvMarker)
    }

    /**
     * One formatter is shared by all rows and uses the device's default locale. It gives hour and
     * minute first, then the day, the full month name and the year.
     */
    private val mDateFormat = SimpleDateFormat("HH:mm, dd MMMM yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_gadget_notificator_log_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; such a row is left
        // unbound until its data arrives.
        getItem(position)?.let { item ->
            holder.tvText setTextOrHide item.recipientName
            holder.tvMarker.text = item.marker
            // createdAt is read as seconds and multiplied by 1000 for Date's milliseconds, so
            // createdAt = 60 becomes 60000 ms.
            holder.tvDate.text = mDateFormat.format(Date(item.createdAt * 1000))
        }
    }

}
