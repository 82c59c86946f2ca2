/*
 * Declares getter and setter pairs for a record's String name and long id.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_TakeAwayStatusRealmProxyInterface {
    String realmGet$name();

    long realmGet$id();

    void realmSet$name(String name);

    void realmSet$id(long id);
}
