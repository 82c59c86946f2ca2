/*
 * Records which items one user has rated, keyed by the user id as the Realm primary key, with the
 * rated ids kept as a list of RealmLong wrappers. The two FIELD constants are query paths, and
 * FIELD_ITEM_ID reaches into the value field of each list element.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RatedInfoItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RatedInfoItem extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_RatedInfoItemRealmProxyInterface {
    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_ITEM_ID = "ratedItemsIds.value";

    @PrimaryKey
    private long userId;

    private RealmList<RealmLong> ratedItemsIds;

    public RatedInfoItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The user id is set here because it is the primary key, which Realm does not let a managed
     * object change afterwards.
     */
    public RatedInfoItem(long userId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userId(userId);
    }

    public RealmList<RealmLong> getRatedItemsIds() {
        return realmGet$ratedItemsIds();
    }

    /**
     * Appends without checking for an existing entry, so adding id 7 twice leaves two elements
     * holding 7.
     */
    public void addRatedItem(long itemId){
        realmGet$ratedItemsIds().add(new RealmLong(itemId));
    }

    @Override
    public RealmList realmGet$ratedItemsIds() {
        return ratedItemsIds;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$ratedItemsIds(RealmList ratedItemsIds) {
        this.ratedItemsIds = ratedItemsIds;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }
}
