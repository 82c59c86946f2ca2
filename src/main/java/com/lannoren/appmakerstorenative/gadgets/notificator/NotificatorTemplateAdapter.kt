/*
 * Shows a paged list of NotificatorTemplate entries as swipeable rows. A template row shows its
 * name and a type icon, and any other row shows its text. Row actions go to nullable callback
 * properties that the host sets, so a callback left null turns that tap into a no-op. Items are
 * diffed with NotificatorTemplate.diffUtilCallback. Each bind also resets the row's expanded text
 * and swipe position, because holders are reused for other items.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorTemplate
import com.lannoren.appmakerstorenative.view.SwipeRevealLayout

import java.text.SimpleDateFormat
import java.util.Locale

class NotificatorTemplateAdapter(val context: Context) :
        PagedListAdapter<NotificatorTemplate, NotificatorTemplateAdapter.ViewHolder>(NotificatorTemplate.diffUtilCallback) {

    private val mDateFormat = SimpleDateFormat("HH:mm, dd MMMM yyyy", Locale.getDefault())

    /**
     * Called with the bound item when the remove button is tapped; it is read at tap time, so a
     * callback assigned after binding still takes effect.
     */
    var removeUnit: ((NotificatorTemplate) -> Unit)? = null

    var itemClickUnit: ((NotificatorTemplate) -> Unit)? = null

    var itemExpandClick: ((NotificatorTemplate) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_gadget_notificator_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A paged list can yield null for a placeholder position, in which case the whole bind is
        // skipped.
        val item = getItem(position)

        if (item != null) {
            // Comparing with true means a null isTemplate is handled like false: the icon is
            // hidden and the text is shown.
            if (item.isTemplate != true){
                holder.ivType.visibility = View.GONE
                holder.tvText.text = item.text
            } else {
                holder.ivType.visibility = View.VISIBLE
                holder.tvText.text = item.name
            }

            holder.tvDate.text = item.text
            holder.btnRemove.setOnClickListener {
                removeUnit?.invoke(item)
            }

            holder.ivSend.setOnClickListener {
                itemClickUnit?.invoke(item)
            }

            // Every bind starts collapsed, so a reused holder never carries over another item's
            // expanded state.
            holder.tvDate.visibility = View.GONE

            // tapping the row toggles the expanded text
            holder.clContainer.setOnClickListener {
                // The toggle reads the view's own visibility rather than any stored flag, so the
                // expanded state exists only in the view and is reset on the next bind.
                if (holder.tvDate.visibility == View.GONE){
                    holder.tvDate.visibility = View.VISIBLE
                } else {
                    holder.tvDate.visibility = View.GONE
                }
            }

            // Closes the swipe layout on each bind so a recycled row doesn't show the previous
            // item's revealed actions.
            holder.swipeRevealLayout.close(false)
        }
    }

    /**
     * Looks up the row's child views once per holder, so binds reuse them instead of searching the
     * hierarchy again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivType = view.findViewById<ImageView>(R.id.ivType)
        val tvText = view.findViewById<TextView>(R.id.tvText)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)
        val btnRemove = view.findViewById<ImageButton>(R.id.btnRemove)
        val clContainer = view.findViewById<LinearLayout>(R.id.clContainer)
        val ivSend = view.findViewById<ImageView>(R.id.ivSend)
        val swipeRevealLayout = view.findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout)
    }
}
