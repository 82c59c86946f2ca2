/*
 * Realm record keyed by commonId that holds four lists of PromoGadget objects (newest, hot,
 * discounted and promo) plus an updatedAt number. The getters hand back the RealmList objects
 * themselves rather than copies. deleteCascade clears everything the record owns: each gadget
 * first runs its own deleteCascade, then the gadgets in that list are deleted from the Realm. The
 * record itself is left in place, so the caller removes it separately if needed.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmPromoContent extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface {

    /**
     * Primary key; within this class it is assigned only by realmSet$commonId, and no public
     * getter or setter exposes it.
     */
    @PrimaryKey
    private long commonId;
    private RealmList<PromoGadget> newest;
    private RealmList<PromoGadget> hot;
    private RealmList<PromoGadget> discounted;
    private RealmList<PromoGadget> promo;
    private long updatedAt;

    public RealmPromoContent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Must run inside a Realm write transaction, since deleteAllFromRealm requires one. The four
     * lists are handled in a fixed order, and a null list makes the loop in removePromoList throw
     * NullPointerException.
     */
    public void deleteCascade() {
        removePromoList(realmGet$newest());
        removePromoList(realmGet$hot());
        removePromoList(realmGet$discounted());
        removePromoList(realmGet$promo());
    }

    /**
     * Children are cascaded first, while they can still be reached through the list;
     * deleteAllFromRealm then deletes the gadgets themselves and leaves the list empty.
     */
    private void removePromoList(RealmList<PromoGadget> promos) {
        for (PromoGadget promo : promos) {
            promo.deleteCascade();
        }
        promos.deleteAllFromRealm();
    }

    /**
     * updatedAt is the only field here with a public setter; the lists are replaced only through
     * realmSet$.
     */
    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public RealmList<PromoGadget> getNewest() {
        return realmGet$newest();
    }

    public RealmList<PromoGadget> getHot() {
        return realmGet$hot();
    }

    public RealmList<PromoGadget> getDiscounted() {
        return realmGet$discounted();
    }

    public RealmList<PromoGadget> getPromo() {
        return realmGet$promo();
    }

    @Override
    public long realmGet$commonId() {
        return this.commonId;
    }

    @Override
    public RealmList realmGet$discounted() {
        return this.discounted;
    }

    @Override
    public RealmList realmGet$hot() {
        return this.hot;
    }

    @Override
    public RealmList realmGet$newest() {
        return this.newest;
    }

    @Override
    public RealmList realmGet$promo() {
        return this.promo;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$commonId(long commonId) {
        this.commonId = commonId;
    }

    @Override
    public void realmSet$discounted(RealmList discounted) {
        this.discounted = discounted;
    }

    @Override
    public void realmSet$hot(RealmList hot) {
        this.hot = hot;
    }

    @Override
    public void realmSet$newest(RealmList newest) {
        this.newest = newest;
    }

    @Override
    public void realmSet$promo(RealmList promo) {
        this.promo = promo;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
