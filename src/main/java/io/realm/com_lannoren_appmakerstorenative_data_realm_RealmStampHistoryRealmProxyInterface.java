package io.realm;

/**
 * Realm accessor pairs for a stamp history entry: a long id, four long times (createdAt,
 * updatedAt, startTime, finishTime) and two int counts, collectedAmount and limitAmount. All of
 * them are primitives, so none can be null.
 */
public interface com_lannoren_appmakerstorenative_data_realm_RealmStampHistoryRealmProxyInterface {
    int realmGet$collectedAmount();

    long realmGet$createdAt();

    long realmGet$finishTime();

    long realmGet$id();

    int realmGet$limitAmount();

    long realmGet$startTime();

    long realmGet$updatedAt();

    void realmSet$collectedAmount(int collectedAmount);

    void realmSet$createdAt(long createdAt);

    void realmSet$finishTime(long finishTime);

    void realmSet$id(long id);

    void realmSet$limitAmount(int limitAmount);

    void realmSet$startTime(long startTime);

    void realmSet$updatedAt(long updatedAt);
}
