/*
 * Declares accessors for a YouTube item: a primitive id and gadget id, plus five Strings for
 * title, url, channel, urlType and movieKey.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmYouTubeItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$channel();
    public void realmSet$channel(String value);
    /**
     * urlType is a plain String, so nothing here limits its values.
     */
    public String realmGet$urlType();
    public void realmSet$urlType(String value);
    /**
     * movieKey is stored apart from url, and nothing here keeps the two consistent.
     */
    public String realmGet$movieKey();
    public void realmSet$movieKey(String value);
}
