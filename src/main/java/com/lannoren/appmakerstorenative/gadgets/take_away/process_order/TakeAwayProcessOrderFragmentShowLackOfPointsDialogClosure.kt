/*
 * Stateless listener that ignores the dialog and the button index and performs no action.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.content.DialogInterface

internal object TakeAwayProcessOrderFragmentShowLackOfPointsDialogClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
