package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views

import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm

fun <T> BaseAppFragment.createSelectFeature(items: List<T>, title: String, canEnterCustom: Boolean, callback: ((T) -> Unit)) {
    val selecter = FeatureSelector(items)
    selecter.setTitle(title)

    context?.let {
        selecter.setContext(it)
        selecter.setCallBack(callback)
        selecter.setWithCustom(canEnterCustom)
        selecter.show()
    }

}

fun <T> BaseForm.createSelectFeature(items: List<T>, title: String, canEnterCustom: Boolean, callback: ((T) -> Unit)) {
    val selecter = FeatureSelector(items)
    selecter.setTitle(title)

    selecter.setContext(context)
    selecter.setCallBack(callback)
    selecter.setWithCustom(canEnterCustom)
    selecter.show()
}
