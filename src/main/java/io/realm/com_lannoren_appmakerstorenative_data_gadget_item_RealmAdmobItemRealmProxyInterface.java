/*
 * Realm accessor pairs for an item with long id, gadgetId and commonKey and three string fields,
 * appId, unitId and mainAdUnitId; each setter takes its getter's type.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmAdmobItemRealmProxyInterface {
    String realmGet$appId();

    long realmGet$commonKey();

    long realmGet$gadgetId();

    long realmGet$id();

    String realmGet$mainAdUnitId();

    String realmGet$unitId();

    void realmSet$appId(String appId);

    void realmSet$commonKey(long commonKey);

    void realmSet$gadgetId(long gadgetId);

    void realmSet$id(long id);

    void realmSet$mainAdUnitId(String mainAdUnitId);

    void realmSet$unitId(String unitId);
}
