/*
 * Stores a take-away product's status label, made of an id and a name, as a Realm object that can
 * be passed in a Parcel. writeToParcel reads both fields through realmGet$, so a managed proxy
 * contributes its stored values. CREATOR reads them back in the same order and writes them through
 * realmSet$ into an unmanaged copy.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The status label of a take-away product ("status" of a take_away item).
 */
public class TakeAwayStatus extends RealmObject implements Parcelable,
        com_lannoren_appmakerstorenative_data_realm_TakeAwayStatusRealmProxyInterface {

    private long id;
    private String name;

    public TakeAwayStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first even though no public getter exposes it, because the Parcel
        // constructor reads a long before the string. Dropping this write would shift the name's
        // bytes into that long read.
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$name());
    }

    /**
     * Reached only through CREATOR with new, so the proxy test fails and the rebuilt status
     * belongs to no Realm until it is copied into one.
     */
    protected TakeAwayStatus(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$name(in.readString());
    }

    public static final Creator<TakeAwayStatus> CREATOR = new Creator<TakeAwayStatus>() {
        @Override
        public TakeAwayStatus createFromParcel(Parcel source) {
            return new TakeAwayStatus(source);
        }

        @Override
        public TakeAwayStatus[] newArray(int size) {
            return new TakeAwayStatus[size];
        }
    };

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }
}
