/*
 * Supplies the customer list as the first choice and the chosen customer's projects as the second,
 * for PairSelectForm to show and save.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem

/**
 * Logistics customer field: a customer, then one of its projects
 */
class CustomerProjectForm(item: RealmFormEditorItem, context: Context) :
        PairSelectForm(item, context, "logistic_customer_id", "logistic_project_id") {

    private val customers = item.objectValue?.customers.orEmpty()

    override fun firstChoices() = customers.map { it.id to it.companyName }

    /**
     * first is an index into customers; a project entry that has no project gives a null id and a
     * null title.
     */
    override fun secondChoices(first: Int) = customers[first].logisticProjects.orEmpty().map { it.project?.id to it.project?.name }
}
