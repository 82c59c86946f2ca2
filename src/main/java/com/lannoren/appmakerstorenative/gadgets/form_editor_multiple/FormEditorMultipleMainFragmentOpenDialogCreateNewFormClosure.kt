/*
 * Asks the user to confirm starting a new form. On OK, it saves the open form first, then creates
 * a fresh form and refreshes the options menu.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor_multiple

import android.content.Context

import com.lannoren.appmakerstorenative.R

import org.jetbrains.anko.alert

class FormEditorMultipleMainFragmentOpenDialogCreateNewFormClosure(private val fragment: FormEditorMultipleMainFragment) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        ctx.alert {
            setMessage(ctx.getString(R.string.create_new_form))
            positiveButton(ctx.getString(R.string.ok)) {
                fragment.save()
                fragment.createNewForm()
                // The safe call skips the menu refresh when the fragment has no activity.
                fragment.activity?.invalidateOptionsMenu()
                it.dismiss()
            }
            negativeButton(ctx.getString(R.string.cancel)) { it.dismiss() }
        }.show()
    }

}
