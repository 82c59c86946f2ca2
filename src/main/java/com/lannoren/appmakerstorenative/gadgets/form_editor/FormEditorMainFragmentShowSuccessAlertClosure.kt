/*
 * One stateless dialog listener object whose onClick body performs no work at all.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import android.content.DialogInterface

internal object FormEditorMainFragmentShowSuccessAlertClosure : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
