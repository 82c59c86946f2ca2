/*
 * Adapts a Kotlin callback into a dialog click listener that runs it for every button, whatever
 * the `which` value.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface

internal class TakeAwayMainFragmentShowBaseQtyMinAmountAlertClosure(private val okUnit: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        okUnit()
    }
}
