/*
 * Tracks, per event id, which gadget the event belongs to and whether it is still new, stored in
 * Realm with the event id as primary key.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventStatus extends RealmObject {
    public static final String FIELD_GADGET_ID = "gadgetId";
    public static final String FIELD_IS_NEW = "isNew";
    public static final String PRIMARY_KEY = "id";

    @PrimaryKey
    private long id;
    private long gadgetId;
    private boolean isNew;

    public EventStatus() {
    }

    /**
     * The eventId argument becomes the primary key id, so there is one status per event.
     */
    public EventStatus(long eventId, long gadgetId, boolean isNew) {
        this.id = eventId;
        this.gadgetId = gadgetId;
        this.isNew = isNew;
    }

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

}
