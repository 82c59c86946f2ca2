/*
 * Asks for the category that follows or precedes a given category within a take-away widget,
 * returning it as a RealmTakeAwayItem.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class TakeAwayNextCategoryRequest extends BaseRetrofitRequest<RealmTakeAwayItem> {

    /**
     * Read by TakeAwayNextItemRequest as well, so both requests send the same direction strings.
     */
    public static String SEQUENCE_TYPE_NEXT = "next";
    public static String SEQUENCE_TYPE_PREV = "prev";
    private final long widgetId;
    private final long categoryId;
    private String sequenceType;


    public TakeAwayNextCategoryRequest(long widgetId, long categoryId, boolean next) {
        this.widgetId = widgetId;
        this.categoryId = categoryId;
        // true gives "next" and false gives "prev", so no other value can reach the service.
        sequenceType = next ? SEQUENCE_TYPE_NEXT : SEQUENCE_TYPE_PREV;
    }

    @Override
    public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
        return getService().getTakeAwayNextCategoryItems(widgetId, categoryId, sequenceType, 20);
    }
}
