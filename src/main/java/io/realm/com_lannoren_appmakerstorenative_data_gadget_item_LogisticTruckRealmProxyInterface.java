/*
 * Realm's get and set accessor pair for the model's single field, a link to one Truck object.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.Truck;

public interface com_lannoren_appmakerstorenative_data_gadget_item_LogisticTruckRealmProxyInterface {
    Truck realmGet$truck();

    void realmSet$truck(Truck truck);
}
