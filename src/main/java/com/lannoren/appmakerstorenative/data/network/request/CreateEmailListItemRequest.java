/*
 * Adds an email address to the list of one gadget; the declared result type is this request class
 * itself, as returned by the service.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class CreateEmailListItemRequest extends BaseRetrofitRequest<CreateEmailListItemRequest>{
    private long gadgetId;
    private String email;

    public CreateEmailListItemRequest(long gadgetId, String email) {
        this.gadgetId = gadgetId;
        this.email = email;
    }

    @Override
    public CreateEmailListItemRequest loadDataFromNetwork() throws Exception {
        return getService().createEmailListItem(gadgetId, email);
    }
}
