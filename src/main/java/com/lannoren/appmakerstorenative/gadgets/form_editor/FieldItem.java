/*
 * A Realm-stored key and value pair with a flag marking predefined fields.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor;

import io.realm.RealmObject;

public class FieldItem extends RealmObject {
    private String key;
    private String value;
    private Boolean isPredefined;

    /**
     * Realm needs this no-argument constructor; it starts the flag at false.
     */
    public FieldItem() {
        isPredefined = false;
    }

    public FieldItem(String key, String value) {
        isPredefined = false;
        this.key = key;
        this.value = value;
    }

    /**
     * The flag takes the argument as given, so passing null makes getPredefined return null.
     */
    public FieldItem(String key, String value, Boolean isPredefined) {
        this.isPredefined = false;
        this.key = key;
        this.value = value;
        this.isPredefined = isPredefined;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Boolean getPredefined() {
        return isPredefined;
    }
}
