/*
 * Weather symbol for one Details period: a number and a name kept as strings, plus a night flag
 * held as an int.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Symbol implements Parcelable {

    private String number;
    private String name;
    /**
     * Gson maps the JSON key is_night here; because the class has a no-argument constructor, a
     * missing key leaves the value at 0.
     */
    @SerializedName("is_night")
    private int isNight;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public int getIsNight() {
        return isNight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
        dest.writeString(this.name);
        // Written with writeInt after the two strings and read back with readInt in the same
        // position, so the int flag crosses the Parcel unchanged.
        dest.writeInt(this.isNight);
    }

    public Symbol() {
    }

    protected Symbol(Parcel in) {
        this.number = in.readString();
        this.name = in.readString();
        this.isNight = in.readInt();
    }

    public static final Parcelable.Creator<Symbol> CREATOR = new Parcelable.Creator<Symbol>() {
        @Override
        public Symbol createFromParcel(Parcel source) {
            return new Symbol(source);
        }

        @Override
        public Symbol[] newArray(int size) {
            return new Symbol[size];
        }
    };
}
