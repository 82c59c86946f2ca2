/*
 * Photo record that is stored in Realm and passed between fragments as a Parcelable. parentId
 * links cached rows to their gadget and is used for querying and clearing them.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class FlickrItem extends RealmObject implements Parcelable {

    private String title;

    private String urlImage;

    private String urlSmallImage;

    private String nickname;

    private long parentId;


    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public FlickrItem() {
    }

    public FlickrItem(long parentId, String title, String urlImage, String urlSmallImage, String nickname) {
        this.parentId = parentId;
        this.title = title;
        this.urlImage = urlImage;
        this.urlSmallImage = urlSmallImage;
        this.nickname = nickname;
    }

    /**
     * Leaves urlSmallImage null, which makes grid cells load urlImage instead.
     */
    public FlickrItem(long parentId, String title, String urlImage, String nickname) {
        this.parentId = parentId;
        this.title = title;
        this.urlImage=urlImage;
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlSmallImage() {
        return urlSmallImage;
    }

    public String getNickname() {
        return nickname;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the four strings, in this order, and the Parcel constructor must read them back
     * in the same order. parentId is not carried, so parceled copies get 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(urlImage);
        dest.writeString(urlSmallImage);
        dest.writeString(nickname);
    }

    /**
     * Reached only through CREATOR when unparceling.
     */
    private FlickrItem(Parcel parcel) {
        title = parcel.readString();
        urlImage = parcel.readString();
        urlSmallImage = parcel.readString();
        nickname = parcel.readString();
    }

    public static final Creator<FlickrItem> CREATOR = new Creator<FlickrItem>() {
        public FlickrItem createFromParcel(Parcel source) {
            return new FlickrItem(source);
        }

        public FlickrItem[] newArray(int size) {
            return new FlickrItem[size];
        }
    };
}
