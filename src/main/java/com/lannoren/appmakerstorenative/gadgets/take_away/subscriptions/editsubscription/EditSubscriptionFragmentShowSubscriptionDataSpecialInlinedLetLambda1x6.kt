/*
 * Handles a click on the pause button by asking the user to confirm through an Anko alert, with no
 * eligibility check before the dialog appears, unlike the cancel handler.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.Context
import android.view.View
import android.widget.Button
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import org.jetbrains.anko.alert

class EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x6(
    private val button: Button,
    private val subscription: Subscription,
    private val outer: ShowSubscriptionDataListener,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        context.alert {
            message = button.context.getString(R.string.edit_subs_pause_alert_message)
            positiveButton(button.context.getString(R.string.edit_subs_pause_alert_yes_button)) {
                // The pause request goes to the presenter before the dialog closes, while the
                // keep-active button below only dismisses it.
                outer.outer.presenter.pauseSubs()
                it.dismiss()
            }
            negativeButton(button.context.getString(R.string.edit_subs_pause_alert_keep_active)) {
                it.dismiss()
            }
        }.show()
    }

}
