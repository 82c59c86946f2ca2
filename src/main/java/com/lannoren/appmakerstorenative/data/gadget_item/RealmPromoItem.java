/*
 * Stores one promo entry with Realm: an id key, the owning gadget's id, a description and a linked
 * Photo, whose original and large variants the null-checking getters expose.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPromoItem extends RealmObject implements RealmItem {
    @PrimaryKey
    private long id;

    private long gadgetId;

    private String description;
    private Photo photo;

    @Override
    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getOriginalPhoto() {
        return photo != null ? photo.getOriginal() : null;
    }

    public String getLargePhoto() {
        return photo != null ? photo.getLarge() : null;
    }

    @Override
    public void deleteCascade() {
        // Passes the linked photo to RealmUtils.deleteNotNull, so that removing the item also
        // reaches the Photo it owns.
        RealmUtils.deleteNotNull(photo);
    }

    @Override
    public void setGadgetId(long id) {
        gadgetId = id;
    }
}
