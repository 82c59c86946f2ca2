/*
 * Submits a take-away widget's cart for processing. It sends the chosen payment solution and the
 * session token as a map of two named fields, built once in the constructor, and returns null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

import java.util.HashMap;
import java.util.Map;

public class TakeAwayProcessCartRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    /**
     * Keys are "cart[payment_solution]" and "api_session_token"; a null payment solution is still
     * put into the map as a null value.
     */
    private Map<String, String> fields;

    public TakeAwayProcessCartRequest(long widgetId, String paymentSolution) {
        this.widgetId = widgetId;
        this.fields = new HashMap<>();
        this.fields.put("cart[payment_solution]", paymentSolution);
        this.fields.put("api_session_token", SessionToken.getSessionToken());
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayProcessOrder(widgetId, fields);

        return null;
    }
}
