/*
 * Describes one selectable option with an id, a display title and an optional hint link; Gson
 * fills it from JSON, and it travels between components as a Parcelable.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SelectOption implements Parcelable {
    public int id;
    public String title;
    /**
     * JSON key hint_link maps here; when the key is absent the field stays null, and a null string
     * passes through the parcel unchanged.
     */
    @SerializedName(value = "hint_link")
    public String hintLink;

    public SelectOption(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public SelectOption() {
    }

    @Override
    public String toString() {
        // Returns the title, so anything that renders the object through toString shows the
        // option's label.
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.hintLink);
    }

    /**
     * Reads id, title and hintLink in the same order writeToParcel wrote them.
     */
    protected SelectOption(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.hintLink = in.readString();
    }

    public static final Creator<SelectOption> CREATOR = new Creator<SelectOption>() {
        @Override
        public SelectOption createFromParcel(Parcel source) {
            return new SelectOption(source);
        }

        @Override
        public SelectOption[] newArray(int size) {
            return new SelectOption[size];
        }
    };
}
