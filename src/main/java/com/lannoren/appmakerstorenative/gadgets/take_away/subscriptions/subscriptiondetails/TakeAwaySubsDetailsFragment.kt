/*
 * Shows the screen for buying a subscription of one product and acts as the view of a presenter
 * that holds the logic. The product comes from the fragment arguments. The presenter then calls
 * back to fill the cart list, build the plan radio buttons and the drop-down and collection
 * location rows, and show the total. It also drives payment, where the user either picks a saved
 * card or gets a token from the Stripe dialog. Most callbacks go through ui, so they may arrive
 * off the main thread and are dropped once the view is gone.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayMainFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.StripeDialogFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.cart.CartAdapter as SubsDetailsAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.CardSelectionDialog

import org.jetbrains.anko._RadioGroup
import org.jetbrains.anko.selector

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Buying a subscription of a product: its plans, drop-downs and collection locations from the subscription settings,
 * the quantity and total, then a saved (or new) card.
 */
class TakeAwaySubsDetailsFragment : TakeAwayBaseFragment(), TakeAwaySubsDetailsView {

    val mPresenter: TakeAwaySubsDetailsMvpPresenter = TakeAwaySubsDetailsPresenter()
    /**
     * Set when a card id or a Stripe token has been handed to the presenter, and cleared when a
     * new token is requested.
     */
    var hadPaymentToken = false
    private var mAdapter: SubsDetailsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_take_away_subs_details, container, false)
        view.findViewById<RecyclerView>(R.id.rvCart).layoutManager = LinearLayoutManager(activity)
        view.findViewById<View>(R.id.btnContinue).setOnClickListener { mPresenter.onContinuePressed() }
        return view
    }

    /**
     * The view must be attached and ready before setItem, so the presenter can report back to this
     * fragment at once. Without the product argument, neither the title nor the item is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPresenter.attachView(this)
        mPresenter.viewIsReady()
        arguments?.getParcelable<RealmTakeAwayItem>(TakeAwayMainFragment.ARG_PRODUCT)?.let {
            activity?.title = it.name
            mPresenter.setItem(it)
        }
    }

    override fun onPause() {
        mPresenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Runs f on the main thread only if an activity exists and the view still exists when f runs;
     * otherwise the call is dropped. That check is why the view!! calls inside ui blocks always
     * find a view.
     */
    private fun ui(f: () -> Unit) {
        activity?.runOnUiThread { if (view != null) f() }
    }

    override fun startProgress() = ui { super.startProgress() }

    override fun stopProgress(isEmptyData: Boolean) = ui { super.stopProgress(isEmptyData) }

    override fun showError(error: String) = ui { TakeAwaySubsDetailsFragmentShowErrorClosure(error)(activity!!) }

    /**
     * The adapter is kept so later updates can replace its data without rebuilding it; rvCart gets
     * it only while the view exists.
     */
    override fun initAdapter(cartItems: List<SubsDetailsAdapter.CartItem>, cartCallback: SubsDetailsAdapter.CartCallback) {
        mAdapter = SubsDetailsAdapter(cartItems, currency, cartCallback)
        view?.findViewById<RecyclerView>(R.id.rvCart)?.adapter = mAdapter
    }

    override fun updateAdapterData(cartItems: List<SubsDetailsAdapter.CartItem>) {
        mAdapter?.setData(cartItems)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * notifyItemRemoved animates just that row, so the list passed in must already lack the item
     * at position.
     */
    override fun updateAdapterDataAfterRemoval(cartItems: List<SubsDetailsAdapter.CartItem>, position: Int) {
        mAdapter?.setData(cartItems)
        mAdapter?.notifyItemRemoved(position)
    }

    /**
     * The container is cleared first, so a second call rebuilds the rows instead of appending a
     * duplicate set.
     */
    override fun displaySubsSettings(subsSettings: ProductSubsDetails) = ui {
        val container = view!!.findViewById<LinearLayout>(R.id.llSubsSettings)
        container.removeAllViews()
        showVariants(container, subsSettings)
        showCustomDropdowns(container, subsSettings)
        showCollectionLocations(container, subsSettings)
    }

    private fun showVariants(container: LinearLayout, subsSettings: ProductSubsDetails) {
        container.addView(TextView(context).apply { setText(R.string.subs_plan) })
        val radioGroup = _RadioGroup(context!!)
        // Every listener receives this shared list, which holds every plan's button once the loop
        // ends.
        val radios = ArrayList<Any?>()
        subsSettings.plans?.forEach { plan ->
            val row = LinearLayout(context)
            val radioButton = RadioButton(context)
            radios.add(radioButton)
            radioButton.setOnCheckedChangeListener(TakeAwaySubsDetailsFragmentShowVariantsInlinedRadioGroupLambda1(plan, radioGroup, this, subsSettings, radios))
            row.addView(radioButton)
            row.addView(TextView(context).apply {
                // Example: a plan named Monthly with price 9.5 and symbol € shows "Monthly 9.50
                // €". A missing price shows 0.00, and a missing currency leaves the symbol empty.
                // Locale.US keeps the decimal point whatever the device locale.
                text = String.format(Locale.US, "%s %.2f %s", plan.name, plan.price ?: 0.0, plan.currency?.symbol ?: "")
                // The label is a separate view in the row, so tapping it is wired to its radio
                // button.
                setOnClickListener(TakeAwaySubsDetailsFragmentShowVariantsClosure2x1x1x2(radioButton))
            })
            radioGroup.addView(row)
        }
        container.addView(radioGroup)
    }

    private fun showCustomDropdowns(container: LinearLayout, subsSettings: ProductSubsDetails) {
        subsSettings.custom_drop_downs?.forEach { dropdown ->
            val valueTv = AtomicReference<TextView?>()
            container.addView(selectionRow(container, dropdown.name, valueTv,
                    TakeAwaySubsDetailsFragmentShowCustomDropdownsInlinedForEachLambda1(dropdown, valueTv, this)))
        }
    }

    private fun showCollectionLocations(container: LinearLayout, subsSettings: ProductSubsDetails) {
        // No location row is added at all when the settings list no locations.
        if (subsSettings.collection_locations.isNullOrEmpty()) return
        val valueTv = AtomicReference<TextView?>()
        container.addView(selectionRow(container, getString(R.string.subs_location), valueTv,
                TakeAwaySubsDetailsFragmentShowCollectionLocationsInlinedLinearLayoutLambda1(this, valueTv, subsSettings)))
    }

    /**
     * Builds a row with a title that takes the free width (weight 1) and a value that starts as
     * "-"; the whole row receives the click.
     */
    private fun selectionRow(container: LinearLayout, title: String?, valueTv: AtomicReference<TextView?>, onClick: View.OnClickListener): View {
        val row = LinearLayout(container.context)
        row.addView(TextView(context).apply { text = title; layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) })
        row.addView(TextView(context).apply { text = "-"; valueTv.set(this) })
        row.setOnClickListener(onClick)
        return row
    }

    override fun setTaxes(taxTitle: String, taxPercent: Float, taxPriceFormatted: Double) {}

    /**
     * Example: a total of 19.5 with plan symbol $ shows "19.50 $". Without a plan currency, the
     * fragment's currency is used.
     */
    override fun setTotalAmount(totalFormatted: Double, selectedPlan: Plan) = ui {
        view!!.findViewById<TextView>(R.id.tvTotal).text =
                String.format(Locale.US, "%.2f %s", totalFormatted, selectedPlan.currency?.symbol ?: currency)
    }

    override fun setPricesBlockVisibile(isVisible: Boolean) = ui {
        // The prices block shows only when the presenter asks for it and prices are not hidden for
        // this screen.
        view!!.findViewById<View>(R.id.llPrices).visibility = if (isVisible && !isHidePrices) View.VISIBLE else View.GONE
    }

    override fun showUnavailableProductsRemovalDialog() {}

    override fun openProcessOrderFragment(order: TakeAwayOrder) {}

    override fun deideToShowCardSelection() {
        // The first callback asks for a new card through the Stripe dialog. The second receives a
        // saved card id, hands it to the presenter and starts creating the subscription.
        CardSelectionDialog.newInstance({ retrieveStripeToken() }, {
            hadPaymentToken = true
            mPresenter.setCardId(it)
            mPresenter.startCreatingSubscription()
        }).show(childFragmentManager, "card_selection")
    }

    /**
     * Offers two choices, saved card first, and passes the dialog and the chosen index to the
     * closure that answers onAswered.
     */
    override fun askToUseSavedCard(onAswered: (Boolean) -> Unit) = ui {
        val options = listOf(getString(R.string.subs_use_saved_card), getString(R.string.subs_use_new_card))
        val closure = TakeAwaySubsDetailsFragmentAskToUseSavedCardClosure(onAswered)
        activity!!.selector(null, options) { dialog, which -> closure(dialog, which) }
    }

    /**
     * The flag stays cleared until onActivityResult delivers a token; the dialog reports back
     * through the target fragment and the request code.
     */
    override fun retrieveStripeToken() = ui {
        hadPaymentToken = false
        StripeDialogFragment.newInstance().apply { setTargetFragment(this@TakeAwaySubsDetailsFragment, StripeDialogFragment.STRIPE_DIALOG_REQUEST_CODE) }.show(fragmentManager!!, "stripe")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val token = data?.getStringExtra(StripeDialogFragment.STRIPE_TOKEN_ARG)
        // Only a successful result of the Stripe dialog that carries a token triggers a retry. A
        // cancel leaves hadPaymentToken false and does nothing more.
        if (requestCode == StripeDialogFragment.STRIPE_DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK && token != null) {
            hadPaymentToken = true
            mPresenter.retryWithStripeToken(token)
        }
    }

    /**
     * Takes effect only when the fragment is hosted by TakeAwayActivity.
     */
    override fun setBottomBarBadgeCount(count: Int) {
        (activity as? TakeAwayActivity)?.updateBottomBarBadge(count)
    }

    override fun showLoginDialog(addNotGuestMsg: Boolean) = ui { TakeAwaySubsDetailsFragmentShowLoginDialogClosure(this, addNotGuestMsg)(activity!!) }

    override fun showSuccess() = ui { TakeAwaySubsDetailsFragmentShowSuccessClosure(this)(activity!!) }

    /**
     * Returns an empty string when the view or the name field is missing.
     */
    override fun getEnteredSubscriptionName(): String = view?.findViewById<EditText>(R.id.etSubsName)?.text?.toString() ?: ""

    companion object {
        fun newInstance(): TakeAwaySubsDetailsFragment = TakeAwaySubsDetailsFragment()
    }
}
