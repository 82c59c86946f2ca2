package io.realm;

import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;

/**
 * Realm accessor pairs for a gadget: a long id, a title, a link to one GadgetSettings object and a
 * raw RealmList of items.
 */
public interface com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxyInterface {
    long realmGet$id();

    RealmList realmGet$items();

    GadgetSettings realmGet$settings();

    String realmGet$title();

    void realmSet$id(long id);

    void realmSet$items(RealmList items);

    void realmSet$settings(GadgetSettings settings);

    void realmSet$title(String title);
}
