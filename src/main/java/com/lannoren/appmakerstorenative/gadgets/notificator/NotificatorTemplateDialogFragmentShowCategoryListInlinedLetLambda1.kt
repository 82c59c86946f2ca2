/*
 * Runs once the template list arrives: the fragment builds the category picker view from it, the
 * view is put into the dialog, and the dialog is shown. Picking a category writes its id and "my"
 * flag onto the fragment's templateItem and then dismisses the dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AlertDialog

import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template

internal class NotificatorTemplateDialogFragmentShowCategoryListInlinedLetLambda1(private val context: Context,
                                    private val alert: AlertDialog,
                                    private val fragment: NotificatorTemplateDialogFragment)  : Function1<List<Template>, Unit> {
    override fun invoke(list: List<Template>) {
        //build category view and set click listeners
        val categoryView = fragment.getCategoryView(list, context,  {it ->
            Log.e("asd", it.toString())
            // templateItem is read when the tap happens, so the choice lands on whatever item the
            // fragment holds at that moment.
            val templateItem = fragment.templateItem
            templateItem.categoryId = it.id
            templateItem.setIsMyCategory(it.my)
            alert.dismiss()
        })
        alert.setView(categoryView)
        alert.show()
    }
}
