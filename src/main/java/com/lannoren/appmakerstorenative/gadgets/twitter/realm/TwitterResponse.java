/*
 * Realm model of one tweet as Gson parses it from a timeline response: its id, text, creation time
 * string, author and, for a retweet, the original tweet. The nested list class gives Gson a
 * concrete type to read a JSON array of tweets into.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class TwitterResponse extends RealmObject {
    /**
     * Dotted path through the linked user, so a Realm query on tweets can filter by author screen
     * name.
     */
    public static final String FIELD_USER_SCREEN_NAME = "user.screenName";

    /**
     * The id_str value is read into a long that is the primary key, so Realm stores each tweet id
     * once.
     */
    @SerializedName("id_str")
    @PrimaryKey
    private long idStr;
    private String text;
    @SerializedName("created_at")
    private String createdAt;
    private TwitterUser user;
    @SerializedName("retweeted_status")
    private RetweetedStatus retweetedStatus;

    public long getIdStr() {
        return idStr;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public TwitterUser getUser() {
        return user;
    }

    public RetweetedStatus getRetweetedStatus() {
        return retweetedStatus;
    }

    public static class TwitterResponseList extends ArrayList<TwitterResponse> {}
}
