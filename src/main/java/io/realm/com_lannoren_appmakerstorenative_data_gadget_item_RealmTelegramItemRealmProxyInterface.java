/*
 * Declares accessors for a telegram item: a primitive id and gadget id, a String channel and url,
 * and an int position.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmTelegramItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$channel();
    public void realmSet$channel(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * position is a primitive int, so it cannot hold null.
     */
    public int realmGet$position();
    public void realmSet$position(int value);
}
