/*
 * Realm accessor pair for the single logoUrl string field.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxyInterface {
    String realmGet$logoUrl();

    void realmSet$logoUrl(String logoUrl);
}
