/*
 * Asks for a Midtrans payment token for a take-away widget and returns it as
 * TakeAwayPaymentFragment's MidtransResponse.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment;

public class TakeAwayMidtransTokenRequest extends BaseRetrofitRequest<TakeAwayPaymentFragment.MidtransResponse> {

    private final long widgetId;

    public TakeAwayMidtransTokenRequest(long widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public TakeAwayPaymentFragment.MidtransResponse loadDataFromNetwork() throws Exception {
        // Unlike PromoShowCartItemsRequest, the session token is read each time the request runs,
        // so it follows the session current at that moment.
        return getService().takeAwayGetMidtransToken(widgetId, SessionToken.getSessionToken());
    }
}
