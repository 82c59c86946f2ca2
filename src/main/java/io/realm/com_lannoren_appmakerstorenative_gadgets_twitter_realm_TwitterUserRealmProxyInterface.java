/*
 * Declares the Realm get and set accessors for a stored user's three string fields: name, screen
 * name and profile image URL.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_gadgets_twitter_realm_TwitterUserRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$screenName();
    public void realmSet$screenName(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
}
