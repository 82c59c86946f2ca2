/*
 * Declares the accessors for reading and writing a stamp location's address, nullable Double
 * latitude and longitude, int radius and title.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_RealmStampLocationRealmProxyInterface {
    String realmGet$address();

    Double realmGet$latitude();

    Double realmGet$longitude();

    int realmGet$radius();

    String realmGet$title();

    void realmSet$address(String address);

    void realmSet$latitude(Double latitude);

    void realmSet$longitude(Double longitude);

    void realmSet$radius(int radius);

    void realmSet$title(String title);
}
