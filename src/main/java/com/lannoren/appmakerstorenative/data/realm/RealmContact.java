/*
 * Represents one contact entry with a label, a value and a type string. Realm stores it, Gson
 * fills it from JSON, and Android can pass it between components as a Parcelable. Its label serves
 * as its title in lists.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmListItem;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RealmContact extends RealmObject implements RealmListItem, Parcelable {
    public static final String LINK = "link";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";

    private long id;
    private String label;
    private String value;

    @SerializedName("item_type")
    private String itemType;

    public RealmContact() {
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getItemType() {
        return itemType;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getListTitle() {
        return label;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, label, value, itemType must match the read order in the Parcel
        // constructor, or values land in the wrong fields.
        dest.writeLong(id);
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(itemType);
    }

    protected RealmContact(Parcel in) {
        id = in.readLong();
        label = in.readString();
        value = in.readString();
        itemType = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild contacts from a Parcel, each as a new unmanaged
     * instance.
     */
    public static final Creator<RealmContact> CREATOR = new Creator<RealmContact>() {
        @Override
        public RealmContact createFromParcel(Parcel source) {
            return new RealmContact(source);
        }

        @Override
        public RealmContact[] newArray(int size) {
            return new RealmContact[size];
        }
    };
}
