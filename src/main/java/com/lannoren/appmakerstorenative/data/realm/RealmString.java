/*
 * Wraps one String as a Realm object, with the string itself as its primary key, so it can sit in
 * Realm lists and travel through Parcels. toString returns the raw value, so an instance prints or
 * concatenates as the string itself. Parcel support writes and reads that single string, and
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmString extends RealmObject implements Parcelable,
        com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface {

    /**
     * As the primary key, equal text means the same stored row; with Realm, copyToRealm of a
     * second object with the same text fails, while copyToRealmOrUpdate reuses the row.
     */
    @PrimaryKey
    private String stringValue;

    /**
     * The context is injected before the value is set, matching the order used by the other
     * constructors.
     */
    public RealmString(String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$stringValue(value);
    }

    public RealmString() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getValue() {
        return realmGet$stringValue();
    }

    public void setStringValue(String stringValue) {
        realmSet$stringValue(stringValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$stringValue());
    }

    protected RealmString(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // readString returns null when a null was written, so a null value survives the round
        // trip.
        this.realmSet$stringValue(in.readString());
    }

    public static final Creator<RealmString> CREATOR = new Creator<RealmString>() {
        @Override
        public RealmString createFromParcel(Parcel source) {
            return new RealmString(source);
        }

        @Override
        public RealmString[] newArray(int size) {
            return new RealmString[size];
        }
    };

    /**
     * Returns null when the value is null, which string concatenation then renders as "null".
     */
    @Override
    public String toString() {
        return realmGet$stringValue();
    }

    @Override
    public String realmGet$stringValue() {
        return stringValue;
    }

    @Override
    public void realmSet$stringValue(String stringValue) {
        this.stringValue = stringValue;
    }

}
