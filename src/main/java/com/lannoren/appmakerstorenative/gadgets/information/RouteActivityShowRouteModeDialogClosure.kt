/*
 * Hands the index of the tapped dialog item straight to a travel-mode callback.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.content.DialogInterface

internal class RouteActivityShowRouteModeDialogClosure(private val onSelectUnit: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The index passes through unchanged, so the item order must match the callback's mapping.
        onSelectUnit(which)
    }
}
