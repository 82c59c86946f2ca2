/*
 * Realm-stored record of a message and state, with creation and update times read from snake_case
 * JSON keys through Gson.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GroupStatus extends RealmObject {

    public String message;

    public String state;

    @SerializedName("created_at")
    public String created;

    @SerializedName("updated_at")
    public String updated;
}
