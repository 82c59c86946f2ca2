/*
 * Carries a take-away sub-product between Android components as a Parcel. writeToParcel and the
 * Parcel constructor move id, name and price in one fixed order, and CREATOR lets the platform
 * rebuild instances from that stream.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * A sub-product of a take-away product ("subproducts"): a name and a price, like {@link TakeAwayPrice}.
 */
public class SubProduct extends RealmObject implements Parcelable {

    private long id;
    private String name;
    private float price;

    public SubProduct() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes go id, name, price, and the Parcel constructor reads them back in exactly
        // that order. Swapping two writes would hand one field's bytes to another field's read.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeFloat(this.price);
    }

    protected SubProduct(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.price = in.readFloat();
    }

    public static final Creator<SubProduct> CREATOR = new Creator<SubProduct>() {
        @Override
        public SubProduct createFromParcel(Parcel source) {
            return new SubProduct(source);
        }

        @Override
        public SubProduct[] newArray(int size) {
            return new SubProduct[size];
        }
    };
}
