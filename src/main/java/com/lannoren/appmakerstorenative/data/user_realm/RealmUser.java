/*
 * Realm-stored profile of the signed-in user, mapped from JSON by Gson, with a process-wide
 * in-memory copy in sUser. updateUser caches the new user and passes the signed-out session token
 * to its id through SessionToken. It then deletes the stored user with its points and avatar and
 * inserts the new one, all in one transaction. getUser returns the cache or, when that is empty,
 * loads a detached copy of the first stored user. clear drops only the cache, so the next getUser
 * reloads the user from storage.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import javax.annotation.Nullable;

public class RealmUser extends RealmObject {

    @PrimaryKey private long id;
    private String login;
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String address;
    private String city;
    private String zip;
    private String phone;
    private Photo avatar;
    @SerializedName("is_team_member") private boolean isTeamMember;
    @SerializedName("locations_count") private int locationsCount;

    @Ignore @SerializedName("sms_confirmation") private boolean smsConfirmation;
    @Ignore @SerializedName("authentications") private List<SocialModel> socialModelsList;
    @Ignore private String token;
    @SerializedName("custom_fields")
    private RealmList<EndUserCustomField> customFields;

    @SerializedName("country_id")
    private long countryId;
    private long birth;

    /**
     * Gson reads the birthdate key as text into this field; birth has no SerializedName, so it is
     * mapped from a key with its own name.
     */
    @SerializedName("birthdate")
    private String birthdateStr;

    /**
     * Boxed so that null can mean the value was not given, apart from true and false.
     */
    private Boolean female;
    @SerializedName("contact_email")
    private String contactEmail;

    @Ignore private Country country;

    @Ignore private String password;

    /**
     * Shared cache for getUser; it holds an unmanaged object, so it stays readable after any Realm
     * is closed.
     */
    @Ignore private static RealmUser sUser;
    @SerializedName("referral_link") private String refLink;
    @SerializedName("dog_pal_profile") private String profileAccess;
    private String countryName;

    private Points points;
    @SerializedName("total_points") private int totalPoints;


    public static void updateUser(final RealmUser user) {
        // Set before the token step so that later SessionToken calls, which take the user id from
        // getUser, already see this user.
        sUser = user;
        SessionToken.assignSessionTokenToUser(user);

        Realm realm = RealmUtils.getUserRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deleting the old user first keeps at most one stored user, which getUser relies
                // on when it takes the first match, and it removes that user's points and avatar
                // instead of leaving them behind.
                RealmUser dbUser = realm.where(RealmUser.class).findFirst();

                if (dbUser != null) {
                    dbUser.deleteCascade();
                }

                // The passed object stays unmanaged, so the cached reference remains valid after
                // the Realm below is closed.
                realm.insertOrUpdate(user);
            }
        });
        realm.close();
    }


    @Nullable
    public static RealmUser getUser() {
        // A missing stored user is not cached, so every call queries again until a user is saved.
        if (sUser == null) {
            Realm realm = RealmUtils.getUserRealm();
            RealmUser user = realm.where(RealmUser.class).findFirst();
            if (user != null) {
                // copyFromRealm detaches the object so it can still be read after realm.close().
                sUser = realm.copyFromRealm(user);
            }
            realm.close();
        }

        return sUser;
    }


    public static boolean isUserTeamMember() {
        // The second getUser call returns the value cached by the first.
        return getUser() != null && getUser().isTeamMember();
    }


    /**
     * Needs a managed object inside a write transaction; points and avatar are removed before the
     * user because a deleted object's fields can no longer be read.
     */
    public void deleteCascade() {
        if (points != null) {
            points.deleteCascade();
        }

        RealmUtils.deleteNotNull(avatar);
        deleteFromRealm();
    }


    /**
     * Stored data stays; only the cache is emptied.
     */
    public static void clear() {
        sUser = null;
    }


    public RealmUser() {}


    /**
     * Joins the names with one space when both are non-empty: Ann and Lee give Ann Lee, an empty
     * first name gives Lee alone, and an empty last name gives Ann alone. When both are empty,
     * lastName is returned as it is, null or empty.
     */
    public String getFullName() {
        String fullName = firstName;

        if (TextUtils.isEmpty(firstName)) {
            fullName = lastName;
        } else if (!TextUtils.isEmpty(lastName)) {
            fullName += " " + lastName;
        }

        return fullName;
    }


    public String getRefLink() {
        return refLink;
    }


    public void setRefLink(String refLink) {
        this.refLink = refLink;
    }


    public String getProfileAccess() {
        return profileAccess;
    }


    public boolean isSmsConfirmation() {
        return smsConfirmation;
    }


    public List<SocialModel> getSocialModelsList() {
        return socialModelsList;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getToken() {
        return token;
    }

    public String getLogin() {
        return login;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public Photo getAvatar() {
        return avatar;
    }

    public boolean isTeamMember() {
        return isTeamMember;
    }

    public long getId() {
        return id;
    }

    public int getLocationsCount() {
        return locationsCount;
    }


    /**
     * Realm rejects a primary-key change on a managed object, so set this only on unmanaged
     * instances.
     */
    public void setId(long id) {
        this.id = id;
    }

    public RealmList<EndUserCustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(RealmList<EndUserCustomField> customFields) {
        this.customFields = customFields;
    }

    public long getBirth() {
        return birth;
    }

    public String getBirthdateStr() {
        return birthdateStr;
    }

    public Boolean isFemale() {
        return female;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public long getCountryId() {
        return countryId;
    }

    public Country getCountry() {
        return country;
    }

    public String getPassword() {
        return password;
    }

    public Points getPoints() {
        return points;
    }


    public void setPoints(Points points) {
        this.points = points;
    }


    public int getTotalPoints() {
        return totalPoints;
    }


    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }


    public void setTeamMember(boolean teamMember) {
        isTeamMember = teamMember;
    }

    public void setLocationsCount(int locationsCount) {
        this.locationsCount = locationsCount;
    }

    public void setLogin(String login) {
        this.login = login;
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

    public void setAvatar(Photo avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setBirthdateStr(String birthdateStr) {
        this.birthdateStr = birthdateStr;
    }

    public void setFemale(Boolean female) {
        this.female = female;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocialModelsList(List<SocialModel> socialModelsList) {
        this.socialModelsList = socialModelsList;
    }
}
