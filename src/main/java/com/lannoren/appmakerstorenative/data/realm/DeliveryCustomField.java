/*
 * Holds a delivery form field in Realm: a unique id, a title, an is_obligatory flag from JSON, and
 * a value set separately through setValue. It also passes between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor sharing one field order.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeliveryCustomField extends RealmObject implements Parcelable {
    @PrimaryKey
    private long id;
    private String title;
    @SerializedName("is_obligatory")
    private boolean isObligatory;
    private String value;

    public DeliveryCustomField() {}

    /**
     * Leaves value null; it is supplied later through setValue.
     */
    public DeliveryCustomField(long id, String title, boolean isObligatory) {
        this.id = id;
        this.title = title;
        this.isObligatory = isObligatory;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isObligatory() {
        return isObligatory;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        // The flag is encoded as byte 1 or 0, and the constructor reads any non-zero byte as true.
        dest.writeByte(this.isObligatory ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: id, title, flag, value.
     */
    protected DeliveryCustomField(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.isObligatory = in.readByte() != 0;
        this.value = in.readString();
    }

    public static final Creator<DeliveryCustomField> CREATOR = new Creator<DeliveryCustomField>() {
        @Override
        public DeliveryCustomField createFromParcel(Parcel source) {
            return new DeliveryCustomField(source);
        }

        @Override
        public DeliveryCustomField[] newArray(int size) {
            return new DeliveryCustomField[size];
        }
    };
}
