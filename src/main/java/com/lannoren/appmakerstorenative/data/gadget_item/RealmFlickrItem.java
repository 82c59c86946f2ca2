/*
 * Holds one Flickr entry of a gadget as a Realm row, filled by Gson, with the JSON keys data_type
 * and photoset_id landing in camel-case fields. The same object can be passed between Android
 * components as a Parcelable, and its title is what it shows as its list title.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFlickrItem extends RealmObject implements RealmItem, RealmListItem, Parcelable {
    public static final String PHOTOSET = "photoset";

    /**
     * Realm primary key, so ids must be unique within the table; no setter exists here, so the
     * value comes from Gson or from a parcel.
     */
    @PrimaryKey
    private long id;
    /**
     * Owning gadget's id, assigned through setGadgetId.
     */
    private long gadgetId;

    private String title;
    private String url;
    @SerializedName("data_type")
    private String dataType;
    @SerializedName("photoset_id")
    private String photosetId;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDataType() {
        return dataType;
    }

    public String getPhotosetId() {
        return photosetId;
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

    @Override
    public String getListTitle() {
        return title;
    }

    /**
     * Nothing to cascade: the row holds only scalar fields and links no other Realm objects.
     */
    @Override
    public void deleteCascade() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two longs and then four strings; the Parcel constructor must read them back in
     * exactly this order, or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.gadgetId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.dataType);
        dest.writeString(this.photosetId);
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public RealmFlickrItem() {
    }

    protected RealmFlickrItem(Parcel in) {
        this.id = in.readLong();
        this.gadgetId = in.readLong();
        this.title = in.readString();
        this.url = in.readString();
        this.dataType = in.readString();
        this.photosetId = in.readString();
    }

    public static final Creator<RealmFlickrItem> CREATOR = new Creator<RealmFlickrItem>() {
        @Override
        public RealmFlickrItem createFromParcel(Parcel source) {
            return new RealmFlickrItem(source);
        }

        @Override
        public RealmFlickrItem[] newArray(int size) {
            return new RealmFlickrItem[size];
        }
    };
}
