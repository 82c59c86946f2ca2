/*
 * Shows a picker of stored form creation dates and asks the user to confirm the choice. On OK, it
 * saves the open form and then switches the fragment to the saved instance for the picked date.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor_multiple

import android.content.Context
import android.os.Handler

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views.createSelectFeature

import org.jetbrains.anko.alert

class FormEditorMultipleMainFragmentOpenDialogChooserClosure(private val fragment: FormEditorMultipleMainFragment) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        // The callback receives the picked date, which appears in the confirm message and is later
        // used as the lookup key.
        fragment.createSelectFeature(fragment.getListDatesCreateFormEditorInstance(), fragment.context!!.getString(R.string.common_select_form), false) { dateCreate ->
            ctx.alert {
                setMessage(fragment.context!!.getString(R.string.common_select_form) + " " + dateCreate + "?")
                positiveButton(ctx.getString(R.string.ok)) { it ->
                    it.dismiss()
                    fragment.showProgress()
                    // The work runs 500 ms later, after the progress indicator is shown. Saving
                    // comes before the swap, so edits to the form that was open are stored first.
                    Handler().postDelayed({
                        fragment.save()
                        // If no instance matches the date, the open form stays unchanged, but
                        // progress is still hidden and the view still scrolls to the top.
                        fragment.getFormEditorInstanceStateItemByDate(dateCreate)?.let {
                            fragment.resumedFormEditorInstance = it
                            fragment.generateFormViews()
                            fragment.restore(fragment.resumedFormEditorInstance!!.fieldItemList)
                        }
                        fragment.hideProgress()
                        fragment.scrollToTop()
                    }, 500)
                }
                negativeButton(ctx.getString(R.string.cancel)) { it.dismiss() }
            }.show()
        }
    }

}
