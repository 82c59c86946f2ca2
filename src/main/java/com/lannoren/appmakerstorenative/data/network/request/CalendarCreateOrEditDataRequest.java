/*
 * Saves one calendar entry for an added widget, either creating it or editing an existing one, and
 * returns the entry the server sends back.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class CalendarCreateOrEditDataRequest extends BaseRetrofitRequest<CalendarDataModel.CalendarData> {

    private long addedWidgetId;
    private CalendarDataModel.CalendarData calendarData;
    private boolean isEditMode;

    public CalendarCreateOrEditDataRequest(long addedWidgetId,
                                           CalendarDataModel.CalendarData calendarData,
                                           boolean isEditMode) {
        this.addedWidgetId = addedWidgetId;
        this.calendarData = calendarData;
        this.isEditMode = isEditMode;
    }

    @Override
    public CalendarDataModel.CalendarData loadDataFromNetwork() throws Exception {
        CalendarDataModel body = new CalendarDataModel(calendarData);
        if (isEditMode) {
            // Edit mode addresses the entry by the id already held in calendarData, passed as a
            // string; otherwise the same wrapped body is posted as a new entry.
            return getService().calendarEditData(addedWidgetId, body, String.valueOf(calendarData.id));
        }
        return getService().calendarCreateData(addedWidgetId, body);

    }
}
