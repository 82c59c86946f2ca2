/*
 * Stores the URLs of one image in four variants (original, large, small, tablet) as a Realm object
 * that can also travel between Android components as a Parcelable. Readers go through the
 * realmGet$ accessors, and getTablet falls back to the original URL. isJpg decides the file type
 * from the path of the large URL. The Parcel constructor and writeToParcel move the four strings
 * in one fixed order.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.net.URI;
import java.net.URISyntaxException;

public class Photo extends RealmObject implements Parcelable, com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxyInterface{

    private String original;
    private String large;
    private String small;
    private String tablet;

    public String getLarge() {
        return realmGet$large();
    }

    public String getOriginal() {
        return realmGet$original();
    }

    public String getSmall() {
        return realmGet$small();
    }

    public String getTablet() {
        // With no tablet URL set, the original URL is returned, so the result is null only when
        // both are null.
        return realmGet$tablet() == null ? realmGet$original() : realmGet$tablet();
    }

    public boolean isJpg(){
        if (realmGet$large() != null) {
            try {
                URI uri = new URI(realmGet$large());
                String path = uri.getRawPath();
                if (path.endsWith(".jpg") || path.endsWith("jpeg")) {
                    return true;
                }
                return false;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return false;
            }
        }else{
            return false;
        }
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel p) {
            return new Photo(p);
        }

        @Override
        public Photo[] newArray(int i) {
            return new Photo[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order original, large, small, tablet must match the read order in the Parcel
     * constructor, or the values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$original());
        dest.writeString(realmGet$large());
        dest.writeString(realmGet$small());
        dest.writeString(realmGet$tablet());
    }

    /**
     * Injects any proxy context first, then assigns through realmSet$ in the same sequence that
     * writeToParcel used.
     */
    protected Photo(Parcel p){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$original(p.readString());
        realmSet$large(p.readString());
        realmSet$small(p.readString());
        realmSet$tablet(p.readString());
    }

    public Photo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$large() {
        return large;
    }

    @Override
    public String realmGet$original() {
        return original;
    }

    @Override
    public String realmGet$small() {
        return small;
    }

    @Override
    public String realmGet$tablet() {
        return tablet;
    }

    @Override
    public void realmSet$large(String large) {
        this.large = large;
    }

    @Override
    public void realmSet$original(String original) {
        this.original = original;
    }

    @Override
    public void realmSet$small(String small) {
        this.small = small;
    }

    @Override
    public void realmSet$tablet(String tablet) {
        this.tablet = tablet;
    }
}
