/*
 * Declares getter and setter pairs for a record's String name, long id and float price.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_TakeAwayPriceRealmProxyInterface {
    String realmGet$name();

    long realmGet$id();

    float realmGet$price();

    void realmSet$name(String name);

    void realmSet$id(long id);

    void realmSet$price(float price);
}
