/*
 * Holds a program's numeric id and title, and carries them between Android components as a
 * Parcelable.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramData implements Parcelable {
    public int id;
    public String title;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads id first and then title; if either side is reordered, every
        // value after it shifts.
        dest.writeInt(this.id);
        dest.writeString(this.title);
    }

    public ProgramData() {
    }

    protected ProgramData(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<ProgramData> CREATOR = new Creator<ProgramData>() {
        @Override
        public ProgramData createFromParcel(Parcel source) {
            return new ProgramData(source);
        }

        @Override
        public ProgramData[] newArray(int size) {
            return new ProgramData[size];
        }
    };
}
