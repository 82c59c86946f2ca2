/*
 * Declares the Realm field accessors for a stored retweeted status: a creation-time string and a
 * linked TwitterUser.
 */
package io.realm;

import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser;

public interface com_lannoren_appmakerstorenative_gadgets_twitter_realm_RetweetedStatusRealmProxyInterface {
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public TwitterUser realmGet$user();
    public void realmSet$user(TwitterUser value);
}
