/*
 * Declares accessors for a long gadgetId and three int counters, total, spent and available, each
 * setter right after its getter.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxyInterface {
    long realmGet$gadgetId();

    void realmSet$gadgetId(long gadgetId);

    int realmGet$total();

    void realmSet$total(int total);

    int realmGet$spent();

    void realmSet$spent(int spent);

    int realmGet$available();

    void realmSet$available(int available);
}
