/*
 * Realm model for a titled order field read from JSON, where is_obligatory marks whether it must
 * be filled; with no primary key, Realm does not enforce unique ids here.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CustomOrderField extends RealmObject {
    private long id;
    private String title;
    @SerializedName("is_obligatory")
    private boolean isObligatory;

    public CustomOrderField() {}

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isObligatory() {
        return isObligatory;
    }
}
