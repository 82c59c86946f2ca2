/*
 * Posts an attendee form for a gadget's event and expects no body back. The caller builds the
 * whole field map.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

import java.util.Map;

public class EventsCreateAttendeeRequest extends BaseRetrofitRequest<Void> {
    private long gadgetId;
    private Map<String, String> fields;

    /**
     * @param fields the form fields "event[attendee][...]", "event[event_id]", "event[uuid]"
     */
    public EventsCreateAttendeeRequest(long gadgetId, Map<String, String> fields) {
        this.gadgetId = gadgetId;
        this.fields = fields;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // This class adds no fields of its own to the map it forwards.
        return getService().eventsCreateAttendee(gadgetId, fields);
    }
}
