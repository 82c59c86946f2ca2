/*
 * Maps one gadget-change entry from status.json to a Realm object holding a gadget id and its last
 * change time. The reads and the one setter go through realmGet$/realmSet$, so on a managed proxy
 * they work on the stored row and the setter needs a write transaction.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One entry of "added_widgets" in status.json: a gadget id and the time it was last changed.
 */
public class WidgetUpdates extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxyInterface {

    /**
     * This field is not a primary key, so nothing in the model stops two stored entries from
     * sharing the same id.
     */
    private long id;
    @SerializedName("updated_at")
    private long updatedAt;

    public WidgetUpdates() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * updatedAt is the only field with a public setter; the id can be set only by parsing or by
     * Realm.
     */
    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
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
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
