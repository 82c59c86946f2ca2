/*
 * Declares Realm accessor pairs for a goods item: name, description, link, an optional Photo link
 * and the owning gadget id.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmGoodsItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$link();

    void realmSet$link(String value);

    Photo realmGet$photo();

    void realmSet$photo(Photo value);

    long realmGet$gadgetId();

    void realmSet$gadgetId(long value);
}
