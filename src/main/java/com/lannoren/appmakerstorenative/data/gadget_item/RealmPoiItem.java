/*
 * Realm entity for a point of interest within a gadget: identity, contact and social details with
 * per-channel on/off flags, a location given by latitude, longitude and radius, and two linked
 * Photo images. Gson fills it from JSON using the snake_case keys in @SerializedName, Realm stores
 * it keyed by id, and Parcelable support copies every field through a Parcel. deleteCascade hands
 * both images over for removal together with the item.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPoiItem extends RealmObject implements RealmItem, RealmListItem, Parcelable {
    @PrimaryKey
    private long id;
    private long gadgetId;
    @SerializedName("push_page")
    private String pushPage;
    /**
     * Six boolean flags follow, each read from an *_isactive JSON key; each one is written to a
     * Parcel as a single byte.
     */
    @SerializedName("call_isactive")
    private boolean callIsActive;
    @SerializedName("youtube_isactive")
    private boolean youtubeIsActive;
    @SerializedName("qr_isactive")
    private boolean qrIsActive;
    @SerializedName("contact_isactive")
    private boolean contactIsActive;
    @SerializedName("sms_isactive")
    private boolean smsIsActive;
    @SerializedName("facebook_isactive")
    private boolean facebookIsActive;
    @SerializedName("youtube_url")
    private String youtubeUrl;
    @SerializedName("facebook_url")
    private String facebookUrl;
    @SerializedName("call_phone")
    private String callPhone;
    @SerializedName("sms_phone")
    private String smsPhone;
    @SerializedName("country")
    private String country;
    @SerializedName("city")
    private String city;
    @SerializedName("email")
    private String email;
    @SerializedName("address")
    private String address;
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    private String name;
    @SerializedName("notification")
    private String notification;
    /**
     * Longitude comes before latitude here, and writeToParcel keeps that same order.
     */
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    /**
     * Both images are linked Photo objects, so deleteCascade passes them on and the Parcel code
     * writes them as nested Parcelables.
     */
    @SerializedName("qr_image")
    private Photo qrImage;
    @SerializedName("logo")
    private Photo logo;
    @SerializedName("radius")
    private float radius;

    /**
     * Holds the same text as the name field's name, so code can refer to that field by string.
     */
    public static final String FIELD_NAME = "name";

    public long getGadgetId() {
        return gadgetId;
    }

    public String getPushPage() {
        return pushPage;
    }

    public boolean isCallIsActive() {
        return callIsActive;
    }

    public boolean isYoutubeIsActive() {
        return youtubeIsActive;
    }

    public boolean isQrIsActive() {
        return qrIsActive;
    }

    public boolean isContactIsActive() {
        return contactIsActive;
    }

    public boolean isSmsIsActive() {
        return smsIsActive;
    }

    public boolean isFacebookIsActive() {
        return facebookIsActive;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getNotification() {
        return notification;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getRadius() {
        return radius;
    }

    public Photo getQrImage() {
        return qrImage;
    }

    public Photo getLogo() {
        return logo;
    }

    @Override
    public String getListTitle() {
        return name;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Passes qrImage and then logo to RealmUtils.deleteNotNull, so both linked Photo objects are
     * handed over for removal with this POI.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(qrImage);
        RealmUtils.deleteNotNull(logo);
    }

    public RealmPoiItem() {
    }

    /**
     * A value of 0 means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is a contract with the Parcel constructor: two longs, one string, six flag
     * bytes, eleven strings, two doubles, a float and then two Parcelables. Reordering any write
     * without the matching read shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.gadgetId);
        dest.writeString(this.pushPage);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.callIsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.youtubeIsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.qrIsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.contactIsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.smsIsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.facebookIsActive ? (byte) 1 : (byte) 0);
        dest.writeString(this.youtubeUrl);
        dest.writeString(this.facebookUrl);
        dest.writeString(this.callPhone);
        dest.writeString(this.smsPhone);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeString(this.notification);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeFloat(this.radius);
        // writeParcelable stores each Photo together with its class name, so readParcelable can
        // recreate it later.
        dest.writeParcelable(this.qrImage, flags);
        dest.writeParcelable(this.logo, flags);
    }

    /**
     * Mirrors writeToParcel read for read, so any change to one side must be made on the other.
     */
    protected RealmPoiItem(Parcel in) {
        this.id = in.readLong();
        this.gadgetId = in.readLong();
        this.pushPage = in.readString();
        this.callIsActive = in.readByte() != 0;
        this.youtubeIsActive = in.readByte() != 0;
        this.qrIsActive = in.readByte() != 0;
        this.contactIsActive = in.readByte() != 0;
        this.smsIsActive = in.readByte() != 0;
        this.facebookIsActive = in.readByte() != 0;
        this.youtubeUrl = in.readString();
        this.facebookUrl = in.readString();
        this.callPhone = in.readString();
        this.smsPhone = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.email = in.readString();
        this.address = in.readString();
        this.description = in.readString();
        this.name = in.readString();
        this.notification = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.radius = in.readFloat();
        // Photo's class loader is passed so that readParcelable can find the Photo class when
        // unpacking the nested images.
        this.qrImage = in.readParcelable(Photo.class.getClassLoader());
        this.logo = in.readParcelable(Photo.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild POIs from a Parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<RealmPoiItem> CREATOR = new Parcelable.Creator<RealmPoiItem>() {
        @Override
        public RealmPoiItem createFromParcel(Parcel source) {
            return new RealmPoiItem(source);
        }

        @Override
        public RealmPoiItem[] newArray(int size) {
            return new RealmPoiItem[size];
        }
    };
}
