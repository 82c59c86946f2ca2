/*
 * Holds user profile fields that Gson reads from JSON by reflection into private fields, with
 * @SerializedName mapping snake_case keys such as "first_name" onto camelCase fields. There are no
 * setters, so values come only from deserialization and are read through getters. The picture URL
 * sits two objects deep, under "picture" then "data", and Picture.getUrl walks that path.
 */
package com.lannoren.appmakerstorenative.data.entity.fb;

import com.google.gson.annotations.SerializedName;

public class FacebookUser {

    private String link;
    private String about;
    private String email;
    private String birthday;
    private String gender;
    private String locale;
    private String username;
    private Boolean verified;
    private Picture picture;

    @SerializedName("relationship_status")
    private String relationshipStatus;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("hometown")
    private String hometownAsString;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLink() {
        return link;
    }

    public String getAbout() {
        return about;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getGender() {
        return gender;
    }

    public String getLocale() {
        return locale;
    }

    public String getUsername() {
        return username;
    }

    public Picture getPicture() {
        return picture;
    }

    public String getHometownAsString() {
        return hometownAsString;
    }

    /**
     * Returns the same field as getHometownAsString; both read the "hometown" key.
     */
    public String getHometownName() {
        return hometownAsString;
    }

    public static class Picture {

        Data data;

        /**
         * Yields null instead of throwing when the "data" object was absent from the JSON.
         */
        public String getUrl() {
            return data != null ? data.url : null;
        }
    }

    public static class Data {
        private String url;

        @SerializedName("is_silhouette")
        private Boolean isSilhouette;
    }
}
