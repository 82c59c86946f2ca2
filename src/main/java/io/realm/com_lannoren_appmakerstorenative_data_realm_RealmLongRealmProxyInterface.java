package io.realm;

/**
 * Realm accessor pair for a single primitive long value, which cannot be null.
 */
public interface com_lannoren_appmakerstorenative_data_realm_RealmLongRealmProxyInterface {
    long realmGet$value();

    void realmSet$value(long value);
}
