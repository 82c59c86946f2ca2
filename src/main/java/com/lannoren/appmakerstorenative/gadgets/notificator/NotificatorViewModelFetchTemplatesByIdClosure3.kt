/*
 * Error path of the by-id template fetch: posts the throwable as ViewModelResult.error and prints
 * its stack trace.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import androidx.lifecycle.MutableLiveData

import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template

import io.reactivex.functions.Consumer

internal class NotificatorViewModelFetchTemplatesByIdClosure3(private val liveData: MutableLiveData<ViewModelResult<List<Template>>>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        liveData.postValue(ViewModelResult.error(e))
        e.printStackTrace()
    }
}
