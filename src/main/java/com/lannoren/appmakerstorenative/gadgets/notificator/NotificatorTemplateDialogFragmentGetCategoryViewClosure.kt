/*
 * Turns a tap in an AdapterView list into a call to the given callback, passing the tapped
 * TemplateCategory.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.view.View
import android.widget.AdapterView

import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory

internal class NotificatorTemplateDialogFragmentGetCategoryViewClosure(private val onSelectedUnit: ((TemplateCategory) ->Unit))  : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>, view: View?, position: Int, l: Long) {
        // The cast assumes the adapter only holds TemplateCategory items; any other item type
        // throws ClassCastException.
        val category = adapterView.adapter.getItem(position) as TemplateCategory
        onSelectedUnit.invoke(category)
    }
}
