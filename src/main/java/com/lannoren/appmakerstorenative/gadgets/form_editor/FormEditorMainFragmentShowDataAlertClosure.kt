/*
 * One shared dialog button listener whose onClick takes no action on either argument.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import android.content.DialogInterface

internal object FormEditorMainFragmentShowDataAlertClosure : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
