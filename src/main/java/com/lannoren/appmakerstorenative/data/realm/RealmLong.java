/*
 * Wraps a single long as a Realm object so it can be stored in Realm, for example inside a
 * RealmList, and passed between Android components as a Parcelable. The public getValue and
 * setValue go through the realmGet$value and realmSet$value accessors, which a Realm proxy
 * subclass can override to reach the stored value instead of the plain field. The Parcel form is
 * just that one long: writeToParcel writes it, and the Parcel constructor, reached through
 * CREATOR, reads it back.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RealmLongRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmLong extends RealmObject implements Parcelable,
        com_lannoren_appmakerstorenative_data_realm_RealmLongRealmProxyInterface {

    private long value;

    /**
     * The object context is injected before setValue runs, so on a proxy instance the first write
     * already has its context.
     */
    public RealmLong(long value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setValue(value);
    }

    public RealmLong() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getValue() {
        return realmGet$value();
    }

    public void setValue(long value) {
        realmSet$value(value);
    }

    /**
     * Matches another RealmLong with the same value or a boxed Long of that value; new
     * RealmLong(5).equals(5L) is true, while an Integer 5 is not a Long and gives false, as does
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RealmLong) {
            return ((RealmLong) o).getValue() == realmGet$value();
        } else if (o instanceof Long) {
            return (long) o == realmGet$value();
        } else return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.realmGet$value());
    }

    /**
     * Reads the single long that writeToParcel wrote; the Parcel read order must mirror the write
     * order.
     */
    protected RealmLong(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$value(in.readLong());
    }

    public static final Creator<RealmLong> CREATOR = new Creator<RealmLong>() {
        @Override
        public RealmLong createFromParcel(Parcel source) {
            return new RealmLong(source);
        }

        @Override
        public RealmLong[] newArray(int size) {
            return new RealmLong[size];
        }
    };

    /**
     * These accessors implement the proxy interface that getValue, setValue, equals and the Parcel
     * code all call.
     */
    @Override
    public long realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(long value) {
        this.value = value;
    }
}
