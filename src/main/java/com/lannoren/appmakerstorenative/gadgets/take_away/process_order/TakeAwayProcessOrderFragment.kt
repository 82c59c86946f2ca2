/*
 * The order form, acting as the view of an MVP pair. Its buttons forward to the presenter, and the
 * presenter calls back through TakeAwayProcessOrderView to build drop-downs, custom fields and
 * payment solutions from GadgetSettings, to show prices, rows and dialogs, and to read the user's
 * entries. The delivery chooser opens on top of this hidden form, and its result comes back in
 * onDeliveryChosen. Discount and login or profile results come back in onActivityResult. On
 * continue the presenter calls openFinishFragment, which opens the payment step with the selected
 * solution.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ShowUserActivity
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.adapters.DiscountSpinnerAdapter
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.realm.Discount
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment
import java.util.Locale

/**
 * The order form of the take-away cart: delivery, discount, drop-downs, custom fields, text and payment solution,
 * with the totals the presenter computes. Found by [TAG] when a delivery is chosen.
 */
class TakeAwayProcessOrderFragment : TakeAwayBaseFragment(), TakeAwayProcessOrderView,
        TakeAwayDeliveryChooserFragment.DeliveryChooserListener {

    /**
     * Attached in onViewCreated and detached in onDestroyView, so it only calls view methods while
     * a view exists; find() would throw otherwise.
     */
    private val mPresenter: TakeAwayProcessOrderMvpPresenter = TakeAwayProcessOrderPresenter()
    /**
     * One holder per configured drop-down, in the settings' order; it keeps the spinner, the price
     * row and the selected option.
     */
    private val mDropDowns = mutableListOf<DropDownHolder>()
    /**
     * Each custom-field id paired with its EditText; read by customFieldsValues.
     */
    private val mCustomFields = mutableListOf<Pair<Long, EditText>>()
    /**
     * The required custom fields, plus the additional text once shown; checked by
     * validateEditTexts.
     */
    private val mObligatoryFields = mutableListOf<EditText>()
    /**
     * Only solutions with a known display name, in the settings' order.
     */
    private var mPaymentSolutions: List<PaymentSolution> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_take_away_process_order, container, false)
        view.findViewById<View>(R.id.btnDelivery).setOnClickListener { mPresenter.onChooseDeliveryPressed() }
        view.findViewById<View>(R.id.btnDiscount).setOnClickListener { mPresenter.onChooseDiscountPressed() }
        view.findViewById<View>(R.id.btnContinue).setOnClickListener { mPresenter.onContinueButtonPressed() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view gets new rows from the presenter's init calls, so entries that point at the
        // old view's widgets are dropped first.
        mDropDowns.clear()
        mCustomFields.clear()
        mObligatoryFields.clear()
        setDefaultTitle()
        // The presenter is attached before init so that it can call back into this view.
        mPresenter.attachView(this)
        // The order argument is required; newInstance always sets it, and a fragment without it
        // throws here.
        mPresenter.initOrderFromArgs(arguments!!.getParcelable(ARG_ORDER)!!)
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Throws when the view is null, so it only works between onCreateView and onDestroyView.
     */
    private fun <T : View> find(id: Int): T = view!!.findViewById(id)

    /**
     * Makes the row at id visible and puts the text in textId; some callers pass the same TextView
     * for both.
     */
    private fun showRow(id: Int, textId: Int, text: String?) {
        find<View>(id).visibility = View.VISIBLE
        find<TextView>(textId).text = text
    }

    /**
     * With finish true the dialog asks the user to log in; with false it asks for the profile to
     * be filled in. Cancel leaves the form unchanged.
     */
    override fun showLoginDialog(finish: Boolean) {
        AlertDialog.Builder(activity!!)
                .setTitle(if (finish) R.string.take_away_order_login_title else R.string.take_away_order_fill_profile_title)
                .setMessage(if (finish) R.string.take_away_order_login_message else R.string.take_away_order_fill_profile_message)
                .setNegativeButton(R.string.cancel, TakeAwayProcessOrderFragmentShowLoginDialogClosure)
                .setPositiveButton(if (finish) R.string.login else R.string.take_away_order_fill_profile_button) { _, _ ->
                    if (finish) ShowUserActivity.startWithLogin(this) else ShowUserActivity.startWithEditProfile(this)
                }
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results of any kind are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // startWithEditProfile starts with request code 0; 12 (REQUEST_EDIT_PROFILE) is the discount chooser's result
            ShowUserActivity.REQUEST_LOGIN, 0 -> mPresenter.onUserAuthorized()
            TakeAwayDiscountChooserFragment.REQUEST_CODE -> {
                // With no discount in the result, the button text and the presenter stay
                // unchanged.
                val discount = data?.getParcelableExtra<Discount>(TakeAwayDiscountChooserFragment.ARG_DISCOUNT) ?: return
                find<TextView>(R.id.btnDiscount).text = discount.toString()
                // The "no discount" entry added by openDiscountsChooser has id INIT_VALUE, so
                // choosing it passes null to the presenter.
                mPresenter.onDiscountSelected(if (discount.id == DiscountSpinnerAdapter.INIT_VALUE) null else discount)
            }
        }
    }

    override fun startDeliveryChooserFragment(deliveryType: String?, deliveryLocation: DeliveryLocation?) {
        val fragment = TakeAwayDeliveryChooserFragment.newInstance(deliveryType, deliveryLocation)
        // The gadget id goes into the chooser's arguments under "gadget_id", as it does in
        // openFinishFragment.
        fragment.arguments!!.putLong("gadget_id", gadgetId)
        // the form stays as filled in under the chooser
        fragmentManager!!.beginTransaction().hide(this).add(R.id.container, fragment).addToBackStack(null).commit()
    }

    override fun onDeliveryChosen(intent: Intent?) {
        // A null intent leaves the delivery choice unchanged.
        intent ?: return
        val location = intent.getParcelableExtra<DeliveryLocation>(TakeAwayDeliveryChooserFragment.ARG_DELIVERY_LOCATION)
        // Defaults to 1 (pick-up) when the type extra is missing.
        val type = intent.getIntExtra(TakeAwayDeliveryChooserFragment.ARG_DELIVERY_TYPE, 1)
        mPresenter.onDeliverySelected(type, location)
        // Pick-up has no location, so the address row is hidden.
        if (location != null) showDeliveryAddress(location.address) else find<View>(R.id.tvDeliveryAddress).visibility = View.GONE
    }

    /**
     * The same id is used for the row and its text, since the row is the TextView itself.
     */
    override fun showDeliveryAddress(deliveryAddress: String?) = showRow(R.id.tvDeliveryAddress, R.id.tvDeliveryAddress, deliveryAddress)

    override fun setDiscountText(orderDsicountString: String) = showRow(R.id.llDiscount, R.id.tvDiscount, orderDsicountString)

    override fun openDiscountsChooser(discounts: List<Discount?>?) {
        val list = ArrayList<Discount>()
        // The first entry lets the user clear the discount: it has id INIT_VALUE and a value of 0.
        list.add(Discount(DiscountSpinnerAdapter.INIT_VALUE, getString(R.string.take_away_no_discount), 0f))
        // A null list or null entries are skipped, so the chooser can show only the "no discount"
        // entry.
        discounts?.filterNotNull()?.let { list.addAll(it) }
        val bundle = Bundle()
        bundle.putParcelableArrayList(TakeAwayDiscountChooserFragment.ARG_DISCOUNTS, list)
        // The chooser fragment runs in a ThemedActivity, named by its class, and its result
        // returns here under REQUEST_CODE.
        startActivityForResult(ThemedActivity.getStartIntent(activity!!, TakeAwayDiscountChooserFragment::class.java.name, bundle),
                TakeAwayDiscountChooserFragment.REQUEST_CODE)
    }

    override fun setAdditionalDiscountVisible(visible: Boolean) {
        find<View>(R.id.llAdditionalDiscount).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAdditionalDiscountText(additionalDiscountString: String) {
        find<TextView>(R.id.tvAdditionalDiscount).text = additionalDiscountString
    }

    override fun setDeliveryPriceText(deliveryPriceString: String?) = showRow(R.id.llDeliveryPrice, R.id.tvDeliveryPrice, deliveryPriceString)

    override fun setOrderTotalText(totalOrderString: String?) {
        find<TextView>(R.id.tvOrderTotal).text = totalOrderString
    }

    override fun setTotalPayText(valueOf: String?) {
        find<TextView>(R.id.tvTotalPay).text = valueOf
    }

    override fun initDropDowns(advancedSettings: GadgetSettings) {
        // With no drop-downs configured, no rows are built.
        val dropDowns = advancedSettings.takeAwayDropDowns ?: return
        val spinners = find<LinearLayout>(R.id.llDropDowns)
        val prices = find<LinearLayout>(R.id.llDropDownsPrices)
        for (dropDown in dropDowns) {
            // Inflated with the parent for layout params but not attached; each view is added on
            // the next lines.
            val spinnerView = layoutInflater.inflate(R.layout.item_take_away_drop_down, spinners, false)
            val topView = layoutInflater.inflate(R.layout.item_take_away_drop_down_price, prices, false)
            spinners.addView(spinnerView)
            prices.addView(topView)
            // Each change of selection asks the presenter to recompute the totals.
            mDropDowns.add(DropDownHolder(topView, spinnerView, dropDown, currency) { mPresenter.onOptionsValuesChanged() })
        }
    }

    /**
     * Delivery-related drop-downs count only for delivery; all others always count.
     */
    private fun isShown(holder: DropDownHolder, isDelivery: Boolean) = !holder.taDropDown.isDeliveryRelated || isDelivery

    /**
     * Shows, hides and prices every drop-down and returns the sum. For example, take A, not
     * delivery-related, at 2.5 and B, delivery-related, at 3.0: pick-up shows only A and returns
     * 2.5 with B at 0, while delivery returns 5.5.
     */
    override fun updateDropDownsAndGetAmount(isDelivery: Boolean): Double {
        var amount = 0.0
        for (holder in mDropDowns) {
            val shown = isShown(holder, isDelivery)
            holder.setVisible(shown)
            // A shown drop-down with nothing selected adds 0.
            val price = if (shown) holder.selectedOption?.price ?: 0f else 0f
            holder.setAmount(price)
            amount += price
        }
        return amount
    }

    override fun validateDropDowns(isDelivery: Boolean): Boolean {
        // Only the first missing required drop-down in list order is reported, in a dialog.
        val missing = mDropDowns.firstOrNull { isShown(it, isDelivery) && it.taDropDown.isObligatory && it.selectedOption == null }
                ?: return true
        showAlertDialog(getString(R.string.take_away_order_choose_drop_down, missing.taDropDown.name))
        return false
    }

    /**
     * Maps each shown drop-down's id to its selected option's id. Hidden and unselected drop-downs
     * are left out, and for a repeated drop-down id the later one wins.
     */
    override fun getDropDownsValues(isDelivery: Boolean): Map<Long, Long> =
            mDropDowns.filter { isShown(it, isDelivery) && it.selectedOption != null }
                    .associate { it.taDropDown.id to it.selectedOption!!.id }

    override fun validateEditTexts(): Boolean {
        var valid = true
        for (field in mObligatoryFields) {
            // View.isShown also needs every ancestor visible, so fields in a hidden block are
            // skipped. Text that is only whitespace counts as empty.
            if (field.isShown && TextUtils.isEmpty(field.text.toString().trim())) {
                field.error = getString(R.string.formvalidations_empty)
                // The loop goes on, so every empty required field gets an error mark, not only the
                // first.
                valid = false
            }
        }
        return valid
    }

    override fun initPaymentSolutions(advancedSettings: GadgetSettings) {
        // Types with no known display name are dropped, so the spinner lists only named solutions.
        mPaymentSolutions = advancedSettings.paymentSolutions.orEmpty().mapNotNull { solution ->
            PaymentSolution.getPaymentSolutionNameByType(activity!!, solution.value)?.let { PaymentSolution(solution.value, it) }
        }
        val spinner = find<Spinner>(R.id.spPaymentSolutions)
        spinner.adapter = ArrayAdapter(activity!!, android.R.layout.simple_list_item_1, mPaymentSolutions)
    }

    override fun updatePaymentSolutionsSpinner(withPrivacyPolicy: Boolean) {
        // Shows or hides the whole payment-solution block according to the flag.
        find<View>(R.id.llPaymentSolutions).visibility = if (withPrivacyPolicy) View.VISIBLE else View.GONE
    }

    override val currentPaymentSolution: String
        get() = (find<Spinner>(R.id.spPaymentSolutions).selectedItem as? PaymentSolution)?.alias ?: ""

    override fun setDeliveryMinAmountText(errorMessage: String?) =
            showRow(R.id.tvDeliveryMinAmount, R.id.tvDeliveryMinAmount, getString(R.string.take_away_order_min_delivery, errorMessage))

    override fun showDeliveryMinAmountErrorDialog(minAmountErrorLabel: String?) = showAlertDialog(minAmountErrorLabel)

    override fun setPickUpMinAmountText(errorMessage: String?) =
            showRow(R.id.tvPickUpMinAmount, R.id.tvPickUpMinAmount, getString(R.string.take_away_order_min_pick_up, errorMessage))

    override fun showPickUpMinAmountErrorDialog(minAmountErrorLabel: String?) = showAlertDialog(minAmountErrorLabel)

    private fun showAlertDialog(message: String?) {
        AlertDialog.Builder(activity!!).setMessage(message)
                .setPositiveButton(R.string.ok, TakeAwayProcessOrderFragmentShowAlertDialogClosure).show()
    }

    override fun setDeliveryBtnText(deliveryBtnText: Int) {
        find<TextView>(R.id.btnDelivery).setText(deliveryBtnText)
    }

    override fun hideDeliveryTypes() {
        find<View>(R.id.llDelivery).visibility = View.GONE
    }

    override fun initAndShowCustomFields(advancedSettings: GadgetSettings) {
        val container = find<LinearLayout>(R.id.llCustomFields)
        for (field in advancedSettings.customOrderFields.orEmpty()) {
            // Built in code with no id; its value is read back through mCustomFields.
            val editText = EditText(activity)
            editText.hint = field.title
            container.addView(editText)
            mCustomFields.add(field.id to editText)
            // Required fields are also added to the list checked by validateEditTexts.
            if (field.isObligatory) mObligatoryFields.add(editText)
        }
    }

    override fun showDeliveryTypeNotSelectedAlert() {
        AlertDialog.Builder(activity!!).setMessage(R.string.take_away_order_choose_delivery)
                .setPositiveButton(R.string.ok, TakeAwayProcessOrderFragmentShowDeliveryTypeNotSelectedAlertClosure).show()
    }

    override fun showLackOfPointsDialog(pointsLimit: Int) {
        AlertDialog.Builder(activity!!).setMessage(getString(R.string.take_away_order_lack_of_points, pointsLimit))
                .setPositiveButton(R.string.ok, TakeAwayProcessOrderFragmentShowLackOfPointsDialogClosure).show()
    }

    override fun showPrivacyPolicyDialog(privacyPolicyText: String?, acceptPrivacyPolicy: () -> Unit) {
        AlertDialog.Builder(activity!!).setTitle(R.string.privacy_policy).setMessage(privacyPolicyText)
                .setNegativeButton(R.string.cancel, TakeAwayProcessOrderFragmentShowPrivacyPolicyDialogClosure)
                .setPositiveButton(R.string.take_away_order_accept, TakeAwayProcessOrderFragmentShowPrivacyPolicyDialogClosure2(acceptPrivacyPolicy))
                .show()
    }

    override fun showAdditionalTextBlock() {
        val text = find<EditText>(R.id.etAdditionalText)
        text.visibility = View.VISIBLE
        // Once shown, the additional text becomes mandatory.
        mObligatoryFields.add(text)
    }

    override fun showAdditionalDiscountsChooser() {
        find<View>(R.id.llDiscountChooser).visibility = View.VISIBLE
    }

    override val additionalTextBlock: String?
        get() = find<EditText>(R.id.etAdditionalText).text.toString()

    override fun setTaxesTexts(name: String, percent: String, rate: Float) {
        find<View>(R.id.llTax).visibility = View.VISIBLE
        // A name "VAT" with rate 12.5 shows "VAT (12.5%)"; the %% writes a literal percent sign.
        find<TextView>(R.id.tvTaxTitle).text = String.format(Locale.US, "%s (%.1f%%)", name, rate)
        find<TextView>(R.id.tvTax).text = percent
    }

    override fun setPricesBlockVisibile(visible: Boolean) {
        // isHidePrices keeps the block hidden even when the presenter asks to show it.
        find<View>(R.id.llPrices).visibility = if (visible && !isHidePrices) View.VISIBLE else View.GONE
    }

    override val customFieldsValues: Map<Long, String>
        get() = mCustomFields.filter { it.second.text.isNotBlank() }.associate { it.first to it.second.text.toString() }

    override fun showDiscountNotSelectedAlert() {
        AlertDialog.Builder(activity!!).setMessage(R.string.take_away_order_choose_discount)
                .setPositiveButton(R.string.ok, TakeAwayProcessOrderFragmentShowDiscountNotSelectedAlertClosure).show()
    }

    override fun openFinishFragment(deliveryAddress: String?) {
        // The solution is read from the spinner at this moment, so the payment step uses the
        // current selection.
        val fragment = TakeAwayPaymentFragment.newInstance(currentPaymentSolution, deliveryAddress)
        fragment.arguments!!.putLong("gadget_id", gadgetId)
        openChildFragment(fragment, true)
    }

    companion object {
        const val TAG = "tag_fragment_process_order"
        private const val ARG_ORDER = "arg_order"

        /**
         * The order is parcelled into the arguments that onViewCreated requires.
         */
        fun newInstance(order: TakeAwayOrder): TakeAwayProcessOrderFragment {
            val args = Bundle()
            args.putParcelable(ARG_ORDER, order)
            val fragment = TakeAwayProcessOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
