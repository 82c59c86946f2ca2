/*
 * Declares the Realm field accessors for a stored tweet response: a numeric id, creation-time and
 * text strings, and links to TwitterUser and RetweetedStatus objects.
 */
package io.realm;

import com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser;

public interface com_lannoren_appmakerstorenative_gadgets_twitter_realm_TwitterResponseRealmProxyInterface {
    /**
     * The id is held as a primitive long, so it can never be null.
     */
    public long realmGet$idStr();
    public void realmSet$idStr(long value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public TwitterUser realmGet$user();
    public void realmSet$user(TwitterUser value);
    public RetweetedStatus realmGet$retweetedStatus();
    public void realmSet$retweetedStatus(RetweetedStatus value);
}
