/*
 * Declares getter and setter pairs for a record's long id, String option and float price.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_TADropDownOptionRealmProxyInterface {
    long realmGet$id();

    String realmGet$option();

    float realmGet$price();

    void realmSet$id(long id);

    void realmSet$option(String option);

    void realmSet$price(float price);
}
