/*
 * Top-level forecast result holding two lists of Day, one for today and one for the week, parsed
 * by Gson and sent through Parcels.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ForecastItem implements Parcelable {

    public final static String TYPE_HIGH = "high";
    public final static String TYPE_LOW = "low";

    private List<Day> today;
    private List<Day> week;

    public List<Day> getToday() {
        return today;
    }

    public List<Day> getWeek() {
        return week;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // today must be written before week because the Parcel constructor reads them back in that
        // order with Day.CREATOR; each Day in turn writes its own nested lists.
        dest.writeTypedList(this.today);
        dest.writeTypedList(this.week);
    }

    public ForecastItem() {
    }

    protected ForecastItem(Parcel in) {
        this.today = in.createTypedArrayList(Day.CREATOR);
        this.week = in.createTypedArrayList(Day.CREATOR);
    }

    public static final Creator<ForecastItem> CREATOR = new Creator<ForecastItem>() {
        @Override
        public ForecastItem createFromParcel(Parcel source) {
            return new ForecastItem(source);
        }

        @Override
        public ForecastItem[] newArray(int size) {
            return new ForecastItem[size];
        }
    };
}
