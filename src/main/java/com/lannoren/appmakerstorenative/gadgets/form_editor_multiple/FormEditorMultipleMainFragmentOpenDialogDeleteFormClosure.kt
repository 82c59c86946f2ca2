/*
 * Asks the user to confirm deleting the open form, then removes it. It falls back to another
 * stored form, or to a new one if none remain, and refreshes the options menu in either case.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor_multiple

import android.content.Context

import com.lannoren.appmakerstorenative.R

import org.jetbrains.anko.alert

class FormEditorMultipleMainFragmentOpenDialogDeleteFormClosure(private val fragment: FormEditorMultipleMainFragment) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        ctx.alert {
            setMessage("Delete this form?")
            positiveButton(ctx.getString(R.string.ok)) { it ->
                fragment.deleteFormEditorInstanceStateItem()
                val items = fragment.getFormEditorInstanceStateItem()
                if (!items.isEmpty()) {
                    // The last remaining item becomes the open form. Its views are rebuilt before
                    // its saved field values are restored into them.
                    fragment.resumedFormEditorInstance = items[items.size - 1]
                    fragment.generateFormViews()
                    fragment.restore(fragment.resumedFormEditorInstance!!.fieldItemList)
                } else {
                    fragment.createNewForm()
                }
                fragment.activity?.invalidateOptionsMenu()
                it.dismiss()
            }
            negativeButton(ctx.getString(R.string.cancel)) { it.dismiss() }
        }.show()
    }

}
