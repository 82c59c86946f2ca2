/*
 * Wraps a dialog as a no-argument callback whose invocation simply dismisses that dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.DialogInterface

@Suppress("ClassName")
class EditSubscriptionFragmentShowReplaceProductDialogClosure1x1(val dialogInterface: DialogInterface) : () -> Unit {
    override fun invoke() {
        dialogInterface.dismiss()
    }
}
