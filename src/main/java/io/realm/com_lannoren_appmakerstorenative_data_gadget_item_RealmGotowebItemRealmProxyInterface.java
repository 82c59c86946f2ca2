/*
 * Declares Realm accessor pairs for a web link item holding an id, title, URL and owning gadget
 * id.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmGotowebItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$url();

    void realmSet$url(String value);

    long realmGet$gadgetId();

    void realmSet$gadgetId(long value);
}
