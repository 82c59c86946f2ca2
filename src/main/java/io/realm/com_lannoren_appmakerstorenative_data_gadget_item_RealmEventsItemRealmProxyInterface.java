/*
 * Declares the Realm accessor pairs for an event record: descriptive text, a photo link, a start
 * time, participant and attendance counters, per-group statuses and flags such as isNew and
 * autoApprove. Each getter has a matching setter that the Realm proxy maps to a stored column or
 * link.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.gadgets.events.GroupStatus;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmEventsItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$address();

    void realmSet$address(String value);

    Photo realmGet$photo();

    void realmSet$photo(Photo value);

    long realmGet$startAt();

    void realmSet$startAt(long value);

    /**
     * The participant and attendance counts are stored as separate ints, and nothing in this
     * interface ties one to the other.
     */
    int realmGet$participantsCount();

    void realmSet$participantsCount(int value);

    int realmGet$attendsCount();

    void realmSet$attendsCount(int value);

    /**
     * Group statuses are kept as a RealmList of GroupStatus objects, and changes to it on a
     * managed event need a write transaction.
     */
    RealmList<GroupStatus> realmGet$groupStatuses();

    void realmSet$groupStatuses(RealmList<GroupStatus> value);

    boolean realmGet$isNew();

    void realmSet$isNew(boolean value);

    long realmGet$gadgetId();

    void realmSet$gadgetId(long value);

    boolean realmGet$autoApprove();

    void realmSet$autoApprove(boolean value);
}
