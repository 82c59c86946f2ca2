/*
 * Stores a view-mode integer for one gadget as a Realm object whose primary key is the gadget id,
 * so Realm keeps at most one record per gadget.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ViewModeControllerSettings extends RealmObject {
    /**
     * Realm queries refer to fields by name, so this string must stay equal to the gadgetId field
     * name.
     */
    public static final String PRIMARY_KEY = "gadgetId";
    @PrimaryKey
    private long gadgetId;
    private int viewMode;

    /**
     * Realm needs a no-argument constructor to create managed instances.
     */
    public ViewModeControllerSettings() {}

    public ViewModeControllerSettings(long gadgetId, int viewMode) {
        this.gadgetId = gadgetId;
        this.viewMode = viewMode;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public int getViewMode() {
        return viewMode;
    }
}
