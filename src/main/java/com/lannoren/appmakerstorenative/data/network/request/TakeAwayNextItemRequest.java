/*
 * Asks for the item that follows or precedes a given item in a take-away widget and returns it as
 * a RealmTakeAwayItem, reusing the direction strings kept in TakeAwayNextCategoryRequest.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class TakeAwayNextItemRequest extends BaseRetrofitRequest<RealmTakeAwayItem> {

    private final long widgetId;
    private final long itemId;
    private String sequenceType;

    public TakeAwayNextItemRequest(long widgetId, long itemId, boolean next) {
        this.widgetId = widgetId;
        this.itemId = itemId;
        // next true picks "next" and false picks "prev".
        sequenceType = next ? TakeAwayNextCategoryRequest.SEQUENCE_TYPE_NEXT : TakeAwayNextCategoryRequest.SEQUENCE_TYPE_PREV;
    }

    @Override
    public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
        return getService().getTakeAwayNextItem(widgetId, itemId, sequenceType);
    }
}
