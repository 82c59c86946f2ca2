/*
 * Turns a dialog button press into a yes/no answer: index 0 reports true to onAswered, and any
 * other index, including negative button codes, reports false.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.content.DialogInterface

internal class TakeAwaySubsDetailsFragmentAskToUseSavedCardClosure(
    private val onAswered: (useSavedCard: Boolean) -> Unit) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, whichButton: Int) {
        // The first option means "use the saved card"
        onAswered(whichButton == 0)
    }
}
