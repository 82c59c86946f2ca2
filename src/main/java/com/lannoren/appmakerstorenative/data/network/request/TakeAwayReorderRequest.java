/*
 * Repeats a past take-away order for a widget, sending a JSON body that holds only the session
 * token, and returns the TakeAwayOrder the service sends back.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.google.gson.JsonObject;

public class TakeAwayReorderRequest extends BaseRetrofitRequest<TakeAwayOrder> {

    private long widgetId;
    private long orderId;
    private JsonObject jsonObject;

    public TakeAwayReorderRequest(long widgetId, long orderId) {
        this.orderId = orderId;
        this.widgetId = widgetId;
        this.jsonObject = new JsonObject();
        // The token is captured once here, so a request built before the session changes still
        // sends the older token.
        this.jsonObject.addProperty("api_session_token", SessionToken.getSessionToken());
    }


    @Override
    public TakeAwayOrder loadDataFromNetwork() throws Exception {
        return getService().takeAwayReorder(widgetId, orderId, jsonObject);
    }
}
