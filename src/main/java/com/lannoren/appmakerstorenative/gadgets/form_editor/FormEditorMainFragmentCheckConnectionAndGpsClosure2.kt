/*
 * Single shared dialog click listener; its onClick ignores both arguments and does nothing.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import android.content.DialogInterface

internal object FormEditorMainFragmentCheckConnectionAndGpsClosure2 : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
