/*
 * One tide entry of a Day, with its date-time, type, title and height all kept as the strings Gson
 * parsed.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Tide implements Parcelable {

    private String datetime;
    private String type;
    private String title;
    private String height;

    public String getDatetime() {
        return datetime;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go out in declaration order and the Parcel constructor reads them back
        // in the same order; any null string comes back as null.
        dest.writeString(this.datetime);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.height);
    }

    public Tide() {
    }

    protected Tide(Parcel in) {
        this.datetime = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.height = in.readString();
    }

    /**
     * Day rebuilds its tides list through this CREATOR via createTypedArrayList, which calls
     * createFromParcel once per element.
     */
    public static final Creator<Tide> CREATOR = new Creator<Tide>() {
        @Override
        public Tide createFromParcel(Parcel source) {
            return new Tide(source);
        }

        @Override
        public Tide[] newArray(int size) {
            return new Tide[size];
        }
    };
}
