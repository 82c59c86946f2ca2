/*
 * Holds a social login's provider, user id and token, and can pass through an Android Parcel
 * between components.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialModel implements Parcelable {
    public String uid;
    public String provider;
    public String token;

    /**
     * Parameter order is provider, uid, token, which differs from the uid, provider, token order
     * used in the Parcel.
     */
    public SocialModel(String provider, String uid, String token) {
        this.provider = provider;
        this.uid = uid;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below must read the three strings in this same order, or the
        // fields swap values.
        dest.writeString(this.uid);
        dest.writeString(this.provider);
        dest.writeString(this.token);
    }

    protected SocialModel(Parcel in) {
        this.uid = in.readString();
        this.provider = in.readString();
        this.token = in.readString();
    }

    public static final Creator<SocialModel> CREATOR = new Creator<SocialModel>() {
        @Override
        public SocialModel createFromParcel(Parcel source) {
            return new SocialModel(source);
        }

        @Override
        public SocialModel[] newArray(int size) {
            return new SocialModel[size];
        }
    };
}
