/*
 * Holds the event id and request id from an attendee-creation response.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

public class EventsCreateNewAttendeeResponse
{
	@SerializedName("event_id")
	public int eventId;

	@SerializedName("request_id")
	public int requestId;
}
