/*
 * Holds one radio entry persisted with Realm: an id key, the owning gadget's id, a title that also
 * serves as the list title, a url with an alternate url_ogg taken from JSON, and a position value.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmRadioItem extends RealmObject implements RealmItem, RealmListItem {
    public static final String FIELD_TITLE = "title";

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String title;
    private String url;
    @SerializedName("url_ogg")
    private String urlOgg;
    private int position;

    @Override
    public long getId() {
        return id;
    }

    public String getUrlOgg() {
        return urlOgg;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long id) {
        gadgetId = id;
    }

    @Override
    public String getListTitle() {
        return title;
    }

    /**
     * Nothing is cascaded, since every field is a primitive or a String and no linked Realm object
     * exists to delete.
     */
    @Override
    public void deleteCascade() {
        // do nothing
    }
}
