/*
 * Passes a fetched template list to the callback only when it has items. An empty or null list is
 * dropped, and the callback is not called.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template

import io.reactivex.functions.Consumer

internal class NotificatorViewModelGetAllTemplatesClosure2(val onSubscribeUnit: ((List<Template>) -> Unit)) : Consumer<List<Template>> {
    override fun accept(t: List<Template>?) {
        val templates = arrayListOf<Template>()
        t?.let { templates.addAll(it) }
        if (templates.isNotEmpty()){
            onSubscribeUnit.invoke(templates)
        }
    }
}
