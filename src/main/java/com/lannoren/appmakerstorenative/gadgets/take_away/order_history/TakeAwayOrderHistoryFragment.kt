/*
 * Builds the tab strip at runtime from the period titles plus a subscriptions title; a tab's index
 * selects a PERIODS entry or, past their end, the subscriptions view. rvOrders is shared:
 * showPeriod puts the orders adapter back, and SubscriptionHistoryController is given the same
 * list. A period is fetched only when mPeriodsCache has no entry for it; otherwise applyFilter
 * redraws from the cache. Reordering counts unavailable items before sending the request; the
 * companion's openCart then reports the result and offers to open the cart.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.order_history

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.api.client.util.DateTime
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.SpinnerAdapter
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayOrderHistoryRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayReorderRequest
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.SubscriptionHistoryController

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The shop's History tab: the user's orders of this shop by period (fetched once per period, newest first), each
 * with a reorder button, and the user's subscriptions of this shop (SubscriptionHistoryController).
 */
class TakeAwayOrderHistoryFragment : TakeAwayBaseFragment() {

    /**
     * Keyed by tab index 0 to 3. Nothing in this class removes an entry, so a period stays cached
     * for the fragment's lifetime.
     */
    val mPeriodsCache = HashMap<Int, List<TakeAwayOrder>>()
    /**
     * A fragment field, so after the view is recreated onActivityCreated shows the same period
     * again.
     */
    private var mPeriod = 0
    private val mAdapter = OrdersAdapter()
    private lateinit var rvOrders: RecyclerView
    private var mSubsController: SubscriptionHistoryController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_take_away_order_history, container, false)
        rvOrders = view.findViewById(R.id.rvOrders)
        rvOrders.layoutManager = LinearLayoutManager(activity)
        val llPeriods = view.findViewById<LinearLayout>(R.id.llPeriods)
        // Tabs at index PERIODS.size (4) or above open subscriptions; the others open the period
        // with their index.
        val titles = resources.getStringArray(R.array.take_away_history_periods) + getString(R.string.take_away_history_subscriptions)
        titles.forEachIndexed { i, title ->
            llPeriods.addView(TextView(activity).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener { if (i < PERIODS.size) showPeriod(i) else showSubscriptions() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDefaultTitle()
        showPeriod(mPeriod)
    }

    private fun showPeriod(position: Int) {
        mPeriod = position
        // The adapter is set again because the subscriptions view is given the same rvOrders.
        rvOrders.adapter = mAdapter
        if (mPeriodsCache.containsKey(position)) {
            applyFilter()
        } else {
            startProgress()
            // The API gets the period name, such as "month" for tab 1; the closure gets the tab
            // index. This needs the fragment to be attached.
            mSingleThreadSpiceManager.execute(TakeAwayOrderHistoryRequest(PERIODS[position]),
                    TakeAwayOrderHistoryFragmentFetchOrdersClosure(this, position, activity!!))
        }
    }

    /** The period's orders placed in this shop, newest first. */
    fun applyFilter() {
        // An order with no widgets list counts for every shop; other orders only if they list this
        // gadget.
        val orders = mPeriodsCache[mPeriod].orEmpty().filter { it.widgets == null || it.widgets.contains(gadgetId) }.sorted()
        mAdapter.orders = orders
        mAdapter.notifyDataSetChanged()
        view?.findViewById<View>(android.R.id.empty)?.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showSubscriptions() {
        view?.findViewById<View>(android.R.id.empty)?.visibility = View.GONE
        // The controller is built once and reused. It lists every take_away gadget in Realm as a
        // spinner choice and shows or hides progress while it loads.
        val controller = mSubsController ?: SubscriptionHistoryController(rvOrders, activity!!,
                realm.where(RealmGadget::class.java).equalTo("key", "take_away").findAll().map { SpinnerAdapter.SpinnerItem(it.id, it.title) },
                currency, { loading -> if (loading) startProgress() else stopProgress(false) }).apply {
            gadgetId = this@TakeAwayOrderHistoryFragment.gadgetId
            // The list starts filtered to this shop.
            applyGadgetFilter(this@TakeAwayOrderHistoryFragment.gadgetId)
        }
        mSubsController = controller
        controller.setSubsMode()
    }

    private fun reorder(order: TakeAwayOrder) {
        // the server leaves out what is no longer available
        val deletedProductsCount = order.items.orEmpty().count { !it.available }
        startProgress()
        // The reorder goes to the order's first listed gadget, or to this shop if it lists none.
        mSingleThreadSpiceManager.execute(TakeAwayReorderRequest(order.widgets?.firstOrNull() ?: gadgetId, order.id),
                TakeAwayOrderHistoryFragmentReorderRequestClosure(this, deletedProductsCount, activity!!))
    }

    private inner class OrdersAdapter : RecyclerView.Adapter<OrdersAdapter.ViewHolder>() {
        var orders: List<TakeAwayOrder> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_take_away_order_history, parent, false))

        override fun getItemCount() = orders.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val order = orders[position]
            // createdAt is parsed as RFC 3339 and shown in the device's medium date style.
            val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(DateTime.parseRfc3339(order.createdAt).value))
            // listOfNotNull drops a null status, so the title reads "#12 · <date>" instead of
            // ending in "null".
            holder.tvTitle.text = listOfNotNull("#${order.id}", date, order.status).joinToString(" · ")
            // Each item is shown through its toString, followed by "x" and its quantity.
            holder.tvSubtitle.text = order.items.orEmpty().joinToString(", ") { "$it x${it.quantity}" }
            holder.tvPrice.text = String.format(Locale.US, "%.2f %s", order.totalPrice, currency)
            holder.btnReorder.setOnClickListener { reorder(order) }
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
            val tvSubtitle: TextView = view.findViewById(R.id.tvSubtitle)
            val tvPrice: TextView = view.findViewById(R.id.tvPrice)
            val btnReorder: View = view.findViewById(R.id.btnReorder)
        }
    }

    companion object {

        /**
         * API period names, one for each period tab, in tab order.
         */
        private val PERIODS = arrayOf("week", "month", "year", "all")

        fun newInstance() = TakeAwayOrderHistoryFragment()

        /** After a reorder: open the cart (this shop's Cart tab, or the order's shop). */
        fun TakeAwayBaseFragment.openCart(takeAwayOrder: TakeAwayOrder?, deletedProductsCount: Int) {
            // An order with no widgets is tied to this shop, and the closure is told whether the
            // order belongs to this shop.
            val tiedGadgetId = takeAwayOrder?.widgets?.firstOrNull() ?: gadgetId
            // When unavailable items were left out, the message includes their number.
            val message = if (deletedProductsCount > 0) getString(R.string.take_away_reorder_products_removed, deletedProductsCount)
            else getString(R.string.take_away_reorder_done)
            AlertDialog.Builder(activity!!)
                    .setMessage(message)
                    .setPositiveButton(R.string.take_away_open_cart, TakeAwayOrderHistoryFragmentCompanionOpenCartClosure(this, tiedGadgetId == gadgetId, tiedGadgetId))
                    .setNegativeButton(R.string.cancel, TakeAwayOrderHistoryFragmentCompanionOpenCartClosure2)
                    .show()
        }
    }
}
