/*
 * Carries a user's profile as JSON through Gson, with @SerializedName supplying the snake_case
 * keys. Callers fill it through setters, and Gson leaves null fields out of its output by default,
 * so any field left unset is simply not sent. Three getters expose the referral link, profile
 * access and permission role.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class LoginUser {

    @SerializedName("referral_link")
    private String refLink;

    @SerializedName("permission_role")
    private String permissionRole;

    private String login;
    private String password;
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String address;
    private String zip;
    private String city;
    private String phone;
    private String birthdate;
    private Boolean female;
    @SerializedName("contact_email")
    private String contactEmail;
    @SerializedName("country_id")
    private Long countryId;
    @SerializedName("privacy_policy_accepted")
    private Boolean privacyPolicyAccepted;
    /**
     * Each SocialModel becomes one element of the "authentications_attributes" JSON array,
     * carrying uid, provider and token.
     */
    @SerializedName("authentications_attributes")
    private List<SocialModel> socialModelsList;
    /**
     * Gson writes the Long keys as strings in a JSON object, so id 5 with value "blue" becomes
     * {"5":"blue"}.
     */
    @SerializedName("custom_fields")
    private Map<Long, String> customFields;
    @SerializedName("profile_image")
    private String profileImage;
    /**
     * Sent and read under the "dog_pal_profile" key; the PROFILE_ACCESS_* constants are plain
     * strings that can be passed to setProfileAccess.
     */
    @SerializedName("dog_pal_profile")
    private String profileAccess;

    public String getRefLink() {
        return refLink;
    }

    public void setRefLink(String refLink) {
        this.refLink = refLink;
    }

    public void setProfileAccess(String profileAccess) {
        this.profileAccess = profileAccess;
    }

    public String getProfileAccess() {
        return profileAccess;
    }

    /**
     * Static fields are skipped by Gson by default, so these constants never appear in the
     * serialized user.
     */
    public static final String PROFILE_ACCESS_PUBLIC = "public";
    public static final String PROFILE_ACCESS_FOLLOWERS_ONLY = "followers_only";
    public static final String PROFILE_ACCESS_PRIVATE = "private";



    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show up in the next
     * serialization.
     */
    public void setCustomFields(Map<Long, String> customValues) {
        this.customFields = customValues;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setFemale(Boolean female) {
        this.female = female;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setPrivacyPolicyAccepted(Boolean privacyPolicyAccepted) {
        this.privacyPolicyAccepted = privacyPolicyAccepted;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    /**
     * Keeps the caller's list reference; an empty list serializes as an empty array, while null
     * leaves the key out.
     */
    public void setSocialModelsList(List<SocialModel> socialModelsList) {
        this.socialModelsList = socialModelsList;
    }

    public String getPermissionRole() {
        return permissionRole;
    }

    public void setPermissionRole(String permissionRole) {
        this.permissionRole = permissionRole;
    }
}
