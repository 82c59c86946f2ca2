/*
 * Stores one event of a gadget as a Realm object, with attendance counts, a start time, a photo
 * and a list of group statuses filled from JSON. Newly built instances are flagged as new, and the
 * FIELD constants give query code the exact Realm field names. getStartAtMillis and getImageUrl
 * derive display-ready values from the stored data, and deleteCascade removes the linked children
 * before the event itself is deleted.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.gadgets.events.GroupStatus;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmEventsItem extends RealmObject implements RealmItem, RealmListItem {

    public static final String FIELD_NAME = "name";
    /**
     * These constants match the Java field names, so queries can filter on isNew or sort by
     * startAt without spelling the names out by hand.
     */
    public static final String FIELD_IS_NEW = "isNew";
    public static final String FIELD_START_AT = "startAt";

    @PrimaryKey
    private long id;

    private long gadgetId;

    @SerializedName("name")
    private String name;

    /**
     * No JSON key is declared here; the constructor sets this to true, and Gson keeps that default
     * for objects built through the no-argument constructor unless the JSON carries an isNew key.
     */
    private boolean isNew;

    @SerializedName("attends_count")
    private int attendsCount;

    @SerializedName("participants_count")
    private int participantsCount;

    /**
     * Held in seconds, which is why getStartAtMillis scales it by 1000.
     */
    @SerializedName("start_at")
    private long startAt;

    @SerializedName("description")
    private String description;

    @SerializedName("address")
    private String address;

    @SerializedName("auto_approve")
    private boolean autoApprove;

    @SerializedName("group_statuses")
    private RealmList<GroupStatus> groupStatuses;

    @SerializedName("photo")
    private Photo photo;

    public RealmEventsItem() {
        this.isNew = true;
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

    public String getName() {
        return name;
    }

    public boolean isNew() {
        return isNew;
    }

    public int getAttendsCount() {
        return attendsCount;
    }

    public int getParticipantsCount() {
        return participantsCount;
    }

    public long getStartAt() {
        return startAt;
    }

    /**
     * Converts the stored seconds to milliseconds for date APIs; for example, a startAt of 1500
     * gives 1500000. The long product overflows only if startAt exceeds about 9.2e15.
     */
    public long getStartAtMillis() {
        return startAt * 1000;
    }

    /**
     * Returns null instead of throwing when no photo is attached; otherwise it returns the value
     * of Photo.getOriginal.
     */
    public String getImageUrl() {
        return getPhoto() == null ? null : getPhoto().getOriginal();
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public boolean isAutoApprove() {
        return autoApprove;
    }

    public Photo getPhoto() {
        return photo;
    }

    public RealmList<GroupStatus> getGroupStatuses() {
        return groupStatuses;
    }

    /**
     * Removes the group statuses and the photo linked to this event but not the event itself; the
     * caller must have a Realm write transaction open.
     */
    @Override
    public void deleteCascade() {
        getGroupStatuses().deleteAllFromRealm();
        RealmUtils.deleteNotNull(getPhoto());
    }

    @Override
    public String getListTitle() {
        return name;
    }
}
