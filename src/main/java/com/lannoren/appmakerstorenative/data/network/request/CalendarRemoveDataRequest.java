/*
 * Deletes one calendar entry of an added widget by id, sent as a string.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class CalendarRemoveDataRequest extends BaseRetrofitRequest<Void> {

    private long addedWidgetId;
    private long calendarDataId;

    public CalendarRemoveDataRequest(long addedWidgetId, long calendarDataId) {
        this.addedWidgetId = addedWidgetId;
        this.calendarDataId = calendarDataId;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // The id is held as a long and only turned into text here.
        return getService().calendarRemoveData(addedWidgetId, String.valueOf(calendarDataId));
    }
}
