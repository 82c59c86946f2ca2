/*
 * Links a calendar entry to a program participation, a form element and a form result through
 * three long ids read from JSON. The three ids pass through a Parcel as plain longs.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CalendarLinkedTo implements Parcelable
{
	@SerializedName("program_participation_id")
	public long particitpationId;

	@SerializedName("step_form_element_id")
	public long elementId;

	@SerializedName("step_form_result_id")
	public long resultId;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Written in the fixed order participation, element, result; the Parcel constructor reads
		// them back in that same order.
		dest.writeLong(this.particitpationId);
		dest.writeLong(this.elementId);
		dest.writeLong(this.resultId);
	}

	/**
	 * Every id defaults to 0 when the object is built here or when JSON leaves the key out.
	 */
	public CalendarLinkedTo()
	{
	}

	protected CalendarLinkedTo(Parcel in)
	{
		this.particitpationId = in.readLong();
		this.elementId = in.readLong();
		this.resultId = in.readLong();
	}

	public static final Parcelable.Creator<CalendarLinkedTo> CREATOR = new Parcelable.Creator<CalendarLinkedTo>()
	{
		@Override
		public CalendarLinkedTo createFromParcel(Parcel source)
		{
			return new CalendarLinkedTo(source);
		}

		@Override
		public CalendarLinkedTo[] newArray(int size)
		{
			return new CalendarLinkedTo[size];
		}
	};
}
