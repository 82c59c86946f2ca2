/*
 * Realm record for a named place: title, address, a latitude and longitude pair, and an integer
 * radius. It is built either empty, through the no-argument constructor Realm requires, or fully
 * through the five-argument constructor. After that it exposes only getters, so its values change
 * only through the realmSet$ accessors.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RealmStampLocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmStampLocation extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_RealmStampLocationRealmProxyInterface {

    private String title;
    /**
     * Boxed Double rather than double, so a coordinate can be null; the getters return it as is,
     * and unboxing a null coordinate into a double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    /**
     * Primitive int, so an unset radius reads as 0 rather than null.
     */
    private int radius;

    public RealmStampLocation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parameter order (radius, latitude, longitude, address, title) differs from the field
     * order; because latitude and longitude are both Double, swapping them still compiles.
     */
    public RealmStampLocation(int radius, Double latitude, Double longitude, String address, String title) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$radius(radius);
        realmSet$latitude(latitude);
        realmSet$longitude(longitude);
        realmSet$address(address);
        realmSet$title(title);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public int getRadius() {
        return realmGet$radius();
    }

    /**
     * These accessors read and write the plain fields and are called by the constructor and
     * getters above.
     */
    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public Double realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public int realmGet$radius() {
        return this.radius;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$radius(int radius) {
        this.radius = radius;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
