/*
 * Models one gadget record stored by Realm, holding an id, a title, a list of take-away items and
 * a GadgetSettings link. Reads and writes go through the realmGet$ and realmSet$ accessors.
 * getCurrencySymbol reaches through settings to its Currency, and deleteCascade hands removal down
 * to settings.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
public class PromoGadget extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxyInterface {

    /**
     * The string equals the id field's name, so it can be passed to Realm queries that take a
     * field name.
     */
    public final static String KEY = "id";

    private long id;
    private String title;
    private RealmList<RealmTakeAwayItem> items;
    private GadgetSettings settings;

    public PromoGadget() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public RealmList<RealmTakeAwayItem> getItems() {
        return realmGet$items();
    }

    /**
     * Prefers the currency symbol and falls back to the code, so a null symbol with code "EUR"
     * returns "EUR". With no settings linked the result is null.
     */
    public String getCurrencySymbol() {
        if (realmGet$settings() != null) {
            Currency currency = realmGet$settings().getCurrency();
            return currency.getSymbol() == null ? currency.getCode() : currency.getSymbol();
        }else return null;
    }

    public void setId(long id){
        realmSet$id(id);
    }

    public void setTitle(String title){
        realmSet$title(title);
    }

    public void setSettings(GadgetSettings settings){
        realmSet$settings(settings);
    }

    /**
     * Acts only on settings, and only when it is set; the items and this object are not deleted
     * here.
     */
    public void deleteCascade() {
        if (realmGet$settings()!= null) realmGet$settings().deleteCascade();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public GadgetSettings realmGet$settings() {
        return settings;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$settings(GadgetSettings settings) {
        this.settings = settings;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
