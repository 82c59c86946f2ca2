/*
 * Declares getter and setter pairs for a user record, from id, email and login through names,
 * address, phone and points to a RealmList of EndUserCustomField entries. Most values are Strings
 * or primitives, while avatar and points link to Photo and Points objects.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.user_realm.Points;

public interface com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long id);

    String realmGet$email();

    void realmSet$email(String email);

    String realmGet$login();

    void realmSet$login(String login);

    String realmGet$firstName();

    void realmSet$firstName(String firstName);

    String realmGet$lastName();

    void realmSet$lastName(String lastName);

    /**
     * female is a boxed Boolean rather than a primitive boolean, so it can hold null as a third
     * state besides true and false.
     */
    Boolean realmGet$female();

    void realmSet$female(Boolean female);

    Photo realmGet$avatar();

    void realmSet$avatar(Photo avatar);

    long realmGet$birth();

    void realmSet$birth(long birth);

    /**
     * birth is a long while birthdateStr is a String, and nothing in these declarations ties the
     * two together.
     */
    String realmGet$birthdateStr();

    void realmSet$birthdateStr(String birthdateStr);

    String realmGet$address();

    void realmSet$address(String address);

    String realmGet$zip();

    void realmSet$zip(String zip);

    String realmGet$city();

    void realmSet$city(String city);

    long realmGet$countryId();

    void realmSet$countryId(long countryId);

    String realmGet$phone();

    void realmSet$phone(String phone);

    String realmGet$contactEmail();

    void realmSet$contactEmail(String contactEmail);

    String realmGet$refLink();

    void realmSet$refLink(String refLink);

    /**
     * This int totalPoints sits beside the Points object from realmGet$points(), which declares
     * its own int totalPoints.
     */
    int realmGet$totalPoints();

    void realmSet$totalPoints(int totalPoints);

    String realmGet$profileAccess();

    void realmSet$profileAccess(String profileAccess);

    boolean realmGet$isTeamMember();

    void realmSet$isTeamMember(boolean isTeamMember);

    int realmGet$locationsCount();

    void realmSet$locationsCount(int locationsCount);

    Points realmGet$points();

    void realmSet$points(Points points);

    RealmList<EndUserCustomField> realmGet$customFields();

    void realmSet$customFields(RealmList<EndUserCustomField> customFields);

    String realmGet$countryName();

    void realmSet$countryName(String countryName);
}
