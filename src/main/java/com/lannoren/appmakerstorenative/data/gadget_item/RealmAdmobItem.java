/*
 * Realm record holding ad unit ids and an app id read from android_* JSON keys, linked to a gadget
 * through gadgetId. Accessors go through realmGet$ and realmSet$, so Realm's managed subclasses
 * can serve values from the database. The primary key is commonKey, not id, and within this class
 * only realmSet$commonKey assigns it, so its value comes from whoever stores the item.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmAdmobItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmAdmobItem extends RealmObject implements RealmItem,
        com_lannoren_appmakerstorenative_data_gadget_item_RealmAdmobItemRealmProxyInterface {
    /**
     * id is a plain field, not the key, so two stored items may share it; getId still reports it.
     */
    private long id;
    private long gadgetId;

    @SerializedName(value = "android_ad_unit_id")
    private String unitId;

    @SerializedName(value = "android_main_ad_unit_id")
    private String mainAdUnitId;

    @SerializedName(value = "android_admob_app_id")
    private String appId;
    /**
     * Every stored RealmAdmobItem needs a distinct commonKey; if no one sets it, it stays at
     * Java's default of 0.
     */
    @PrimaryKey
    private long commonKey;

    public String getMainAdUnitId() {
        return realmGet$mainAdUnitId();
    }

    public String getAppId() {
        return realmGet$appId();
    }

    public String getUnitId() {
        return realmGet$unitId();
    }

    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    public RealmAdmobItem() {
        // Managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds an item from the three ids and leaves id, gadgetId and commonKey at 0 until they are
     * set.
     */
    public RealmAdmobItem(String unitId, String mainAdUnitId, String appId) {
        // The context injection runs first, as in the no-argument constructor, so the realmSet$
        // calls below act on a ready proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$unitId(unitId);
        realmSet$mainAdUnitId(mainAdUnitId);
        realmSet$appId(appId);
    }

    @Override
    public void deleteCascade() {

    }

    @Override
    public String realmGet$appId() {
        return this.appId;
    }

    @Override
    public long realmGet$commonKey() {
        return this.commonKey;
    }

    @Override
    public long realmGet$gadgetId() {
        return this.gadgetId;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$mainAdUnitId() {
        return this.mainAdUnitId;
    }

    @Override
    public String realmGet$unitId() {
        return this.unitId;
    }

    @Override
    public void realmSet$appId(String appId) {
        this.appId = appId;
    }

    @Override
    public void realmSet$commonKey(long commonKey) {
        this.commonKey = commonKey;
    }

    @Override
    public void realmSet$gadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$mainAdUnitId(String mainAdUnitId) {
        this.mainAdUnitId = mainAdUnitId;
    }

    @Override
    public void realmSet$unitId(String unitId) {
        this.unitId = unitId;
    }
}
