/*
 * Holds one chosen custom option of an order: the dropdown it came from, the option picked and its
 * price. It is read from JSON and carried between components as a Parcelable.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TACustomOption implements Parcelable {

    @SerializedName(value = "dropdown_name")
    public String dropDownName;

    @SerializedName(value = "option_name")
    public String optionName;

    @SerializedName(value = "price")
    public double price;

    public TACustomOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three fields in the same order the Parcel constructor reads them; Parcel data
        // has no field names, so both sides must change together.
        dest.writeString(this.dropDownName);
        dest.writeString(this.optionName);
        dest.writeDouble(this.price);
    }

    protected TACustomOption(Parcel in) {
        this.dropDownName = in.readString();
        this.optionName = in.readString();
        this.price = in.readDouble();
    }

    public static final Creator<TACustomOption> CREATOR = new Creator<TACustomOption>() {
        @Override
        public TACustomOption createFromParcel(Parcel source) {
            return new TACustomOption(source);
        }

        @Override
        public TACustomOption[] newArray(int size) {
            return new TACustomOption[size];
        }
    };
}
