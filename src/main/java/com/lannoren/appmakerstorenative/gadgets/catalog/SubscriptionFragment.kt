/*
 * Offers one subscription through the anjlab BillingProcessor. onCreate builds the processor only
 * when both the billing key and the subscription id strings are non-empty. The subscribe button
 * starts the purchase once the processor is initialized, and the handler callbacks either close
 * the screen after a purchase or show an error. Activity results go to the processor first, and
 * the processor is released in onDestroy.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.Toaster

/**
 * The catalog payment screen: subscribes through Play billing with the app's billing key and subscription id;
 * an app built without them offers no payment.
 */
class SubscriptionFragment : BaseRealmGadgetFragment(), BillingProcessor.IBillingHandler {

    private var billingProcessor: BillingProcessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key = getString(R.string.billing_key)
        if (key.isNotEmpty() && getString(R.string.subscription_id).isNotEmpty()) {
            // The processor stays null otherwise; the button and onActivityResult both treat null
            // as payment not available.
            billingProcessor = BillingProcessor(activity, key, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_catalog_subscription, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnSubscribe).setOnClickListener {
            val processor = billingProcessor
            // A tap before the processor reports itself initialized also shows the not-available
            // error.
            if (processor != null && processor.isInitialized) {
                processor.subscribe(activity, getString(R.string.subscription_id))
            } else {
                Toaster.showError(activity, R.string.catalog_payment_not_available)
            }
        }
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        // A completed purchase closes this screen by going back.
        activity?.onBackPressed()
    }

    override fun onPurchaseHistoryRestored() {}

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Toaster.showError(activity, R.string.catalog_payment_not_available)
    }

    override fun onBillingInitialized() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results the processor does not claim, or all results when there is no processor,
        // are passed on to the base class.
        if (billingProcessor?.handleActivityResult(requestCode, resultCode, data) != true) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Released before the base onDestroy, dropping the billing connection made in onCreate.
        billingProcessor?.release()
        super.onDestroy()
    }

    companion object {
        fun newInstance(gadgetId: Long, resultId: Int) = SubscriptionFragment().apply {
            arguments = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putInt("result_id", resultId)
            }
        }
    }
}
