/*
 * Stateless click listener with an empty onClick, for a button that needs no extra action.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.content.DialogInterface

internal object TakeAwayProcessOrderFragmentShowAlertDialogClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
