/*
 * A dialog click listener that does nothing, so the button just closes the alert.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.content.DialogInterface

object TakeAwayPaymentFragmentShowVippsInstallAlertClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Nothing to do
    }
}
