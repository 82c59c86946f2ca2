/*
 * Declares the getter and setter pairs through which a promo item record reads and writes its id,
 * its gadget id, its description and a linked Photo.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmPromoItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * photo links to a separate Photo object instead of holding image data inline.
     */
    public Photo realmGet$photo();
    public void realmSet$photo(Photo value);
}
