/*
 * Maps one drop-down choice to a Realm object with an id, its label and the price it adds. Each
 * getter goes through the matching realmGet$ method, so a managed proxy reads the stored row and
 * an unmanaged copy reads its plain fields.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_TADropDownOptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One option of a take-away drop-down: its text and the price it adds.
 */
public class TADropDownOption extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_TADropDownOptionRealmProxyInterface {

    private long id;
    private String option;
    private float price;

    public TADropDownOption() {
        // The context is injected only when Realm itself built this object as a proxy; an instance
        // made with new keeps plain field storage.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getOption() {
        return realmGet$option();
    }

    public float getPrice() {
        return realmGet$price();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$option() {
        return option;
    }

    @Override
    public float realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$option(String option) {
        this.option = option;
    }

    @Override
    public void realmSet$price(float price) {
        this.price = price;
    }
}
