/*
 * Stores a named place with its address and coordinates as a Realm object. Latitude and longitude
 * are kept as strings, not numbers.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * A place offered by a form editor location field ("location_options"), or the device's current location.
 */
public class FormEditorLocation extends RealmObject {

    private String title;
    private String address;
    private String latitude;
    private String longitude;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public FormEditorLocation() {
    }

    /**
     * All four values are stored as given; null and empty strings are accepted.
     */
    public FormEditorLocation(String title, String address, String latitude, String longitude) {
        this.title = title;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
