/*
 * Declares get and set accessors for a long id, a String name, two boolean flags and a RealmList
 * of TADropDownOption entries.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.TADropDownOption;

public interface com_lannoren_appmakerstorenative_data_realm_TADropDownRealmProxyInterface {
    String realmGet$name();

    long realmGet$id();

    boolean realmGet$isDeliveryRelated();

    boolean realmGet$isObligatory();

    /**
     * The options come back as a RealmList, not a plain java.util.List.
     */
    RealmList<TADropDownOption> realmGet$options();

    void realmSet$name(String name);

    void realmSet$id(long id);

    void realmSet$isDeliveryRelated(boolean isDeliveryRelated);

    void realmSet$isObligatory(boolean isObligatory);

    void realmSet$options(RealmList<TADropDownOption> options);
}
