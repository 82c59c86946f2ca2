/*
 * Declares the accessor contract Realm uses for a booking record. Every getter has a matching
 * setter, one pair for each persisted field. Realm's proxy for the model reads and writes the
 * stored column through these methods, so callers use the pairs instead of the fields directly.
 * The services list links to BookingService objects rather than copying them.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.BookingService;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmBookingItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    long realmGet$gadgetId();

    void realmSet$gadgetId(long value);

    /**
     * On a managed object this returns a live RealmList, so adding or removing services writes to
     * the database and must happen inside a write transaction.
     */
    RealmList<BookingService> realmGet$services();

    void realmSet$services(RealmList<BookingService> value);

    int realmGet$orderNum();

    void realmSet$orderNum(int value);

    long realmGet$createdAt();

    void realmSet$createdAt(long value);

    long realmGet$startAt();

    void realmSet$startAt(long value);

    long realmGet$endAt();

    void realmSet$endAt(long value);

    /**
     * Status is a plain int, so it reads as 0 when never set and cannot be null.
     */
    int realmGet$status();

    void realmSet$status(int value);

    String realmGet$clientName();

    void realmSet$clientName(String value);

    String realmGet$clientPhone();

    void realmSet$clientPhone(String value);

    String realmGet$clientEmail();

    void realmSet$clientEmail(String value);

    String realmGet$clientBorn();

    void realmSet$clientBorn(String value);

    String realmGet$clientText();

    void realmSet$clientText(String value);

    boolean realmGet$isUrgent();

    void realmSet$isUrgent(boolean value);
}
