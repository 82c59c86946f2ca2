package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Settings "settings_obligatory_fields" of a take-away gadget: "order" names the parts of the order form
 * to show ("delivery_type", "discount", "text").
 */
public class SettingsObligatoryFields extends RealmObject {

    private RealmList<RealmString> order;

    public SettingsObligatoryFields() {
    }

    public RealmList<RealmString> getOrder() {
        return order;
    }
}
