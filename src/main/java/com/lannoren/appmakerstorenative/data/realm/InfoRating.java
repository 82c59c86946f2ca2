/*
 * Stores one user's rating of an information item as a Realm model that can also be passed between
 * Android components as a Parcelable. Field access goes through the realmGet$/realmSet$ methods of
 * the proxy interface, so a managed proxy reads Realm and a plain object reads its fields.
 * writeToParcel and the Parcel constructor must handle the eight fields in the same order and with
 * the same types. CREATOR rebuilds a plain InfoRating from a Parcel.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_InfoRatingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A user's rating of an information item ("ratings" of an information item; answer of ratings/create.json).
 */
public class InfoRating extends RealmObject implements Parcelable,
        com_lannoren_appmakerstorenative_data_realm_InfoRatingRealmProxyInterface {

    private long id;
    @SerializedName("item_id")
    private long itemId;
    @SerializedName("user_id")
    private long userId;
    private String name;
    private int rate;
    private String comment;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("is_confirmed")
    private boolean isConfirmed;

    public InfoRating() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public int getRate() {
        return realmGet$rate();
    }

    public String getComment() {
        return realmGet$comment();
    }

    /**
     * @return the creation time in seconds
     */
    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: id, itemId, userId, name, rate, comment, createdAt,
        // isConfirmed. The Parcel constructor reads them back in exactly this order, so a new
        // field must go at the same position in both places.
        dest.writeLong(realmGet$id());
        dest.writeLong(realmGet$itemId());
        dest.writeLong(realmGet$userId());
        dest.writeString(realmGet$name());
        dest.writeInt(realmGet$rate());
        dest.writeString(realmGet$comment());
        dest.writeLong(realmGet$createdAt());
        // The flag is sent as one byte, 1 for true and 0 for false. A confirmed rating writes 1,
        // and the reader turns 1 != 0 back into true.
        dest.writeByte(realmGet$isConfirmed() ? (byte) 1 : (byte) 0);
    }

    protected InfoRating(Parcel in) {
        // An object built by CREATOR is a plain InfoRating, not a proxy, so this step is skipped
        // and the setters below fill the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$itemId(in.readLong());
        realmSet$userId(in.readLong());
        realmSet$name(in.readString());
        realmSet$rate(in.readInt());
        realmSet$comment(in.readString());
        realmSet$createdAt(in.readLong());
        realmSet$isConfirmed(in.readByte() != 0);
    }

    /**
     * Android looks up this static field by name to rebuild InfoRating objects, or arrays of them,
     * from a Parcel.
     */
    public static final Creator<InfoRating> CREATOR = new Creator<InfoRating>() {
        @Override
        public InfoRating createFromParcel(Parcel source) {
            return new InfoRating(source);
        }

        @Override
        public InfoRating[] newArray(int size) {
            return new InfoRating[size];
        }
    };

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public long realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$itemId(long value) {
        this.itemId = value;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(long value) {
        this.userId = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public int realmGet$rate() {
        return rate;
    }

    @Override
    public void realmSet$rate(int value) {
        this.rate = value;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$comment(String value) {
        this.comment = value;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    @Override
    public boolean realmGet$isConfirmed() {
        return isConfirmed;
    }

    @Override
    public void realmSet$isConfirmed(boolean value) {
        this.isConfirmed = value;
    }
}
