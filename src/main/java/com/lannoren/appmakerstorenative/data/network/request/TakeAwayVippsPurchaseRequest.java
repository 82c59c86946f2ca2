/*
 * Starts a Vipps purchase for a take-away widget, sending the current session token, a fallback
 * string and a phone number, and returns the VippsResponse.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment;

public class TakeAwayVippsPurchaseRequest extends BaseRetrofitRequest<TakeAwayPaymentFragment.VippsResponse> {

    private final long widgetId;
    private final String fallback;
    private final String phone;

    public TakeAwayVippsPurchaseRequest(long widgetId, String fallback, String phone) {
        this.widgetId = widgetId;
        this.fallback = fallback;
        this.phone = phone;
    }

    @Override
    public TakeAwayPaymentFragment.VippsResponse loadDataFromNetwork() throws Exception {
        // The token is read when the request runs. Fallback and phone are forwarded unchanged,
        // including null if the caller passed null.
        return getService().takeAwayVippsPurchase(widgetId, SessionToken.getSessionToken(), fallback, phone);
    }
}
