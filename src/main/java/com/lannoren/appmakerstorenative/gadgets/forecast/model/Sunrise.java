/*
 * Groups the two SunMoon values, sun and moon, that a Day carries as its sunrise field.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Sunrise implements Parcelable {

    private SunMoon sun;
    private SunMoon moon;

    public SunMoon getSun() {
        return sun;
    }

    public SunMoon getMoon() {
        return moon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each value's class name ahead of its fields, so the reader needs
        // SunMoon's class loader to find the matching CREATOR.
        dest.writeParcelable(this.sun, flags);
        dest.writeParcelable(this.moon, flags);
    }

    public Sunrise() {
    }

    protected Sunrise(Parcel in) {
        // sun precedes moon on both sides; changing one order alone would swap the two values on
        // read.
        this.sun = in.readParcelable(SunMoon.class.getClassLoader());
        this.moon = in.readParcelable(SunMoon.class.getClassLoader());
    }

    public static final Parcelable.Creator<Sunrise> CREATOR = new Parcelable.Creator<Sunrise>() {
        @Override
        public Sunrise createFromParcel(Parcel source) {
            return new Sunrise(source);
        }

        @Override
        public Sunrise[] newArray(int size) {
            return new Sunrise[size];
        }
    };
}
