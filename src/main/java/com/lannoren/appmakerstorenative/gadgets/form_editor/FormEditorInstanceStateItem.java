/*
 * Realm record that saves a form editor's state for one gadget and app, keyed by the create value
 * and holding a list of FieldItem entries plus an owner email.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class FormEditorInstanceStateItem extends RealmObject {
    /**
     * Names the create field for Realm queries, so it must stay equal to that field's name.
     */
    public static final String FIELD_CREATE = "create";
    /**
     * As the primary key, create must be unique among stored items.
     */
    @PrimaryKey
    private long create;
    private long gadgetId;
    private String appUid;
    private RealmList<FieldItem> fieldItemList;
    private String ownerEmail;

    public FormEditorInstanceStateItem() {
        fieldItemList = new RealmList<FieldItem>();
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public String getAppUid() {
        return appUid;
    }

    public void setAppUid(String appUid) {
        this.appUid = appUid;
    }

    public long getCreate() {
        return create;
    }

    public void setCreate(long create) {
        this.create = create;
    }

    public RealmList<FieldItem> getFieldItemList() {
        return fieldItemList;
    }

    /**
     * Copies into the existing RealmList rather than replacing it; passing this object's own list
     * leaves it empty, because clear runs before addAll reads it.
     */
    public void setFieldItemList(List<FieldItem> fieldItemList) {
        this.fieldItemList.clear();
        this.fieldItemList.addAll(fieldItemList);
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }
}
