/*
 * Loads a single take-away item of a widget by its item id. It returns the item as a
 * RealmTakeAwayItem exactly as the service provides it, with no local storage.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class TakeAwayItemRequest extends BaseRetrofitRequest<RealmTakeAwayItem> {

    private final long widgetId;
    private final long itemId;

    public TakeAwayItemRequest(long widgetId, long itemId) {
        this.widgetId = widgetId;
        this.itemId = itemId;
    }

    @Override
    public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
        return getService().getTakeAwayGadgetItem(widgetId, itemId);
    }
}
