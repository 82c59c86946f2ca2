/*
 * Fetches the attendee statuses of one event of a gadget. The device id from
 * AndroidIdDeviceParameter is taken once in the constructor and sent along with the gadget and
 * event ids.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

public class EventsCheckStatusRequest extends BaseRetrofitRequest<EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList> {
    private long gadgetId;
    private String uuid;
    private long eventId;

    public EventsCheckStatusRequest(Context context, long gadgetId, long eventId) {
        this.gadgetId = gadgetId;
        this.eventId = eventId;
        // The device id is read when the request is built, not when it runs, so the context is
        // used only here and is not kept.
        this.uuid = AndroidIdDeviceParameter.generateAndroidId(context);
    }

    @Override
    public EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList loadDataFromNetwork() throws Exception {
        return getService().eventsCheckGuestStatus(gadgetId, eventId, uuid);
    }
}
