/*
 * Confirms a take-away order for a widget using the payment id given by the caller and the session
 * token read at construction. The service result is discarded and null is returned.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayProcessPaypalCartRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private String paypalPayment;
    private String apiSessionToken;

    public TakeAwayProcessPaypalCartRequest(long widgetId, String paymentId) {
        this.widgetId = widgetId;
        paypalPayment = paymentId;
        // The token is captured here, not when the request runs, so a later session change does
        // not reach this request.
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayConfirmPaypalOrder(widgetId, paypalPayment, apiSessionToken);
        return null;
    }
}
