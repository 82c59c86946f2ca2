/*
 * Fetches the latest form-editor results for the gadget with the given id, and yields null instead
 * of a list when the base class holds no service.
 */
package com.lannoren.appmakerstorenative.data.network.request

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResultResponse

class FormEditorGetResult(val gadgetId: Long) : BaseRetrofitRequest<List<FormLastResultResponse>>() {

    override fun loadDataFromNetwork(): List<FormLastResultResponse>? {
        return service?.getFormEditorGetResult(gadgetId)
    }
}
