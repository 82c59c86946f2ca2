/*
 * Holds the wind of one Details period as three strings, parsed by Gson and copied through Parcels
 * in declaration order.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Wind implements Parcelable {

    private String direction;
    /**
     * The SerializedName annotations bind the JSON keys speed_mps and speed_name to these fields;
     * renaming a Java field leaves parsing unchanged, while editing an annotation changes which
     * key is read.
     */
    @SerializedName("speed_mps")
    private String speedMps;
    @SerializedName("speed_name")
    private String speedName;

    public String getDirection() {
        return direction;
    }

    public String getSpeedMps() {
        return speedMps;
    }

    public String getSpeedName() {
        return speedName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both speed values stay strings, so callers must parse them before doing arithmetic; a
        // null passes through writeString and readString as null.
        dest.writeString(this.direction);
        dest.writeString(this.speedMps);
        dest.writeString(this.speedName);
    }

    public Wind() {
    }

    protected Wind(Parcel in) {
        this.direction = in.readString();
        this.speedMps = in.readString();
        this.speedName = in.readString();
    }

    public static final Parcelable.Creator<Wind> CREATOR = new Parcelable.Creator<Wind>() {
        @Override
        public Wind createFromParcel(Parcel source) {
            return new Wind(source);
        }

        @Override
        public Wind[] newArray(int size) {
            return new Wind[size];
        }
    };
}
