/*
 * Completes a take-away purchase for a widget using the payment token given by the caller and the
 * session token read at construction. The service result is not kept, and null is returned.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayStripePurchaseRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private String stripeToken;
    private String apiSessionToken;

    public TakeAwayStripePurchaseRequest(long widgetId, String stripeToken) {
        this.widgetId = widgetId;
        this.stripeToken = stripeToken;
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayStripePurchase(widgetId, stripeToken, apiSessionToken);
        return null;
    }
}
