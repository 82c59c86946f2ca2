package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views

import com.lannoren.appmakerstorenative.BaseAppFragment
// import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm

fun <T> BaseAppFragment.createSelectFeature(items: List<T>, title: String, canEnterCustom: Boolean, callback: ((T) -> Unit)) {
    val selecter = FeatureSelector(items)
    selecter.title = title

    context?.let {
        selecter.context = it
        selecter.callBack = callback
        selecter.withCustom = canEnterCustom
        selecter.show()
    }

}

// staged compiling: the form editor issue restores this once form_editor/generator/BaseForm is in the build
// fun <T> BaseForm.createSelectFeature(items: List<T>, title: String, canEnterCustom: Boolean, callback: ((T) -> Unit)) {
//     val selecter = FeatureSelector(items)
//     selecter.title = title
// 
//     selecter.context = context
//     selecter.callBack = callback
//     selecter.withCustom = canEnterCustom
//     selecter.show()
// }
