/*
 * A dialog click listener that only dismisses the dialog it belongs to.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.content.DialogInterface

object TakeAwayPaymentFragmentStartVippsPaymentClosure1x2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
