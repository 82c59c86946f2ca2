/*
 * Lists the calendar entries of an added widget between two boundaries, passed to the service as
 * the strings given, unparsed.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class CalendarListDataRequest extends BaseRetrofitRequest<CalendarDataModel.CalendarDataList> {

    private long addedWidgetId;
    private String startAt;
    private String endAt;

    public CalendarListDataRequest(long addedWidgetId, String startAt, String endAt) {
        this.addedWidgetId = addedWidgetId;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    @Override
    public CalendarDataModel.CalendarDataList loadDataFromNetwork() throws Exception {
        return getService().calendarListData(addedWidgetId, startAt, endAt);
    }

}
