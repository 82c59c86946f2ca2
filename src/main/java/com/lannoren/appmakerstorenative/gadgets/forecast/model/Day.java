/*
 * Holds one day of a forecast, filled from JSON by Gson and passed between Android components as a
 * Parcelable. Its nested Sunrise, Details and Tide values are each Parcelable too, so
 * writeToParcel and the Parcel constructor hand each nested object or list to that type's own
 * writer and CREATOR.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Day implements Parcelable {

    private String date;
    /**
     * Gson reads the JSON keys day_name and moon_phase into these camel-case fields.
     */
    @SerializedName("day_name")
    private String dayName;
    @SerializedName("moon_phase")
    private String moonPhase;
    private Sunrise sunrise;
    private List<Details> details;
    public List<Tide> tides;

    public String getDate() {
        return date;
    }

    public String getDayName() {
        return dayName;
    }

    public String getMoonPhase() {
        return moonPhase;
    }

    public Sunrise getSunrise() {
        return sunrise;
    }

    public List<Details> getDetails() {
        return details;
    }

    public List<Tide> getTides() {
        return tides;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field;
        // reordering either side shifts every later value.
        dest.writeString(this.date);
        dest.writeString(this.dayName);
        dest.writeString(this.moonPhase);
        dest.writeParcelable(this.sunrise, flags);
        // A null list is written as a marker that createTypedArrayList reads back as null, so an
        // absent list stays null rather than empty.
        dest.writeTypedList(this.details);
        dest.writeTypedList(this.tides);
    }

    public Day() {
    }

    protected Day(Parcel in) {
        this.date = in.readString();
        this.dayName = in.readString();
        this.moonPhase = in.readString();
        this.sunrise = in.readParcelable(Sunrise.class.getClassLoader());
        this.details = in.createTypedArrayList(Details.CREATOR);
        this.tides = in.createTypedArrayList(Tide.CREATOR);
    }

    public static final Parcelable.Creator<Day> CREATOR = new Parcelable.Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel source) {
            return new Day(source);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };
}
