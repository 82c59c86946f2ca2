package io.realm;

/**
 * Realm accessor pairs for promoted content: a long commonId, a long updatedAt, and four raw
 * RealmLists (discounted, hot, newest, promo) whose element types are not shown.
 */
public interface com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface {
    long realmGet$commonId();

    RealmList realmGet$discounted();

    RealmList realmGet$hot();

    RealmList realmGet$newest();

    RealmList realmGet$promo();

    long realmGet$updatedAt();

    void realmSet$commonId(long commonId);

    void realmSet$discounted(RealmList discounted);

    void realmSet$hot(RealmList hot);

    void realmSet$newest(RealmList newest);

    void realmSet$promo(RealmList promo);

    void realmSet$updatedAt(long updatedAt);
}
