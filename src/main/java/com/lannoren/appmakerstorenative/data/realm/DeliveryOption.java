/*
 * Realm model for a named delivery choice and its float price, with read-only accessors.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class DeliveryOption extends RealmObject {
    private float price;
    private String name;

    public DeliveryOption() {}

    public float getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }
}
