/*
 * Loads the take-away order history for a period string, which is passed to getOrderHistory
 * exactly as the caller gave it.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class TakeAwayOrderHistoryRequest extends BaseRetrofitRequest<TakeAwayOrdersResponse> {

    private final String period;

    public TakeAwayOrderHistoryRequest(String period) {
        this.period = period;
    }

    @Override
    public TakeAwayOrdersResponse loadDataFromNetwork() throws Exception {
        // This class sends no session token or widget id of its own.
        return getService().getOrderHistory(period);
    }
}
