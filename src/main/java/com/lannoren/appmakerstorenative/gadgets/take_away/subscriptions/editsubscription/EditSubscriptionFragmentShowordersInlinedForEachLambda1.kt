/*
 * Handles a click on one order row by opening that order's details screen, built for the owner's
 * gadget, as a child fragment of the owner.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.view.View

import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.orderdetails.SubsOrderDetailsFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Order

import org.jetbrains.anko._LinearLayout

internal class EditSubscriptionFragmentShowordersInlinedForEachLambda1(
        private val order: Order,
        private val owner: EditSubscriptionFragment,
        private val parent: _LinearLayout) : View.OnClickListener {

    override fun onClick(v: View) {
        // The order is fixed when the listener is created, so each row opens only its own order.
        val fragment = SubsOrderDetailsFragment.newInstance(order, owner.gadgetId)
        owner.openChildFragment(fragment, true)
    }
}
