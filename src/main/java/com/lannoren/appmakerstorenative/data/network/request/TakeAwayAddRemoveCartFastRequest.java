/*
 * Adds or removes one product in a take-away widget's cart with a single fast call. A flag fixed
 * at construction picks the call, and both paths use the session token read when the request is
 * built.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayAddRemoveCartFastRequest extends BaseRetrofitRequest<TakeAwayAddToCartResponse> {

    private final long widgetId;
    private final TakeAwayAddToCartEntity request;
    private boolean isAdd;
    private long productId;

    public TakeAwayAddRemoveCartFastRequest(long widgetId, long productId, boolean addRemoveCartAction) {
        this.widgetId = widgetId;
        isAdd = addRemoveCartAction;
        this.productId = productId;
        this.request = new TakeAwayAddToCartEntity();
        // The body carries no item details; the product id travels as a separate argument.
        this.request.item = null;
        this.request.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public TakeAwayAddToCartResponse loadDataFromNetwork() throws Exception {
        if (isAdd) {
            return getService().takeAwayAddToCartFast(widgetId, productId, request);

        } else {
            // Removal sends only the token string, not the entity body.
            return getService().takeAwayRemoveFromCartFast(widgetId, productId, request.apiSessionToken);
        }
    }


    /**
     * Returns 0 in place of the inherited priority, the same value as
     * TakeAwayRemoveItemFromCartRequest, while TakeAwayShowCartItemsRequest returns 100.
     */
    @Override
    public int getPriority() {
        return 0;
    }
}
