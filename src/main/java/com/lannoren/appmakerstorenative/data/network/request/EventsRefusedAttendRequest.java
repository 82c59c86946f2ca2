/*
 * Sends a refusal of one attendance of a gadget's event through eventsRefusedAttend and returns
 * the server's EventsRefuseAttendResponse.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

public class EventsRefusedAttendRequest extends BaseRetrofitRequest<EventsRefuseAttendResponse> {
    private long gadgetId;
    private String uuid;
    private long attendId;

    public EventsRefusedAttendRequest(Context context, long gadgetId, long attendId) {
        this.gadgetId = gadgetId;
        this.attendId = attendId;
        // As in EventsCheckStatusRequest, the device id is captured at construction, so the
        // Context is used once and not held.
        this.uuid = AndroidIdDeviceParameter.generateAndroidId(context);
    }

    @Override
    public EventsRefuseAttendResponse loadDataFromNetwork() throws Exception {
        return getService().eventsRefusedAttend(gadgetId, attendId, uuid);
    }
}
