/*
 * Click listener for a subscription field. When the subscription has group products, it asks the
 * handler's fragment to open the replace-product dialog in the given context. Otherwise the click
 * does nothing.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.Context
import android.view.View
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription

class EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x2(val subscription:Subscription,
                                     val handler:SubscriptionDataHandler,
                                     val context: Context
                                     ) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Subscriptions without group products offer nothing to replace, so no dialog opens for
        // them.
        if(subscription.has_group_products) {
            // showReplaceProductDialog is a Context extension declared in the fragment
            handler.fragment.showReplaceProductDialog(context)
        }
    }

}
