/*
 * Realm model of a tweet author, keyed by screen name, holding display name and profile image URL
 * mapped from Twitter's snake_case JSON keys.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TwitterUser extends RealmObject {
    /**
     * Field name for Realm queries on this class; TwitterResponse prefixes it with "user." to
     * reach it from a tweet.
     */
    public static final String FIELD_USER_SCREEN_NAME = "screenName";


    private String name;

    @PrimaryKey
    @SerializedName("screen_name")
    private String screenName;

    @SerializedName("profile_image_url")
    private String profileImageUrl;

    public TwitterUser() {
    }

    public TwitterUser(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Sets no screen name, so the primary key of this instance stays null.
     */
    public TwitterUser(String name, String profileImageUrl) {
        this.name = name;
        this.profileImageUrl = profileImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
