/*
 * Realm entity for one photo entry of a gadget, carrying a name, a description, a display position
 * and a linked Photo. Through the RealmListItem contract it shows its name as the list title.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPhotoItem extends RealmObject implements RealmItem, RealmListItem {

    /**
     * Realm primary key, so each stored photo item has a distinct id.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String description;
    private Photo photo;
    /**
     * Id of the owning gadget; callers set it through setGadgetId.
     */
    private long gadgetId;
    private int position;

    public RealmPhotoItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getDescription() {
        return description;
    }

    public int getPosition() {
        return position;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Passes the linked Photo to RealmUtils.deleteNotNull so it is handed over for removal
     * together with this item.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(photo);
    }

    /**
     * Lists show the photo's name as its title.
     */
    @Override
    public String getListTitle() {
        return name;
    }
}
