/*
 * Realm record keeping one field value and its type for a gadget and token; the class has no
 * setters, so its values come only from the five-argument constructor.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor;

import io.realm.RealmObject;

public class FormEditorItemKeep extends RealmObject {
    /**
     * Holds the token field's name for Realm queries and must match that field.
     */
    public static final String FIELD_TOKEN = "token";

    private long gadgetId;
    private String token;
    private long fieldId;
    private String type;
    private String value;

    public FormEditorItemKeep() {

    }

    public FormEditorItemKeep(long gadgetId, String token, long fieldId, String type, String value) {
        this.gadgetId = gadgetId;
        this.token = token;
        this.fieldId = fieldId;
        this.type = type;
        this.value = value;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public String getToken() {
        return token;
    }

    public long getFieldId() {
        return fieldId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
