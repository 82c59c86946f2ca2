/*
 * Loads the promo carts of a widget, sending a session token along with the widget id.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.PromoCarts;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class PromoShowCartItemsRequest extends BaseRetrofitRequest<PromoCarts> {

    private final long widgetId;
    private String apiSessionToken;

    public PromoShowCartItemsRequest(long widgetId) {
        this.widgetId = widgetId;
        // The session token is read once at construction. A request built before a new login still
        // sends the old token.
        apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public PromoCarts loadDataFromNetwork() throws Exception {
        return getService().promoShowCartItems(widgetId, apiSessionToken);
    }
}
