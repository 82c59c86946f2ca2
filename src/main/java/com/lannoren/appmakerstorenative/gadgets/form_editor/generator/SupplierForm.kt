/*
 * Offers the item's one supplier, if any, as the first choice and that supplier's trucks, by
 * registration number, as the second.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem

/**
 * Logistics supplier field: the supplier, then one of its trucks
 */
class SupplierForm(item: RealmFormEditorItem, context: Context) :
        PairSelectForm(item, context, "logistic_supplier_id", "logistic_truck_id") {

    /**
     * Holds zero or one supplier, and with exactly one, PairSelectForm selects it on init.
     */
    private val suppliers = listOfNotNull(item.objectValue?.supplier)

    override fun firstChoices() = suppliers.map { it.id to it.companyName }

    override fun secondChoices(first: Int) = suppliers[first].logisticTrucks.orEmpty().map { it.truck?.id to it.truck?.regNumber }
}
