/*
 * Caches the three promo lists a take-away gadget shows, newest, discounted and hot products, as
 * one Realm row per gadget. The lists are filled from the JSON keys named in the annotations. Only
 * id and updatedAt have public setters. Every accessor passes through realmGet$/realmSet$, so on a
 * managed row reads come from the database and writes change it.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The promo tabs of a take-away gadget (take_away/tabs.json): new, hot and discounted products.
 * Cached per gadget id together with the gadget's updatedAt.
 */
public class TakeAwayTabsGadgetItems extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface {

    /**
     * As the primary key, at most one row per gadget id can exist in a Realm. Set it with setId
     * before the object is copied into Realm, because the key of a managed row cannot be changed
     * afterwards.
     */
    @PrimaryKey
    private long id;
    /**
     * Comparing this with the gadget's current updatedAt shows whether the lists were cached
     * before the gadget last changed. For example, 1000 stored here against 2000 on the gadget
     * means the cached tabs are older.
     */
    private long updatedAt;
    @SerializedName("newest")
    private RealmList<RealmTakeAwayItem> newestItems;
    @SerializedName("discounted")
    private RealmList<RealmTakeAwayItem> discountedItems;
    @SerializedName("hot")
    private RealmList<RealmTakeAwayItem> hotItems;

    public TakeAwayTabsGadgetItems() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * On a managed row, this call and setId need an open write transaction, because realmSet$ on
     * the proxy changes the stored row.
     */
    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public RealmList<RealmTakeAwayItem> getNewestItems() {
        return realmGet$newestItems();
    }

    public RealmList<RealmTakeAwayItem> getDiscountedItems() {
        return realmGet$discountedItems();
    }

    public RealmList<RealmTakeAwayItem> getHotItems() {
        return realmGet$hotItems();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public RealmList<RealmTakeAwayItem> realmGet$newestItems() {
        return newestItems;
    }

    @Override
    public RealmList<RealmTakeAwayItem> realmGet$discountedItems() {
        return discountedItems;
    }

    @Override
    public RealmList<RealmTakeAwayItem> realmGet$hotItems() {
        return hotItems;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$newestItems(RealmList<RealmTakeAwayItem> newestItems) {
        this.newestItems = newestItems;
    }

    @Override
    public void realmSet$discountedItems(RealmList<RealmTakeAwayItem> discountedItems) {
        this.discountedItems = discountedItems;
    }

    @Override
    public void realmSet$hotItems(RealmList<RealmTakeAwayItem> hotItems) {
        this.hotItems = hotItems;
    }
}
