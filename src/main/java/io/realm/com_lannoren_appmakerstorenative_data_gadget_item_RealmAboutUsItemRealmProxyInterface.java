/*
 * Realm's get and set accessors for an item: long id and gadgetId, a description string, and three
 * raw RealmList fields (contacts, locations, socials) whose element types are not shown here.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmAboutUsItemRealmProxyInterface {
    RealmList realmGet$contacts();

    String realmGet$description();

    long realmGet$gadgetId();

    long realmGet$id();

    RealmList realmGet$locations();

    RealmList realmGet$socials();

    void realmSet$contacts(RealmList contacts);

    void realmSet$description(String description);

    void realmSet$gadgetId(long gadgetId);

    void realmSet$id(long id);

    void realmSet$locations(RealmList locations);

    void realmSet$socials(RealmList socials);
}
