/*
 * Loads all attendances for one event of a gadget, keyed by this device's id.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

public class EventsAllAttendsRequest extends BaseRetrofitRequest<EventsAllAttendsResponse> {
    private long gadgetId;
    private String uuid;
    private long eventId;

    public EventsAllAttendsRequest(Context context, long gadgetId, long eventId) {
        this.gadgetId = gadgetId;
        this.eventId = eventId;
        // The device id is built once here, so the context is needed only at construction and
        // later loads reuse it.
        this.uuid = AndroidIdDeviceParameter.generateAndroidId(context);
    }


    @Override
    public EventsAllAttendsResponse loadDataFromNetwork() throws Exception {
        return getService().eventsAllAttends(gadgetId, eventId, uuid);
    }
}
