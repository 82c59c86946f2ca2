/*
 * Holds a named, priced size of a take-away product as a Realm object that can also travel in a
 * Parcel. The getters and writeToParcel read through realmGet$, so a managed proxy supplies its
 * stored values. The Parcel constructor rebuilds the values through realmSet$ into an unmanaged
 * copy.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayPriceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A priced size of a take-away product ("priced_sizes"); also the "subproduct"/"size" of an order item.
 */
public class TakeAwayPrice extends RealmObject implements Parcelable,
        com_lannoren_appmakerstorenative_data_realm_TakeAwayPriceRealmProxyInterface {

    private long id;
    private String name;
    private float price;

    public TakeAwayPrice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public float getPrice() {
        return realmGet$price();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, name, price, the exact order the Parcel constructor reads them back.
        // Reading through realmGet$ means a managed price parcels its stored values, not the empty
        // plain fields.
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeFloat(realmGet$price());
    }

    protected TakeAwayPrice(Parcel in) {
        // CREATOR builds this object with new, so it is never a proxy and the test is false; the
        // result is a detached copy. For example, a managed size "Large" at 4.5 arrives on the
        // other side as an unmanaged object with the same id, name and price.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$name(in.readString());
        realmSet$price(in.readFloat());
    }

    public static final Creator<TakeAwayPrice> CREATOR = new Creator<TakeAwayPrice>() {
        @Override
        public TakeAwayPrice createFromParcel(Parcel source) {
            return new TakeAwayPrice(source);
        }

        @Override
        public TakeAwayPrice[] newArray(int size) {
            return new TakeAwayPrice[size];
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
    public float realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$price(float price) {
        this.price = price;
    }
}
