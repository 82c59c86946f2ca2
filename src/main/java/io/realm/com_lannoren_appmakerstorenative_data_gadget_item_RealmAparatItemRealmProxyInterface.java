/*
 * Realm accessor pairs for an item with three long keys (id, gadgetId, parentId) and five string
 * fields: aparatId, frame, image, title and urlType. The types of each getter and setter match
 * field by field.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmAparatItemRealmProxyInterface {
    String realmGet$aparatId();

    String realmGet$frame();

    long realmGet$gadgetId();

    long realmGet$id();

    String realmGet$image();

    long realmGet$parentId();

    String realmGet$title();

    String realmGet$urlType();

    void realmSet$aparatId(String aparatId);

    void realmSet$frame(String frame);

    void realmSet$gadgetId(long gadgetId);

    void realmSet$id(long id);

    void realmSet$image(String image);

    void realmSet$parentId(long parentId);

    void realmSet$title(String title);

    void realmSet$urlType(String urlType);
}
