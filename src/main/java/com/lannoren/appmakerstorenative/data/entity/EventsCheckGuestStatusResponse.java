package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An attendee of an event and the state of the request: an entry of events/{id}/check_status.json,
 * and of the "emails" lists of attends.json.
 */
public class EventsCheckGuestStatusResponse
{
	@SerializedName("id")
	private long id;

	@SerializedName("email")
	private String email;

	/** "pending", "invited", "refused", "can_not_go" */
	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	/** the attendee is this device's user */
	@SerializedName("i")
	private boolean i;

	@SerializedName("invited")
	private boolean invited;

	@SerializedName("photo")
	private Photo photo;

	public long getId()
	{
		return id;
	}

	public String getEmail()
	{
		return email;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getMessage()
	{
		return message;
	}

	public boolean isI()
	{
		return i;
	}

	public boolean isInvited()
	{
		return invited;
	}

	/**
	 * @return the attendee's photo; an empty Photo when there is none
	 */
	public Photo getPhoto()
	{
		return photo != null ? photo : new Photo();
	}

	public static class EventsCheckGuestStatusResponseList extends ArrayList<EventsCheckGuestStatusResponse>
	{
	}
}
