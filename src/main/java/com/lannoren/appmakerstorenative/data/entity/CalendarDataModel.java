/*
 * Wraps one CalendarData under the JSON key "calendar_data". CalendarData holds an entry's title,
 * alert text, start, repeat and reminder settings as strings, two notification flags, two UI flags
 * and an optional CalendarLinkedTo. It can travel between components as a Parcelable.
 * CalendarDataList is a named, non-generic ArrayList of these entries.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalendarDataModel
{
	@SerializedName("calendar_data")
	public CalendarData calendarData;

	public CalendarDataModel(CalendarData calendarData)
	{
		this.calendarData = calendarData;
	}

	public static class CalendarData implements Parcelable
	{
		/**
		 * Boxed so the id can be null; writeValue and readValue keep that null through a Parcel.
		 */
		public Long id;

		@SerializedName("current_start_at")
		public String currentStartAt;

		@SerializedName("alert_text")
		public String alertText;

		@SerializedName("start_at")
		public String startAt;

		@SerializedName("repeat_offset")
		public String repeatOffset;

		@SerializedName("repeat_end_at")
		public String repeatEndAt;

		@SerializedName("notify_by_email")
		public boolean notifyByEmail;

		@SerializedName("notify_by_push_message")
		public boolean notifyByPush;

		public boolean isEditMode;

		@SerializedName("remind_before")
		public String remindBefore;

		public String duration;

		public String title;

		@SerializedName("linked_to")
		public CalendarLinkedTo calendarLinkedTo;

		public boolean isOpenedFromProgram;

		/**
		 * Leaves every field at its default: null, or false for the flags.
		 */
		public CalendarData()
		{

		}

		/**
		 * Leaves id, currentStartAt, isEditMode, isOpenedFromProgram and calendarLinkedTo unset.
		 */
		public CalendarData(String title, String alertText, String startAt, String repeatOffset, String repeatEndAt, boolean notifyByEmail, boolean notifyByPush, String remindBefore, String duration)
		{
			this.title = title;
			this.alertText = alertText;
			this.startAt = startAt;
			this.repeatOffset = repeatOffset;
			this.repeatEndAt = repeatEndAt;
			this.notifyByEmail = notifyByEmail;
			this.notifyByPush = notifyByPush;
			this.remindBefore = remindBefore;
			this.duration = duration;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// The write order here must match the read order in the Parcel constructor exactly. A
			// new field needs adding to both at the same place, or every later field is read
			// wrong.
			dest.writeValue(this.id);
			dest.writeString(this.currentStartAt);
			dest.writeString(this.alertText);
			dest.writeString(this.startAt);
			dest.writeString(this.repeatOffset);
			dest.writeString(this.repeatEndAt);
			// Each boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
			dest.writeByte(this.notifyByEmail ? (byte) 1 : (byte) 0);
			dest.writeByte(this.notifyByPush ? (byte) 1 : (byte) 0);
			dest.writeByte(this.isEditMode ? (byte) 1 : (byte) 0);
			dest.writeString(this.remindBefore);
			dest.writeString(this.duration);
			dest.writeString(this.title);
			dest.writeByte(this.isOpenedFromProgram ? (byte) 1 : (byte) 0);
			// A null link is written as null and read back as null.
			dest.writeParcelable(this.calendarLinkedTo, flags);
		}

		protected CalendarData(Parcel in)
		{
			// readValue returns either null or the boxed Long written above.
			this.id = (Long) in.readValue(Long.class.getClassLoader());
			this.currentStartAt = in.readString();
			this.alertText = in.readString();
			this.startAt = in.readString();
			this.repeatOffset = in.readString();
			this.repeatEndAt = in.readString();
			this.notifyByEmail = in.readByte() != 0;
			this.notifyByPush = in.readByte() != 0;
			this.isEditMode = in.readByte() != 0;
			this.remindBefore = in.readString();
			this.duration = in.readString();
			this.title = in.readString();
			this.isOpenedFromProgram = in.readByte() != 0;
			// Uses the CalendarLinkedTo class loader so readParcelable can find that class's
			// CREATOR.
			this.calendarLinkedTo = in.readParcelable(CalendarLinkedTo.class.getClassLoader());
		}

		public static final Parcelable.Creator<CalendarData> CREATOR = new Parcelable.Creator<CalendarData>()
		{
			@Override
			public CalendarData createFromParcel(Parcel source)
			{
				return new CalendarData(source);
			}

			@Override
			public CalendarData[] newArray(int size)
			{
				return new CalendarData[size];
			}
		};
	}

	public static class CalendarDataList extends ArrayList<CalendarData>
	{

	}
}
