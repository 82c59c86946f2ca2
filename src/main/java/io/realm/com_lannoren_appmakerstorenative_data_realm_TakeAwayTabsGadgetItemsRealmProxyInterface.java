/*
 * Declares accessors for a long id, a long updatedAt and three RealmList fields of
 * RealmTakeAwayItem, each with its own getter and setter.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;

public interface com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface {
    long realmGet$id();

    long realmGet$updatedAt();

    /**
     * All three lists share one element type, so the method name alone picks the list.
     */
    RealmList<RealmTakeAwayItem> realmGet$newestItems();

    RealmList<RealmTakeAwayItem> realmGet$discountedItems();

    RealmList<RealmTakeAwayItem> realmGet$hotItems();

    void realmSet$id(long id);

    void realmSet$updatedAt(long updatedAt);

    void realmSet$newestItems(RealmList<RealmTakeAwayItem> newestItems);

    void realmSet$discountedItems(RealmList<RealmTakeAwayItem> discountedItems);

    void realmSet$hotItems(RealmList<RealmTakeAwayItem> hotItems);
}
