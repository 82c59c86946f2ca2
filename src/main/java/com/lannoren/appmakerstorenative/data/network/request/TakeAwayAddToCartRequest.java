/*
 * Sends a caller-built cart entry for a take-away widget to the add-to-cart call, stamped with the
 * current session token. The entity is changed in place, so the caller's own object sees both the
 * token and the isNew flag.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.utils.ListUtils;

public class TakeAwayAddToCartRequest extends BaseRetrofitRequest<TakeAwayAddToCartResponse> {

    private final long widgetId;
    private final TakeAwayAddToCartEntity request;

    public TakeAwayAddToCartRequest(long widgetId, TakeAwayAddToCartEntity request) {
        this.widgetId = widgetId;
        this.request = request;
        // The token is read at construction and overwrites any token already set on the passed
        // entity.
        this.request.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public TakeAwayAddToCartResponse loadDataFromNetwork() throws Exception {
        // An item with one or more sub-product ids is marked new before sending; request.item must
        // be non-null or this line throws.
        if (!ListUtils.isEmpty(request.item.subProductIds)) {
            request.item.isNew = true;
        }
        return getService().takeAwayAddToCart(widgetId, request);
    }


}
