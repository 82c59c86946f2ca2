/*
 * Loads the current cart of a take-away widget as a TakeAwayOrder. The request is keyed by the
 * session token read at construction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayShowCartItemsRequest extends BaseRetrofitRequest<TakeAwayOrder> {

    private final long widgetId;
    private String apiSessionToken;

    public TakeAwayShowCartItemsRequest(long widgetId) {
        this.widgetId = widgetId;
        apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public TakeAwayOrder loadDataFromNetwork() throws Exception {
        return getService().takeAwayShowCartItems(widgetId, apiSessionToken);
    }

    /**
     * Returns 100 in place of the inherited priority, unlike the cart add and remove requests in
     * this package, which return 0.
     */
    @Override
    public int getPriority() {
        return 100;
    }
}
