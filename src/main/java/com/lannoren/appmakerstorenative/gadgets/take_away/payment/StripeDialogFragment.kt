/*
 * A dialog that collects card details in Stripe's multiline card widget and turns them into a
 * Stripe token, using a publishable key from the fragment arguments. It reports back to its target
 * fragment through onActivityResult. Purchase validates the card and requests a token; while the
 * request runs, the purchase button and card widget are disabled and the progress bar is shown.
 * Cancel reports RESULT_CANCELED. Both a received token and a cancel dismiss the dialog, while a
 * token error leaves it open for another try.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.utils.Toaster
import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.Token
import com.stripe.android.view.CardMultilineWidget

class StripeDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var btnPurchase: Button? = null
    private var btnCancel: Button? = null
    private var cardInputWidget: CardMultilineWidget? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val fragmentView = inflater.inflate(R.layout.fragment_stripe_dialog, container, false)

        btnPurchase = fragmentView.findViewById(R.id.btnPurchase) as Button
        btnCancel = fragmentView.findViewById(R.id.btnCancel) as Button
        cardInputWidget = fragmentView.findViewById(R.id.cardInputWidget)
        progressBar = fragmentView.findViewById(R.id.progressBar)

        btnPurchase!!.setOnClickListener(this)
        btnCancel!!.setOnClickListener(this)

        dialog?.setTitle(getString(R.string.take_away_stripe_dialog_title))
        // Not cancelable, so back press or an outside touch cannot close the dialog without a
        // result going through sendResultToActivity.
        isCancelable = false

        return fragmentView
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.btnPurchase -> {
                retrieveToken()
            }
            R.id.btnCancel -> {
                sendResultToActivity(null)
            }
        }
    }

    private fun retrieveToken() {
        // A null card or a card that fails validation makes the purchase click do nothing, and
        // this method shows no message of its own.
        val card = cardInputWidget!!.card
        val validatedCard = card?.validateCard()
        if (validatedCard != null && validatedCard) {
            val bundle = arguments!!
            val publishableKey = bundle.getString(STRIPE_PUBLISHABLE_KEY_ARG)
            // A new Stripe client is built for each purchase attempt, from the key that
            // newInstance stored in the arguments.
            val stripe = Stripe(activity!!, publishableKey)

            enableButtons(false)

            // On error the dialog stays open with a toast and re-enabled controls, so the user can
            // correct the card and retry.
            stripe.createToken(card, object : TokenCallback {
                override fun onSuccess(token: Token) {
                    sendResultToActivity(token)
                    enableButtons(true)
                }

                override fun onError(error: Exception) {
                    Toaster.showError(activity, error.localizedMessage)
                    enableButtons(true)
                }
            })
        }
    }

    private fun enableButtons(enable: Boolean) {
        if (enable) {
            progressBar!!.visibility = View.INVISIBLE
            cardInputWidget!!.isEnabled = true
            btnPurchase!!.isEnabled = true
        } else {
            progressBar!!.visibility = View.VISIBLE
            cardInputWidget!!.isEnabled = false
            btnPurchase!!.isEnabled = false
        }
    }

    /**
     * A null token means cancellation: the target gets RESULT_CANCELED with no data. Otherwise it
     * gets RESULT_OK with the token id under STRIPE_TOKEN_ARG. With no target fragment nothing is
     * delivered, but the dialog is still dismissed.
     */
    private fun sendResultToActivity(token: Token?) {
        if (token == null) {
            targetFragment?.onActivityResult(StripeDialogFragment.STRIPE_DIALOG_REQUEST_CODE,
                    Activity.RESULT_CANCELED, null)
        } else {
            val bundle = Intent()
            bundle.putExtra(StripeDialogFragment.STRIPE_TOKEN_ARG, token.id)
            targetFragment?.onActivityResult(StripeDialogFragment.STRIPE_DIALOG_REQUEST_CODE,
                    Activity.RESULT_OK, bundle)
        }
        dismiss()
    }

    companion object {

        /**
         * The request code the target fragment matches in onActivityResult. The private setters
         * mean other classes can only read these three values.
         */
        var STRIPE_DIALOG_REQUEST_CODE = 784583
            private set
        var STRIPE_PUBLISHABLE_KEY_ARG = "stripe_publishable_key_arg"
            private set
        var STRIPE_TOKEN_ARG = "stripe_token_arg"
            private set

        fun newInstance(publishableKey: String): StripeDialogFragment {
            val args = Bundle()
            args.putString(STRIPE_PUBLISHABLE_KEY_ARG, publishableKey)
            val fragment = StripeDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Takes the Stripe public key from the AppCredentials singleton instead of from the
         * caller.
         */
        fun newInstance(): StripeDialogFragment {
            val args = Bundle()
            args.putString(STRIPE_PUBLISHABLE_KEY_ARG, AppCredentials.getInstance().stripePublicKey)
            val fragment = StripeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
