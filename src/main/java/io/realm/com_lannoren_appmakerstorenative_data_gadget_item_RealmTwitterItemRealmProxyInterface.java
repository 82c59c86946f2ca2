/*
 * Declares paired accessors for a twitter item's two primitive long keys and its username String.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmTwitterItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$username();
    public void realmSet$username(String value);
}
