/*
 * Click listener that runs the function given at construction on every click, ignoring the dialog
 * and which button was pressed.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.content.DialogInterface

internal class TakeAwayProcessOrderFragmentShowPrivacyPolicyDialogClosure2(private val okUnit: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        okUnit.invoke()
    }
}
