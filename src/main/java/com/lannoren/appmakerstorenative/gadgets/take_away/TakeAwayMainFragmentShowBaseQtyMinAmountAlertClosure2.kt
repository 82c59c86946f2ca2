/*
 * A stateless dialog click listener that ignores every click, for buttons needing no extra action.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface

internal object TakeAwayMainFragmentShowBaseQtyMinAmountAlertClosure2 : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
