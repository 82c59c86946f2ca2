/*
 * Holds an access code's title, description, contacts and photo, and flattens them into an Android
 * Parcel and back. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;

import java.util.List;

public class AccessCode implements Parcelable {
    public String title;
    public String description;
    public List<Contact> contacts;
    public Photo photo;

    public AccessCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // A null list is written as a length of -1, and createTypedArrayList then returns null, so
        // null survives the round trip.
        dest.writeTypedList(this.contacts);
        dest.writeParcelable(this.photo, flags);
    }

    protected AccessCode(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
        // Photo's class loader lets the Parcel find the Photo class when rebuilding it.
        this.photo = in.readParcelable(Photo.class.getClassLoader());
    }

    public static final Parcelable.Creator<AccessCode> CREATOR = new Parcelable.Creator<AccessCode>() {
        @Override
        public AccessCode createFromParcel(Parcel source) {
            return new AccessCode(source);
        }

        @Override
        public AccessCode[] newArray(int size) {
            return new AccessCode[size];
        }
    };
}
