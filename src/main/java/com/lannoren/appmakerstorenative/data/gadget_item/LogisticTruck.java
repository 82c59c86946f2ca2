/*
 * Realm-stored wrapper that holds a single Truck read from the JSON key truck. Its getter and
 * setter go through realmGet$ and realmSet$, so Realm's managed subclasses can override them to
 * read and write the database.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_gadget_item_LogisticTruckRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LogisticTruck extends RealmObject
        implements com_lannoren_appmakerstorenative_data_gadget_item_LogisticTruckRealmProxyInterface {

    @SerializedName("truck")
    @Expose
    private Truck truck;

    public LogisticTruck() {
        // Managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Truck getTruck() { return realmGet$truck(); }

    public void setTruck(Truck truck) { realmSet$truck(truck); }

    @Override
    public Truck realmGet$truck() { return truck; }

    @Override
    public void realmSet$truck(Truck truck) { this.truck = truck; }

}
