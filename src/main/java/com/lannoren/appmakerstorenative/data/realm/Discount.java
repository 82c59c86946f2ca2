/*
 * Stores a named percentage discount in Realm and carries it between Android components as a
 * Parcelable. Its toString supplies the display text for DiscountSpinnerAdapter, and it handles
 * the id equal to that adapter's INIT_VALUE differently from all other ids.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.adapters.DiscountSpinnerAdapter;

import io.realm.RealmObject;

public class Discount extends RealmObject implements Parcelable {
    private long id;
    private String name;
    private float percent;

    public Discount() {
    }

    public Discount(long id, String name, float percent) {
        this.id = id;
        this.name = name;
        this.percent = percent;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        // When id equals the adapter's INIT_VALUE, only the name is shown; otherwise the percent
        // is appended, so name Summer with percent 10 gives Summer: 10.0% because float
        // concatenation keeps the decimal.
        return id == DiscountSpinnerAdapter.Companion.getINIT_VALUE() ?
                name : name + ": " + percent + "%";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of id, name and percent must match the reads in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeFloat(this.percent);
    }

    protected Discount(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.percent = in.readFloat();
    }

    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
}
