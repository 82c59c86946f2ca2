/*
 * Shows an alert with the given error text and a single OK button that only dismisses it, built on
 * whatever context is passed in.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.content.Context
import org.jetbrains.anko.alert

internal class TakeAwaySubsDetailsFragmentShowErrorClosure(
    private val error: String) : Function1<Context, Unit> {
    override fun invoke(ctx: Context) {
        ctx.alert {
            message = error
            positiveButton("OK") {
                it.dismiss()
            }
        }.show()
    }
}
