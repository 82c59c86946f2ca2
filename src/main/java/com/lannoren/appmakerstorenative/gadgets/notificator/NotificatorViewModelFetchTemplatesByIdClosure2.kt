/*
 * Turns a fetched template list into a LiveData update: a null or empty list becomes
 * ViewModelResult.empty(), anything else becomes success.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import androidx.lifecycle.MutableLiveData

import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template

import io.reactivex.functions.Consumer

internal class NotificatorViewModelFetchTemplatesByIdClosure2(private val liveData: MutableLiveData<ViewModelResult<List<Template>>>) : Consumer<List<Template>?> {
    override fun accept(list: List<Template>?) {
        // Copying into a new list lets null and empty input share the same check. The posted list
        // is also this copy, not the emitted one.
        val templateList = arrayListOf<Template>()
        list?.let {
            templateList.addAll(it)
        }
        if (templateList.isEmpty()) {
            // postValue is used instead of setValue, since it may be called from any thread.
            liveData.postValue(ViewModelResult.empty())
        }  else {
            liveData.postValue(ViewModelResult.success(templateList))
        }
    }
}
