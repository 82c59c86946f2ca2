/*
 * A reusable dialog callback that closes whichever dialog invokes it, without any other effect.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.DialogInterface

object EditSubscriptionFragmentShowSubscriptionDataClosure1x1x1x1x4x1x1x1x2 : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
