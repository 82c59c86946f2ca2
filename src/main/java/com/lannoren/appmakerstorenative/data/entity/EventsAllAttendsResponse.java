/*
 * Reads an event's attendance summary from JSON. getEventsCheckGuestStatusResponseList merges the
 * pending, invited and rejected guest lists into one list, in that order. Each getter first stamps
 * a status string on every entry of its list, so each merged entry says which group it came from.
 * All three lists must be present, since each is iterated and added without a null check.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

public class EventsAllAttendsResponse
{
	@SerializedName("success")
	private boolean success;

	@SerializedName("participants")
	private int participants;

	@SerializedName("attends")
	private int attends;

	@SerializedName("emails")
	private Emails emails;

	public int getParticipants()
	{
		return participants;
	}

	public EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList getEventsCheckGuestStatusResponseList()
	{
		EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList eventsCheckGuestStatusResponseList = new EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList();
		// Calling the getters also changes the entries, so each call sets their status again.
		eventsCheckGuestStatusResponseList.addAll(emails.getPending());
		eventsCheckGuestStatusResponseList.addAll(emails.getInvited());
		eventsCheckGuestStatusResponseList.addAll(emails.getrefused());

		return eventsCheckGuestStatusResponseList;
	}

	private class Emails
	{
		@SerializedName("pending")
		private EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList pending;

		@SerializedName("invited")
		private EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList invited;

		/**
		 * Filled from the JSON key "rejected", and its entries are stamped "refused".
		 */
		@SerializedName("rejected")
		private EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList refused;

		public EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList getPending()
		{
			// Changes the entries in place and returns the same list, not a copy.
			for (EventsCheckGuestStatusResponse eventsCheckGuestStatusResponse : pending)
			{
				eventsCheckGuestStatusResponse.setStatus("pending");
			}

			return pending;
		}

		public EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList getInvited()
		{
			for (EventsCheckGuestStatusResponse eventsCheckGuestStatusResponse : invited)
			{
				eventsCheckGuestStatusResponse.setStatus("invited");
			}

			return invited;
		}

		public EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList getrefused()
		{
			for (EventsCheckGuestStatusResponse eventsCheckGuestStatusResponse : refused)
			{
				eventsCheckGuestStatusResponse.setStatus("refused");
			}

			return refused;
		}
	}
}
