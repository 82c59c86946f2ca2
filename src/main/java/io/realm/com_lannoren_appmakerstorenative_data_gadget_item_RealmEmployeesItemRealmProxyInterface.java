/*
 * Declares the Realm accessor pairs for an employee record: text fields, an owning gadget id, an
 * owner flag and linked objects. Two separate fields hold Photo links, one for the picture and one
 * for a QR code, and contacts are a RealmList of RealmContact links. Each getter has a matching
 * setter backed by the Realm proxy.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmEmployeesItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$employeePosition();

    void realmSet$employeePosition(String value);

    long realmGet$gadgetId();

    void realmSet$gadgetId(long value);

    /**
     * Photo and qrCode are independent links of the same type; either can be null when no image is
     * attached.
     */
    Photo realmGet$photo();

    void realmSet$photo(Photo value);

    RealmList<RealmContact> realmGet$contacts();

    void realmSet$contacts(RealmList<RealmContact> value);

    Photo realmGet$qrCode();

    void realmSet$qrCode(Photo value);

    boolean realmGet$isOwner();

    void realmSet$isOwner(boolean value);
}
