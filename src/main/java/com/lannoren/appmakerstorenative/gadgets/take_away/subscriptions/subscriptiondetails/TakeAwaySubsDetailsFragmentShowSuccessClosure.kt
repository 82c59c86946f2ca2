/*
 * Confirms that a subscription was created. Closing the dialog also navigates back from the
 * fragment's screen.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.content.Context
import com.lannoren.appmakerstorenative.R
import org.jetbrains.anko.alert

internal class TakeAwaySubsDetailsFragmentShowSuccessClosure(
    private val fragment: TakeAwaySubsDetailsFragment)  : Function1<Context, Unit> {
    override fun invoke(ctx: Context) {
        ctx.alert {
            title = ctx.getString(R.string.subs_created_dialog_title)

            // The fragment's hadPaymentToken flag chooses between the standard text and the
            // new-card text.
            if (fragment.hadPaymentToken) {
                message = ctx.getString(R.string.subs_created_dialog_content)
            } else {
                message = ctx.getString(R.string.subs_created_new_card_dialog_content)
            }

            positiveButton(android.R.string.ok) {
                it.dismiss()
                // Back is pressed only while the fragment still has an activity; otherwise the
                // dialog just closes.
                fragment.activity?.onBackPressed()
            }
        }.show()
    }
}
