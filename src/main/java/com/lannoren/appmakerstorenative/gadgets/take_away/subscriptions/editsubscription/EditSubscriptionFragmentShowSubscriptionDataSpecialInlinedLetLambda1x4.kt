/*
 * Click listener that lets the user change the collection location of the subscription being
 * edited. It lists the names of the presenter's collection locations, leaving out any location
 * whose name is null. It then confirms the pick in an alert. On OK it stores the matching location
 * object on the presenter's subscription before calling updateSubs.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.Context
import android.view.View
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views.createSelectFeature
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alert

class EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x4(val layout:_LinearLayout,
                                        val subscription:Subscription,
                                        val handler: SubscriptionDataHandler,
                                        val context:Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.fragment.createSelectFeature(handler.fragment.presenter?.collectionLocations?.mapNotNull { it.name } ?: emptyList(), layout.context.getString(R.string.common_select) + " " + context.getString(R.string.create_subscription_collection_location_title), false) { value ->
            context.alert {
                message =  layout.context.getString(R.string.edit_subscription_change_product_confirmation_change) + " ${context.getString(R.string.create_subscription_collection_location_title)} " + layout.context.getString(R.string.edit_subscription_change_product_confirmation_to) + " \n $value"
                positiveButton(context.getString(R.string.ok)) {
                    // The location is looked up again by its name, and with duplicate names the
                    // first match wins. If no name matches, the subscription's collection location
                    // is set to null.
                    handler.fragment.presenter?.subscription?.collection_location = handler.fragment.presenter?.collectionLocations?.firstOrNull { it.name == value }
                    handler.fragment.presenter.updateSubs()

                    it.dismiss()
                }
                negativeButton(context.getString(R.string.cancel), EditSubscriptionFragmentShowSubscriptionDataClosure1x1x1x1x5x1x2x1x2)
            }.show()
        }

    }
}
