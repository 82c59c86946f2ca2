/*
 * Stores one cart line per product in Realm, keyed by product id. Each line holds the number of
 * packs ordered, the items per pack and the ids of added widgets as RealmLong values.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class RealmCart extends RealmObject {
    /**
     * Field names for queries; the added-widget path reaches into the value field of each
     * RealmLong in the list.
     */
    public static final String FIELD_ADDED_GADGET_ID = "addedWidgetIds.value";
    public static final String FIELD_COUNT = "count";
    public static final String FIELD_PRODUCT_ID = "productId";

    @PrimaryKey
    private long productId;
    private int count;
    private int quantityInPack;
    private RealmList<RealmLong> addedWidgetIds;

    public RealmCart() {
    }

    public RealmCart(long productId, RealmList<RealmLong> addedWidgetIds, int count, int quantityInPack) {
        this.productId = productId;
        this.count = count;
        this.quantityInPack = quantityInPack;
        this.addedWidgetIds = addedWidgetIds;
    }

    public static void clear() {
        Realm realm = Realm.getDefaultInstance();
        // Deletes every cart row in one transaction on the default Realm, then closes that
        // instance.
        realm.executeTransaction(realm1 -> realm1.delete(RealmCart.class));
        realm.close();
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getCount() {
        return count;
    }

    public int getTotalCount() {
        // Packs times pack size, for example count 3 with quantityInPack 6 gives 18. The no-arg
        // constructor leaves quantityInPack at 0, so the total stays 0 until it is set.
        return count * quantityInPack;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setQuantityInPack(int quantityInPack) {
        this.quantityInPack = quantityInPack;
    }

    public void setAddedWidgetIds(RealmList<RealmLong> addedWidgetIds) {
        this.addedWidgetIds = addedWidgetIds;
    }

    public List<RealmLong> getAddedWidgetIds() {
        return addedWidgetIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof RealmCart)) {
            return false;
        }

        // Equality uses only the product id, the same key Realm uses, and ignores count and
        // widgets.
        return ((RealmCart) o).productId == this.productId;
    }
}
