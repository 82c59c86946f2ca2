/*
 * Declares Realm get/set accessor pairs for a rating entry, which links to an item and a user
 * through their long identifiers.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_InfoRatingRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$itemId();
    public void realmSet$itemId(long value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The rating is a plain int, and these accessors enforce no range on it.
     */
    public int realmGet$rate();
    public void realmSet$rate(int value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public boolean realmGet$isConfirmed();
    public void realmSet$isConfirmed(boolean value);
}
