/*
 * Carries a label and value pair between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact of a program access code: a label and its value (phone, e-mail, link).
 */
public class Contact implements Parcelable {
    public String label;
    public String value;

    public Contact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    /**
     * Reads label then value, the order writeToParcel writes them; changing either side alone
     * would swap the two strings.
     */
    protected Contact(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    /**
     * Parcel uses this to rebuild single Contact instances and arrays of them.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
