/*
 * Completes a take-away points purchase for one widget, sending only the widget id and the session
 * token captured at construction. The service call's result is dropped, and the request always
 * returns null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayPointsPurchaseRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private String apiSessionToken;

    public TakeAwayPointsPurchaseRequest(Context ctx, long widgetId) {
        this.widgetId = widgetId;
        this.apiSessionToken = SessionToken.getSessionToken();
    }


    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayPointsPurchase(widgetId, apiSessionToken);
        return null;
    }
}
