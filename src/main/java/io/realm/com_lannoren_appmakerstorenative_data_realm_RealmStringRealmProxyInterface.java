/*
 * Declares the getter and setter for the stringValue primary key.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface {
    String realmGet$stringValue();

    void realmSet$stringValue(String stringValue);
}
