/*
 * Pairs a rise and a set time as strings; Sunrise uses one for the sun and one for the moon.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SunMoon implements Parcelable {

    private String rise;
    private String set;

    public String getRise() {
        return rise;
    }

    public String getSet() {
        return set;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rise is written first and set second; the Parcel constructor reads them in that same
        // order, and either string may be null.
        dest.writeString(this.rise);
        dest.writeString(this.set);
    }

    public SunMoon() {
    }

    /**
     * Protected, so code outside the package and its subclasses gets instances from a Parcel
     * through CREATOR.createFromParcel.
     */
    protected SunMoon(Parcel in) {
        this.rise = in.readString();
        this.set = in.readString();
    }

    public static final Parcelable.Creator<SunMoon> CREATOR = new Parcelable.Creator<SunMoon>() {
        @Override
        public SunMoon createFromParcel(Parcel source) {
            return new SunMoon(source);
        }

        @Override
        public SunMoon[] newArray(int size) {
            return new SunMoon[size];
        }
    };
}
