/*
 * Holds an invited flag and the request_id read from a refuse-attendance response.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

public class EventsRefuseAttendResponse
{
	private boolean invited;

	@SerializedName("request_id")
	private long requestId;

	public boolean isInvited()
	{
		return invited;
	}

	public long getRequestId()
	{
		return requestId;
	}
}
