/*
 * A dialog click listener that does nothing, so the button only closes the dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.order_history

import android.content.DialogInterface

object TakeAwayOrderHistoryFragmentCompanionOpenCartClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Nothing to do
    }
}
