/*
 * Holds one Twitter username as a Realm row, keyed by id and tied to a gadget through gadgetId.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTwitterItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;

    private String username;
    private long gadgetId;

    public RealmTwitterItem() {
    }

    public String getUsername() {
        return username;
    }

    @Override
    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void deleteCascade() {
    }
}
