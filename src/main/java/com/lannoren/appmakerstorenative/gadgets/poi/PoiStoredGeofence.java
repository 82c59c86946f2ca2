/*
 * Realm model that stores a single string id as its primary key, so the database holds at most one
 * row per id.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PoiStoredGeofence extends RealmObject {
    @PrimaryKey
    private String id;

    /**
     * Realm needs a public no-argument constructor to create instances itself.
     */
    public PoiStoredGeofence() {
    }

    public PoiStoredGeofence(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
