/*
 * A dialog click handler that ignores the click.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.content.DialogInterface

internal object RouteActivityResolveCoordinatesClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
