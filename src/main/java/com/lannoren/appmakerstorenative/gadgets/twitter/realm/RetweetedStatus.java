/*
 * Realm model of the original tweet inside a retweet, keeping its creation time string and its
 * author; Gson fills createdAt from the created_at key.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RetweetedStatus extends RealmObject {

    @SerializedName("created_at")
    private String createdAt;

    private TwitterUser user;


    public String getCreatedAt() {
        return createdAt;
    }

    public TwitterUser getUser() {
        return user;
    }
}
