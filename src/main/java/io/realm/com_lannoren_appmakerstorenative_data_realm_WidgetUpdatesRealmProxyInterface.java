/*
 * Declares getter and setter pairs for two long fields, id and updatedAt.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxyInterface {
    long realmGet$id();

    long realmGet$updatedAt();

    void realmSet$id(long id);

    void realmSet$updatedAt(long updatedAt);
}
