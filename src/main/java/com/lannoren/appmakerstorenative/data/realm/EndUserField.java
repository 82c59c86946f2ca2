/*
 * Realm model pairing a field key with an is_obligatory flag from JSON; FIELD_KEY names the key
 * field for string-based queries.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class EndUserField extends RealmObject {
    public static final String FIELD_KEY = "key";

    @SerializedName("is_obligatory")
    private boolean isObligatory;
    private String key;

    public EndUserField() {
    }

    public boolean isObligatory() {
        return isObligatory;
    }

    public String getKey() {
        return key;
    }
}
