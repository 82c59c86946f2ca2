/*
 * Models one step of a program: its texts, position, duration, an optional Photo, info page text,
 * a list of form elements and a local checked flag. Gson fills the annotated fields from
 * snake_case JSON keys. The Parcelable methods flatten the whole tree, writing the Photo and each
 * FormElement through their own Parcelable code, and the constructor reads the values back in the
 * same order.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Step implements Parcelable {
    public long id;
    public String title;
    public String description;
    public int position;
    public Photo photo;
    public long duration;
    @SerializedName(value = "info_page_text")
    public String infoPageText;
    @SerializedName(value = "form_elements")
    public List<FormElement> formElements;

    public boolean checked;

    public Step() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.position);
        dest.writeParcelable(this.photo, flags);
        dest.writeLong(this.duration);
        dest.writeString(this.infoPageText);
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList turns that
        // back into null rather than an empty list.
        dest.writeTypedList(this.formElements);
        // The flag goes into the parcel as one byte, 1 for true and 0 for false, and the
        // constructor reads any non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected Step(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.description = in.readString();
        this.position = in.readInt();
        // Passing Photo's class loader lets the nested Parcelable be resolved on read.
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.duration = in.readLong();
        this.infoPageText = in.readString();
        this.formElements = in.createTypedArrayList(FormElement.CREATOR);
        this.checked = in.readByte() != 0;
    }

    public static final Creator<Step> CREATOR = new Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
