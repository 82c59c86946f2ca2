/*
 * Holds one QR-code entry stored with Realm, keyed by id and tied to a gadget through gadgetId. It
 * carries a type, a linked image Photo and text fields for link, email, phone and SMS content. It
 * can appear in lists under its name and can be passed between Android components as a Parcelable,
 * with writeToParcel and the Parcel constructor mirroring each other field by field.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmQrcodeItem extends RealmObject implements RealmItem, RealmListItem, Parcelable {
    /**
     * Holds the persisted name of the name field, for code that refers to that field by string.
     */
    public static final String FIELD_NAME = "name";

    @PrimaryKey
    private long id;
    private long gadgetId;
    private String type;
    private String description;
    private Photo image;
    private String name;
    private String link;
    private String email;
    private String text;
    private String phone;
    /**
     * Gson reads this from the JSON key sms_text instead of the field name, and smsPhone below
     * likewise uses sms_phone.
     */
    @SerializedName("sms_text")
    private String smsText;
    @SerializedName("sms_phone")
    private String smsPhone;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public Photo getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getEmail() {
        return email;
    }

    public String getText() {
        return text;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsText() {
        return smsText;
    }

    public String getSmsPhone() {
        return smsPhone;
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
    public void deleteCascade() {
        // Passes the linked image to RealmUtils.deleteNotNull when the item's owned data is
        // removed.
        RealmUtils.deleteNotNull(image);
    }

    @Override
    public String getListTitle() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, because a
        // field added, removed or moved on one side only shifts every later read and corrupts the
        // restored item.
        dest.writeLong(this.id);
        dest.writeLong(this.gadgetId);
        dest.writeString(this.type);
        dest.writeString(this.description);
        // The image is written as a nested Parcelable, so Photo must implement Parcelable, and a
        // null image is written as null and read back as null.
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.name);
        dest.writeString(this.link);
        dest.writeString(this.email);
        dest.writeString(this.text);
        dest.writeString(this.phone);
        dest.writeString(this.smsText);
        dest.writeString(this.smsPhone);
    }

    public RealmQrcodeItem() {
    }

    protected RealmQrcodeItem(Parcel in) {
        this.id = in.readLong();
        this.gadgetId = in.readLong();
        this.type = in.readString();
        this.description = in.readString();
        // Photo's class loader lets the Parcel find the Photo creator when the item is rebuilt.
        this.image = in.readParcelable(Photo.class.getClassLoader());
        this.name = in.readString();
        this.link = in.readString();
        this.email = in.readString();
        this.text = in.readString();
        this.phone = in.readString();
        this.smsText = in.readString();
        this.smsPhone = in.readString();
    }

    /**
     * Android calls this to rebuild single items and arrays of items from a Parcel.
     */
    public static final Parcelable.Creator<RealmQrcodeItem> CREATOR = new Parcelable.Creator<RealmQrcodeItem>() {
        @Override
        public RealmQrcodeItem createFromParcel(Parcel source) {
            return new RealmQrcodeItem(source);
        }

        @Override
        public RealmQrcodeItem[] newArray(int size) {
            return new RealmQrcodeItem[size];
        }
    };
}
