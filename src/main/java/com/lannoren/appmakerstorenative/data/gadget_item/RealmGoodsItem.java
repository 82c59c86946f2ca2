/*
 * Keeps one goods entry of a gadget as a Realm row: name, description, link and an attached Photo.
 * Its name doubles as the list title, and deleting it also hands the photo to RealmUtils for
 * removal. It can travel between Android components as a Parcelable, with the photo nested through
 * writeParcelable.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmGoodsItem extends RealmObject implements RealmItem, RealmListItem, Parcelable {
    /**
     * Equals the name field's name, for use as a field name in Realm queries.
     */
    public static final String FIELD_NAME = "name";

    @PrimaryKey
    private long id;
    private long gadgetId;

    private String name;
    private String description;
    private String link;
    private Photo photo;

    @Override
    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public Photo getPhoto() {
        return photo;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Removes the owned Photo through RealmUtils.deleteNotNull; run it before the item itself is
     * deleted, since a deleted Realm object's fields can no longer be read.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(photo);
    }

    @Override
    public String getListTitle() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order id, name, description, link, photo, gadgetId differs from the field order; the
     * Parcel constructor reads the same sequence, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.link);
        dest.writeParcelable(this.photo, flags);
        dest.writeLong(this.gadgetId);
    }

    public RealmGoodsItem() {
    }

    protected RealmGoodsItem(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.link = in.readString();
        // Photo's class loader is passed so the nested parcelable can be recreated.
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.gadgetId = in.readLong();
    }

    public static final Creator<RealmGoodsItem> CREATOR = new Creator<RealmGoodsItem>() {
        @Override
        public RealmGoodsItem createFromParcel(Parcel source) {
            return new RealmGoodsItem(source);
        }

        @Override
        public RealmGoodsItem[] newArray(int size) {
            return new RealmGoodsItem[size];
        }
    };
}
