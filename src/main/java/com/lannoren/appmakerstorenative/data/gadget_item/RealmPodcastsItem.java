/*
 * Realm entity for one podcast entry of a gadget, holding a title and a URL, that can also travel
 * inside an Android Parcel. writeToParcel and the Parcel constructor move the four fields in one
 * fixed order. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPodcastsItem extends RealmObject implements RealmItem, RealmListItem, Parcelable {
    @PrimaryKey
    private long id;
    private String title;
    private String url;
    private long gadgetId;

    /**
     * Holds the same text as the title field's name, so code can refer to that field by string.
     */
    public static final String FIELD_TITLE = "title";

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

    /**
     * No linked Realm objects are held here, so there is nothing extra to remove.
     */
    @Override
    public void deleteCascade() {

    }

    @Override
    public String getListTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, title, url and gadgetId in that order. The Parcel constructor must read them back
     * in exactly this order and with the same types, or fields receive each other's values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeLong(this.gadgetId);
    }

    public RealmPodcastsItem() {
    }

    /**
     * Reads the four values in the same sequence writeToParcel wrote them.
     */
    protected RealmPodcastsItem(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.url = in.readString();
        this.gadgetId = in.readLong();
    }

    /**
     * Android looks up this static CREATOR to rebuild items from a Parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<RealmPodcastsItem> CREATOR = new Parcelable.Creator<RealmPodcastsItem>() {
        @Override
        public RealmPodcastsItem createFromParcel(Parcel source) {
            return new RealmPodcastsItem(source);
        }

        @Override
        public RealmPodcastsItem[] newArray(int size) {
            return new RealmPodcastsItem[size];
        }
    };
}
