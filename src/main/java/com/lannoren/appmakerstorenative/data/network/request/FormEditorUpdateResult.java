/*
 * Sends the filled-in fields of a form editor gadget through formEditorUpdateResult. The result is
 * Void, so only success or an exception matters.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

import java.util.Map;

public class FormEditorUpdateResult extends BaseRetrofitRequest<Void> {
    private long gadgetId;
    private Map<String, String> fields;

    /**
     * @param fields the form's fields ("field[id]" = value, images in base64)
     */
    public FormEditorUpdateResult(long gadgetId, Map<String, String> fields) {
        this.gadgetId = gadgetId;
        // The map is kept by reference, so entries changed before the request runs are sent as
        // changed.
        this.fields = fields;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().formEditorUpdateResult(gadgetId, fields);
    }
}
