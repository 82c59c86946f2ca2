/*
 * Binds a list of Subscription items to RecyclerView rows and passes a row tap to the listener
 * given to setOnItemClickListener. setData replaces the whole list and redraws every row. Each row
 * finds its gadget's title by id in the gadget list given at construction.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.SpinnerAdapter

import java.util.Locale

/** The user's subscriptions: title (or product), gadget, status and price x quantity; a tap opens one. */
class SubscriptionHistryAdapter(private val activity: Activity,
                                private val gadgetsList: List<SpinnerAdapter.SpinnerItem>,
                                private val mCurrency: String) : RecyclerView.Adapter<SubscriptionHistryAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onClick(item: Subscription)
    }

    private var data: List<Subscription> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setData(data: MutableList<Subscription>, filterGadgetId: Long) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_subscription_history, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = if (item.title.isNullOrEmpty()) item.product_name else item.title
        // A null addedWidgetId, or one with no matching SpinnerItem, gives a null gadget title.
        // listOfNotNull drops it, just as it drops a null product name or status.
        val gadget = gadgetsList.firstOrNull { it.id == item.addedWidgetId?.toLong() }?.title
        holder.tvSubtitle.text = listOfNotNull(item.product_name, gadget, item.status?.capitalize()).joinToString(" · ")
        // A missing price counts as 0 and a missing quantity as 1: price 4.5 and quantity 3 with
        // currency EUR give "13.50 EUR". Locale.US keeps the dot as the decimal mark.
        holder.tvPrice.text = String.format(Locale.US, "%.2f %s", (item.price ?: 0.0) * (item.quantity ?: 1), mCurrency)
        holder.itemView.setOnClickListener { listener?.onClick(item) }
    }

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubtitle: TextView = view.findViewById(R.id.tvSubtitle)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
    }
}
