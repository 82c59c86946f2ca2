/*
 * Acts as a passive view of the take-away cart, driven by TakeAwayCartPresenter. Fragment
 * lifecycle calls go to the presenter: attach and viewIsReady once the activity exists, onPause,
 * and detach when the view is destroyed. The presenter then calls back through the
 * TakeAwayCartView methods to build and refresh the list, show taxes and the total, ask what to do
 * about unavailable products, and open order processing. All amounts use two decimals and the
 * shop's currency.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.process_order.TakeAwayProcessOrderFragment

import java.util.Locale

class TakeAwayCartFragment : TakeAwayBaseFragment(), TakeAwayCartView {

    /**
     * Created once per fragment instance, so it outlives a single view. It is attached in
     * onActivityCreated and detached in onDestroyView.
     */
    private val mPresenter: TakeAwayCartMvpPresenter = TakeAwayCartPresenter()
    private lateinit var rvCart: RecyclerView
    private var mAdapter: CartAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_take_away_cart, container, false)
        rvCart = view.findViewById(R.id.rvCart)
        rvCart.layoutManager = LinearLayoutManager(activity)
        view.findViewById<View>(R.id.btnContinue).setOnClickListener { mPresenter.onContinuePressed() }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDefaultTitle()
        // The view is attached before viewIsReady, so the presenter has a view to call back into
        // as soon as it starts loading.
        mPresenter.attachView(this)
        mPresenter.viewIsReady()
    }

    override fun onPause() {
        // The presenter's pause runs before the base class pause.
        mPresenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching first stops the presenter from calling into views that are being torn down.
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun initAdapter(cartItems: List<CartAdapter.CartItem>, cartCallback: CartAdapter.CartCallback) {
        // Each call builds a new adapter with the presenter's callback and replaces any earlier
        // one.
        mAdapter = CartAdapter(cartItems, currency, cartCallback)
        rvCart.adapter = mAdapter
    }

    override fun updateAdapterData(cartItems: List<CartAdapter.CartItem>) {
        // Until initAdapter has run, mAdapter is null and these calls do nothing.
        mAdapter?.setData(cartItems)
        mAdapter?.notifyDataSetChanged()
    }

    override fun updateAdapterDataAfterRemoval(cartItems: List<CartAdapter.CartItem>, position: Int) {
        mAdapter?.setData(cartItems)
        // Only the removed row is animated out, so the list passed in must already lack the item
        // at position.
        mAdapter?.notifyItemRemoved(position)
    }

    override fun setBottomBarBadgeCount(count: Int) {
        (activity as? TakeAwayActivity)?.updateBottomBarBadge(count)
    }

    override fun setTaxes(taxTitle: String?, taxPercent: Float, taxSum: Double) {
        view?.findViewById<View>(R.id.llTax)?.visibility = View.VISIBLE
        // A title "VAT" with 7.5 shows "VAT (7.5%)"; %% prints a literal percent sign, and a null
        // title leaves only " (7.5%)".
        view?.findViewById<TextView>(R.id.tvTaxTitle)?.text = String.format(Locale.US, "%s (%.1f%%)", taxTitle ?: "", taxPercent)
        view?.findViewById<TextView>(R.id.tvTax)?.text = formatPrice(taxSum)
    }

    override fun setTotalAmount(total: Double) {
        view?.findViewById<TextView>(R.id.tvTotal)?.text = formatPrice(total)
    }

    override fun setPricesBlockVisibile(isVisible: Boolean) {
        // Even when the presenter asks to show it, the block stays hidden if the shop hides
        // prices.
        view?.findViewById<View>(R.id.llPrices)?.visibility = if (isVisible && !isHidePrices) View.VISIBLE else View.GONE
    }

    private fun formatPrice(price: Double) = String.format(Locale.US, "%.2f %s", price, currency)

    override fun showUnavailableProductsRemovalDialog() {
        AlertDialog.Builder(activity!!)
                .setMessage(R.string.alert_need_to_delete_unavailable_products)
                .setPositiveButton(R.string.take_away_delete_and_continue) { _, _ -> mPresenter.onDeleteAndContinuePressed() }
                .setNegativeButton(R.string.take_away_continue_without_delete) { _, _ -> mPresenter.onContinueWithoutDeletePressed() }
                .show()
    }

    override fun openProcessOrderFragment(order: TakeAwayOrder) {
        // The arguments bundle set by newInstance must exist, because the gadget id is added to it
        // with a non-null assertion.
        val fragment = TakeAwayProcessOrderFragment.newInstance(order)
        fragment.arguments!!.putLong("gadget_id", gadgetId)
        // under its tag, where the activity hands it the chosen delivery
        fragmentManager!!.beginTransaction().replace(R.id.container, fragment, TakeAwayProcessOrderFragment.TAG)
                .addToBackStack(TakeAwayProcessOrderFragment.TAG).commit()
    }
}
