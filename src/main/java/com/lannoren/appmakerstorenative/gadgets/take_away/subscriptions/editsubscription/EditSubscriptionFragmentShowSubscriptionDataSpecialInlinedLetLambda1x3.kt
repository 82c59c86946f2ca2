/*
 * Click listener that lets the user change one dropdown value of the subscription being edited. It
 * opens a selection list of the presenter's variants for that dropdown's name and asks the user to
 * confirm the chosen value in an alert. On OK it writes the value into the presenter's
 * subscription and calls updateSubs. Cancel is handled by a separate callback object.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.Context
import android.view.View
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Dropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views.createSelectFeature
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alert

class EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x3(val dropdown:Dropdown,
                                        val layout:_LinearLayout,
                                        val subscription:Subscription,
                                        val handler: SubscriptionDataHandler,
                                        val context:Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null variant list becomes an empty list, and a null custom-variant answer counts as
        // false. The title is the common-select text, a space, then the dropdown name.
        handler.fragment.createSelectFeature(handler.fragment.presenter?.getVariantsForDropdown(dropdown.name) ?: emptyList(), layout.context.getString(R.string.common_select) + " " + dropdown.name, canEnterCustom = handler.fragment.presenter.canDropdownHasCustomVariant(dropdown.name) ?: false) { value ->
            context.alert {
                // For a dropdown named Size and the value Large, the message reads: change text, "
                // Size ", to text, then a line break and " Large".
                message =  layout.context.getString(R.string.edit_subscription_change_product_confirmation_change) + " ${dropdown.name} " + layout.context.getString(R.string.edit_subscription_change_product_confirmation_to) + " \n $value"
                positiveButton(context.getString(R.string.ok)) {
                    // The dropdown is matched by name, so only the first one with that name is
                    // changed. If none matches, nothing is written, but updateSubs still runs.
                    handler.fragment.presenter.subscription?.dropdowns?.firstOrNull { it.name == dropdown.name }?.value = value
                    handler.fragment.presenter.updateSubs()

                    it.dismiss()
                }
                negativeButton(context.getString(R.string.cancel), EditSubscriptionFragmentShowSubscriptionDataClosure1x1x1x1x4x1x1x1x2)
            }.show()
        }

    }
}
