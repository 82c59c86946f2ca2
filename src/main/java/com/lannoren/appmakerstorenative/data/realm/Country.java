/*
 * Persists a country record in Realm under a unique id, parsed from JSON through Gson and passed
 * between Android components as a Parcelable. The parcel writer and the Parcel constructor must
 * keep the same field order. The string constants name the stored fields for queries built from
 * field names.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Country extends RealmObject implements Parcelable {
    /**
     * Each constant must equal its field's declared name exactly; renaming a field without
     * updating the constant breaks any Realm query built from the string.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_SEARCH = "nameSearch";

    public static final String FIELD_ISO2 = "iso2";
    public static final String FIELD_PHONE_CODE = "phoneCode";

    @PrimaryKey
    private long id;
    private String name;
    private String nameSearch;
    private String iso2;
    /**
     * Gson fills this from the JSON key phone_code rather than from the field name.
     */
    @SerializedName("phone_code")
    private String phoneCode;

    public Country() {}

    public Country(long id) {
        this.id = id;
    }

    public String getIso2() {
        return iso2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setNameSearch(String nameSearch) {
        this.nameSearch = nameSearch;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public long getId() {
        return id;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one;
        // changing either side alone shifts every later value.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameSearch);
        dest.writeString(this.iso2);
        dest.writeString(this.phoneCode);
    }

    protected Country(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.nameSearch = in.readString();
        this.iso2 = in.readString();
        this.phoneCode = in.readString();
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    /**
     * A named subclass keeps Country as its generic element type at runtime, which a bare
     * ArrayList<Country> cannot.
     */
    public static class CountryList extends ArrayList<Country> {

    }
}
