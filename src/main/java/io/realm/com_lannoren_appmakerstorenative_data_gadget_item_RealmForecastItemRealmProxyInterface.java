/*
 * Declares Realm accessor pairs for a forecast item with a title, city and owning gadget id.
 * Latitude and longitude are kept as Strings and must be parsed before any numeric use.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmForecastItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$latitude();

    void realmSet$latitude(String value);

    String realmGet$city();

    void realmSet$city(String value);

    String realmGet$longitude();

    void realmSet$longitude(String value);

    long realmGet$gadgetId();

    void realmSet$gadgetId(long value);
}
