/*
 * Stores a weather-forecast location of a gadget as a Realm row: a city, a title and coordinates
 * kept as strings. Instances can be built directly from those four values, edited through setters,
 * sent across components as a Parcelable, and printed as "title, city".
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmForecastItem extends RealmObject implements RealmItem, Parcelable {
    @PrimaryKey
    private long id;
    private long gadgetId;

    private String city;
    /**
     * Latitude and longitude are stored as text, not numbers; getters hand back exactly the stored
     * strings.
     */
    private String latitude;
    private String longitude;
    private String title;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public long getId() {
        return id;
    }


    public RealmForecastItem() {
    }

    /**
     * Parameter order is city, title, latitude, longitude, which differs from the field order; id
     * and gadgetId are left at 0.
     */
    public RealmForecastItem(String city, String title, String latitude, String longitude) {
        this.city = city;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Joins title and city with a comma, e.g. title "Home" and city "Paris" give "Home, Paris"; a
     * null field prints as "null".
     */
    @Override
    public String toString() {
        return title + ", " + city;
    }

    @Override
    public void deleteCascade() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence id, gadgetId, city, latitude, longitude, title must match the Parcel
     * constructor below, so both change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.gadgetId);
        dest.writeString(this.city);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.title);
    }

    protected RealmForecastItem(Parcel in) {
        this.id = in.readLong();
        this.gadgetId = in.readLong();
        this.city = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.title = in.readString();
    }

    public static final Creator<RealmForecastItem> CREATOR = new Creator<RealmForecastItem>() {
        @Override
        public RealmForecastItem createFromParcel(Parcel source) {
            return new RealmForecastItem(source);
        }

        @Override
        public RealmForecastItem[] newArray(int size) {
            return new RealmForecastItem[size];
        }
    };
}
