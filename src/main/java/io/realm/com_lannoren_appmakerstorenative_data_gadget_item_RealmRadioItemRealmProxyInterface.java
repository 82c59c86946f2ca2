/*
 * Declares accessors for a radio item: a primitive id, gadget id and position, plus a String title
 * and two URL strings.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmRadioItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    /**
     * position is a primitive int, so it reads as 0, never null, when nothing has been set.
     */
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$urlOgg();
    public void realmSet$urlOgg(String value);
}
