/*
 * Maps one custom drop-down from the take-away settings to a Realm object holding two flags and a
 * list of priced options. Every getter reads through a realmGet$ method, so a managed instance,
 * which Realm serves through a proxy subclass, answers from the database, while an unmanaged copy
 * answers from its own fields. deleteCascade removes the option rows the drop-down owns.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_TADropDownRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A custom drop-down of a take-away gadget (settings "custom_drop_downs"), shown when an order is processed.
 */
public class TADropDown extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_TADropDownRealmProxyInterface {

    private long id;
    private String name;
    @SerializedName("is_delivery_related")
    private boolean isDeliveryRelated;
    @SerializedName("is_obligatory")
    private boolean isObligatory;
    private RealmList<TADropDownOption> options;

    public TADropDown() {
        // Only an instance that Realm created as a proxy gets its object context attached here; a
        // plain instance made with new or by Gson skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean isObligatory() {
        return realmGet$isObligatory();
    }

    public boolean isDeliveryRelated() {
        return realmGet$isDeliveryRelated();
    }

    public RealmList<TADropDownOption> getOptions() {
        return realmGet$options();
    }

    /**
     * Deletes the options; the drop-down itself is deleted by its owner.
     */
    public void deleteCascade() {
        // Call this on a managed drop-down inside a write transaction, and before the owner
        // deletes the drop-down itself. Once the drop-down row is gone, its options list can no
        // longer be reached, and the option rows would be left behind. The null check covers a
        // copy that never received a list.
        if (realmGet$options() != null) {
            realmGet$options().deleteAllFromRealm();
        }
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isDeliveryRelated() {
        return isDeliveryRelated;
    }

    @Override
    public boolean realmGet$isObligatory() {
        return isObligatory;
    }

    @Override
    public RealmList<TADropDownOption> realmGet$options() {
        return options;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDeliveryRelated(boolean isDeliveryRelated) {
        this.isDeliveryRelated = isDeliveryRelated;
    }

    @Override
    public void realmSet$isObligatory(boolean isObligatory) {
        this.isObligatory = isObligatory;
    }

    @Override
    public void realmSet$options(RealmList<TADropDownOption> options) {
        this.options = options;
    }
}
