/*
 * Shared contract for stored items: a unique id, a settable owning gadget id, and removal of owned
 * linked objects. It also gives field-name strings for Realm queries on id, gadget, parent,
 * category and update time.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

public interface RealmItem {

    public static final String FIELD_ID = "id";
    public static final String FIELD_GADGET_ID = "gadgetId";
    public static final String FIELD_PARENT_ID = "parentId";
    public static final String FIELD_CATEGORY_ID = "categoryId";
    public static final String FIELD_UPDATED_AT = "updatedAt";

    public long getId();

    public void setGadgetId(long gadgetId);

    public void deleteCascade();

}
