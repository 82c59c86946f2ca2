/*
 * The payment step of the take-away checkout. When the view is created it asks the server for the
 * gadget's cart, shows the products and total, and keeps that order in mOrder, which the PayPal
 * path needs. Pressing pay branches on the payment-solution alias passed in the arguments. Cash,
 * card, invoice and points orders go straight through placeOrder; Stripe first gets a token from a
 * dialog through onActivityResult; PayPal and Midtrans run their SDKs; Vipps asks for a phone
 * number and opens the URL the server returns. Success paths clear the local cart in
 * setSuccessMessage, and failures only change the message text.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.annotations.SerializedName
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayMidtransTokenRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayPointsPurchaseRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayProcessCartRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayProcessPaypalCartRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayRequestInvoiceRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayStripePurchaseRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayVippsPurchaseRequest
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.process_order.PaymentSolution
import com.lannoren.appmakerstorenative.managers.CartController
import com.midtrans.sdk.MidtransPayment
import com.paypal.android.sdk.PayPalCheckout
import java.util.Locale

/**
 * The last step of the take-away checkout: the cart as the server has it, then the payment with the solution
 * chosen on the order form. A placed order empties the cart and shows the confirmation.
 */
class TakeAwayPaymentFragment : TakeAwayBaseFragment(), TakeAwayActivity.TakeAwayPaymentUpdatesListener {

    /**
     * The server's answer to the Midtrans token request; token and clientKey are both handed to
     * MidtransPayment.start, and the JSON key client_key fills clientKey.
     */
    class MidtransResponse(
        val token: String?,
        @SerializedName("client_key") val clientKey: String?
    )

    /**
     * Only url is read, by openVipps; a null url ends in the failure message.
     */
    class VippsResponse(
        @SerializedName("url") val url: String?
    )

    /**
     * Read from the arguments on every access; when the argument is missing this is the empty
     * string, which matches no branch in pay() and shows the failure text.
     */
    private val paymentSolution: String get() = arguments?.getString(ARG_PAYMENT_SOLUTION) ?: ""
    /**
     * Null until the cart fetch started in onViewCreated returns, so a PayPal press before then
     * does nothing.
     */
    private var mOrder: TakeAwayOrder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_take_away_payment, container, false)
        view.findViewById<View>(R.id.btnPay).setOnClickListener { pay() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultTitle()
        // An alias with no known display name is shown as the raw alias.
        view.findViewById<TextView>(R.id.tvPaymentSolution).text =
                PaymentSolution.getPaymentSolutionNameByType(activity!!, paymentSolution) ?: paymentSolution
        val address = arguments?.getString(ARG_DELIVERY_ADDRESS)
        view.findViewById<TextView>(R.id.tvAddress).apply {
            text = address
            // Hidden for a null or empty address, as for pick-up orders.
            visibility = if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The progress shown here is stopped inside the fetch callback.
        startProgress()
        fetchCartItemsAndRunUnit { order ->
            stopProgress(false)
            mOrder = order
            // Uses this.view, not the view parameter, because the callback can arrive after
            // onDestroyView; the view is then null and the safe calls skip the update.
            this.view?.findViewById<TextView>(R.id.tvProducts)?.text =
                    order.items.orEmpty().joinToString("\n", transform = TakeAwayPaymentFragmentGetProductsListStringClosure)
            // Locale.US keeps a dot as the decimal separator, so a total of 12.5 shows as "12.50"
            // followed by the currency.
            this.view?.findViewById<TextView>(R.id.tvTotal)?.text = String.format(Locale.US, "%.2f %s", order.totalPrice, currency)
        }
    }

    /**
     * Sends TakeAwayShowCartItemsRequest for this gadget on the single-thread manager, and passes
     * this fragment, the callback and the activity to the listener; when that manager is null
     * nothing is sent and the callback never runs.
     */
    fun fetchCartItemsAndRunUnit(unit: (TakeAwayOrder) -> Unit) {
        singleThreadSpiceManager?.execute(TakeAwayShowCartItemsRequest(gadgetId),
                TakeAwayPaymentFragmentFetchCartItemsAndRunUnitClosure(this, unit, activity!!))
    }

    private fun pay() {
        // Direct solutions place the order now; Stripe, PayPal, Midtrans and Vipps first need a
        // token, a payment id or an external app.
        when (paymentSolution) {
            PaymentSolution.CASH, PaymentSolution.CARD_DELIVERY, PaymentSolution.CARD_PHONE ->
                placeOrder(TakeAwayProcessCartRequest(gadgetId, paymentSolution))
            PaymentSolution.INVOICE -> placeOrder(TakeAwayRequestInvoiceRequest(gadgetId))
            PaymentSolution.POINTS -> placeOrder(TakeAwayPointsPurchaseRequest(activity, gadgetId))
            PaymentSolution.STRIPE -> startStripePayment()
            PaymentSolution.PAYPAL -> startPaypalPayment()
            // Midtrans first fetches a token and client key from the server, on spiceManager
            // rather than the single-thread manager.
            PaymentSolution.MIDTRANS -> spiceManager.execute(TakeAwayMidtransTokenRequest(gadgetId),
                    TakeAwayPaymentFragmentStartMidtransPaymentClosure2(this, activity!!))
            PaymentSolution.VIPPS -> startVippsPayment()
            else -> setErrorMessage()
        }
    }

    private fun startStripePayment() {
        // The target fragment is set so that the dialog's result comes back to this fragment's
        // onActivityResult.
        val dialog = StripeDialogFragment.newInstance()
        dialog.setTargetFragment(this, StripeDialogFragment.STRIPE_DIALOG_REQUEST_CODE)
        dialog.show(fragmentManager!!, StripeDialogFragment::class.java.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == STRIPE_DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // With no token in the result, nothing is sent and no message is shown.
            val token = data?.getStringExtra("stripe_token_arg") ?: return
            placeOrder(TakeAwayStripePurchaseRequest(gadgetId, token))
        }
    }

    /**
     * Shared by the cash, card, invoice, points, Stripe and PayPal paths. The result type is Void,
     * so only success or failure matters: onRequestFinished stops the progress and shows the
     * failure text, and onRequestSuccess shows the confirmation.
     */
    private fun placeOrder(request: BaseRetrofitRequest<Void>) {
        startProgress()
        singleThreadSpiceManager?.execute(request, object : BaseErrorRequestListener<Void>(activity) {
            override fun onRequestFinished(success: Boolean) {
                // The super calls keep BaseErrorRequestListener's own handling ahead of this
                // screen's messages.
                super.onRequestFinished(success)
                stopProgress(false)
                if (!success) setErrorMessage()
            }

            override fun onRequestSuccess(result: Void?) {
                super.onRequestSuccess(result)
                setSuccessMessage()
            }
        })
    }

    private fun startPaypalPayment() {
        val order = mOrder ?: return
        // Taken from the first stored RealmAppStatus; null when there is none.
        val clientId = realm.where(RealmAppStatus::class.java).findFirst()?.paypalClientId
        // The amount is sent with two decimals and a dot, and the description is the product lines
        // joined with ", ". The callback places the order only when it gets a payment id.
        PayPalCheckout.start(activity, clientId, String.format(Locale.US, "%.2f", order.totalPrice), currency,
                order.items.orEmpty().joinToString(transform = TakeAwayPaymentFragmentGetProductsListStringClosure)) { paymentId ->
            if (paymentId != null) placeOrder(TakeAwayProcessPaypalCartRequest(gadgetId, paymentId)) else setErrorMessage()
        }
    }

    /**
     * The SDK's paid flag alone picks the message; no order request is sent from this method.
     */
    fun startMidtransPaymentSDK(response: MidtransResponse, order: TakeAwayOrder) {
        MidtransPayment.start(activity, response.clientKey, response.token) { paid ->
            if (paid) setSuccessMessage() else setErrorMessage()
        }
    }

    private fun startVippsPayment() {
        // Prefilled with the stored user's phone; left empty when there is no user.
        val phone = EditText(activity)
        phone.setText(RealmUser.getUser()?.phone)
        AlertDialog.Builder(activity!!)
                .setTitle(R.string.take_away_vipps_phone)
                .setView(phone)
                .setNegativeButton(R.string.cancel, TakeAwayPaymentFragmentStartVippsPaymentClosure1x2)
                .setPositiveButton(R.string.ok) { _, _ ->
                    val fallback = "${activity!!.packageName}://take_away/$gadgetId"
                    // The fallback URL is built from the app's package name and the gadget id, so
                    // gadget 7 gives "<package>://take_away/7". It is sent with the phone number
                    // exactly as typed.
                    spiceManager.execute(TakeAwayVippsPurchaseRequest(gadgetId, fallback, phone.text.toString()),
                            object : BaseErrorRequestListener<VippsResponse>(activity) {
                                // No progress is shown for Vipps, so only failures need handling
                                // here.
                                override fun onRequestFinished(success: Boolean) {
                                    super.onRequestFinished(success)
                                    if (!success) setErrorMessage()
                                }

                                override fun onRequestSuccess(result: VippsResponse?) {
                                    super.onRequestSuccess(result)
                                    openVipps(result?.url)
                                }
                            })
                }
                .show()
    }

    /**
     * Opens the payment URL only in the Vipps app by setting the intent's package. When no
     * installed activity resolves it, an alert offers the store page instead.
     */
    private fun openVipps(url: String?) {
        if (url == null) {
            setErrorMessage()
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setPackage(VIPPS_PACKAGE)
        // Checked first because startActivity throws ActivityNotFoundException when no activity
        // can handle the intent.
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        } else {
            AlertDialog.Builder(activity!!)
                    .setMessage(R.string.take_away_vipps_install)
                    .setNegativeButton(R.string.cancel, TakeAwayPaymentFragmentShowVippsInstallAlertClosure2)
                    .setPositiveButton(R.string.take_away_vipps_install_button) { _, _ ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$VIPPS_PACKAGE")))
                    }
                    .show()
        }
    }

    /**
     * Called by TakeAwayActivity through its payment-updates listener when a payment is finished
     * outside this screen.
     */
    override fun onPaymentSuccess() {
        setSuccessMessage()
    }

    private fun setSuccessMessage() {
        // Without a view this returns before clearing the cart or resetting the badge.
        val view = view ?: return
        // Removes this gadget's products from the local Realm cart in a transaction and then sets
        // the cart badge to 0, so the placed items are not offered again.
        realm.executeTransaction { CartController.removeOldProducts(it, gadgetId) }
        (activity as? TakeAwayActivity)?.updateBottomBarBadge(0)
        view.findViewById<TextView>(R.id.tvMessage).setText(R.string.take_away_order_placed)
        // Hiding the pay button stops a second payment for the order just placed.
        view.findViewById<View>(R.id.btnPay).visibility = View.GONE
    }

    fun setErrorMessage() {
        // Only the message changes; the pay button stays, so the user can try again.
        view?.findViewById<TextView>(R.id.tvMessage)?.setText(R.string.take_away_payment_failed)
    }

    companion object {
        private const val ARG_PAYMENT_SOLUTION = "arg_payment_solution"
        private const val ARG_DELIVERY_ADDRESS = "arg_delivery_address"
        private const val VIPPS_PACKAGE = "no.dnb.vipps"
        private const val STRIPE_DIALOG_REQUEST_CODE = 784583

        /**
         * The delivery address may be null. The caller adds "gadget_id" to the arguments after
         * this returns, as openFinishFragment does.
         */
        fun newInstance(paymentSolution: String, deliveryAddress: String?): TakeAwayPaymentFragment {
            val args = Bundle()
            args.putString(ARG_PAYMENT_SOLUTION, paymentSolution)
            args.putString(ARG_DELIVERY_ADDRESS, deliveryAddress)
            val fragment = TakeAwayPaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
