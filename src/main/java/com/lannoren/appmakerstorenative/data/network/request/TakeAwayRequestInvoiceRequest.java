/*
 * Asks the service to request an invoice for a take-away widget, using the session token read at
 * construction. The response is not kept, and the request returns null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayRequestInvoiceRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private String apiSessionToken;

    public TakeAwayRequestInvoiceRequest(long widgetId) {
        this.widgetId = widgetId;
        this.apiSessionToken = SessionToken.getSessionToken();
    }


    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayRequestInvoice(widgetId, apiSessionToken);
        return null;
    }
}
