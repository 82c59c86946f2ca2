/*
 * Stores a titled web link of a gadget as a Realm row, reusing the title as its list title, with
 * no linked objects to delete.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmGotowebItem extends RealmObject implements RealmItem, RealmListItem {
    /**
     * Equals the title field's name, for use as a field name in Realm queries.
     */
    public static final String FIELD_TITLE = "title";

    @PrimaryKey
    private long id;
    private long gadgetId;

    private String title;
    private String url;

    @Override
    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public String getListTitle() {
        return title;
    }

    @Override
    public void deleteCascade() {
    }
}
