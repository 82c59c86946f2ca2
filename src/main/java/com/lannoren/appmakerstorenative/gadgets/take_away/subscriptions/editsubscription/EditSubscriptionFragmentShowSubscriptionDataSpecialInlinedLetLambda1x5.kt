/*
 * Handles a click on the cancel button by showing an Anko alert whose content depends on whether
 * the listener's current subscription allows cancelling. When it does, the user can confirm, which
 * asks the presenter reached through the listener to cancel, or keep the subscription active.
 * Otherwise only a denial message with a keep-active button is shown.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.Context
import android.view.View
import android.widget.Button
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import org.jetbrains.anko.alert

class EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x5(
    private val button: Button,
    private val subscription: Subscription,
    private val outer: ShowSubscriptionDataListener,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null subscription and a can_cancel of false or null all lead to the denial branch.
        if (outer.subscription?.can_cancel == true) {
            context.alert {
                message = button.context.getString(R.string.edit_subs_cancel_alert_message)
                positiveButton(button.context.getString(R.string.edit_subs_cancel_alert_confirm_button)) {
                    outer.outer.presenter.cancelSubs()
                    it.dismiss()
                }
                negativeButton(button.context.getString(R.string.edit_subs_cancel_alert_keep_active_button)) {
                    it.dismiss()
                }
            }.show()
        } else {
            context.alert {
                message = button.context.getString(R.string.edit_subs_cancel_alert_denied_message)
                negativeButton(button.context.getString(R.string.edit_subs_cancel_alert_keep_active_button)) {
                    it.dismiss()
                }
            }.show()
        }
    }

}
