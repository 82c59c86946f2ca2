/*
 * Stores one employee entry of a gadget as a Realm object, filled from the JSON keys named in its
 * annotations, and exposes it to generic item and list code through RealmItem and RealmListItem.
 * The owning gadget is recorded only through setGadgetId, and deleteCascade clears out the linked
 * contacts and pictures so that they are removed along with the employee.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmEmployeesItem extends RealmObject implements RealmItem, RealmListItem {

    /**
     * Same text as the Java field name and the JSON key, so it can also name the field in Realm
     * queries.
     */
    public static final String FIELD_NAME = "name";

    @PrimaryKey
    private long id;

    /**
     * Written through setGadgetId; no method in this class reads it back.
     */
    private long gadgetId;

    @SerializedName(FIELD_NAME)
    private String name;

    private String description;

    @SerializedName("employee_position")
    private String employeePosition;

    @SerializedName("is_owner")
    private boolean isOwner;

    private Photo photo;

    @SerializedName("qr_code_image")
    private Photo qrCode;

    private RealmList<RealmContact> contacts;

    public RealmEmployeesItem() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Photo getQrCode() {
        return qrCode;
    }

    public RealmList<RealmContact> getContacts() {
        return contacts;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Deletes only the linked child records, not this employee object; like any Realm deletion it
     * must run inside an open write transaction.
     */
    @Override
    public void deleteCascade() {
        contacts.deleteAllFromRealm();
        RealmUtils.deleteNotNull(qrCode);
        RealmUtils.deleteNotNull(photo);
    }

    @Override
    public String getListTitle() {
        return name;
    }
}
