package io.realm;

/**
 * Realm accessors for a long userId and a raw RealmList of the rated item ids.
 */
public interface com_lannoren_appmakerstorenative_data_realm_RatedInfoItemRealmProxyInterface {
    RealmList realmGet$ratedItemsIds();

    long realmGet$userId();

    void realmSet$ratedItemsIds(RealmList ratedItemsIds);

    void realmSet$userId(long userId);
}
