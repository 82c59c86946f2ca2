/*
 * Realm record for an about-us entry: a description plus lists of contacts, social links and
 * locations, keyed by id and tied to a gadget through gadgetId. Public getters and setters never
 * touch the fields directly. They call realmGet$ and realmSet$, which Realm's managed subclasses
 * override to reach the database, while an unmanaged instance simply uses the plain fields.
 * deleteCascade removes the objects held in the three lists from Realm, not only the links to
 * them.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.AboutUsLocation;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmAboutUsItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmAboutUsItem extends RealmObject implements RealmItem,
        com_lannoren_appmakerstorenative_data_gadget_item_RealmAboutUsItemRealmProxyInterface {

    public static final String FIELD_ = "";
    /**
     * As the primary key, id must be unique among stored RealmAboutUsItem objects; copyToRealm
     * rejects a duplicate, while copyToRealmOrUpdate replaces the existing row.
     */
    @PrimaryKey
    private long id;
    private long gadgetId;
    private String description;
    private RealmList<RealmContact> contacts;
    private RealmList<RealmContact> socials;
    private RealmList<AboutUsLocation> locations;

    public RealmAboutUsItem() {
        // Managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public RealmList<RealmContact> getContacts() {
        return realmGet$contacts();
    }

    public RealmList<RealmContact> getSocials() {
        return realmGet$socials();
    }

    public RealmList<AboutUsLocation> getLocations() {
        return realmGet$locations();
    }

    public long getGadgetId() {
        return realmGet$gadgetId();
    }

    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    @Override
    public void deleteCascade() {
        // deleteAllFromRealm deletes the referenced RealmContact and AboutUsLocation objects
        // themselves, so any other object that links to them loses them too; it must run inside a
        // write transaction and expects all three lists to be non-null.
        realmGet$locations().deleteAllFromRealm();
        realmGet$contacts().deleteAllFromRealm();
        realmGet$socials().deleteAllFromRealm();
    }

    @Override
    public RealmList realmGet$contacts() {
        return this.contacts;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public long realmGet$gadgetId() {
        return this.gadgetId;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$locations() {
        return this.locations;
    }

    @Override
    public RealmList realmGet$socials() {
        return this.socials;
    }

    @Override
    public void realmSet$contacts(RealmList contacts) {
        this.contacts = contacts;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$gadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$locations(RealmList locations) {
        this.locations = locations;
    }

    @Override
    public void realmSet$socials(RealmList socials) {
        this.socials = socials;
    }
}
