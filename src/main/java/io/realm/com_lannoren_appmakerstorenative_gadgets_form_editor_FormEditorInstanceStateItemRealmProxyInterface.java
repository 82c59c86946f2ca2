/*
 * Declares getter and setter pairs for a gadget id, an app uid, a create value, an owner email and
 * a list of FieldItem entries.
 */
package io.realm;

import com.lannoren.appmakerstorenative.gadgets.form_editor.FieldItem;

public interface com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface {
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$appUid();
    public void realmSet$appUid(String value);
    public long realmGet$create();
    public void realmSet$create(long value);
    public String realmGet$ownerEmail();
    public void realmSet$ownerEmail(String value);
    /**
     * Returns a RealmList, Realm's list type for linked model objects.
     */
    public RealmList<FieldItem> realmGet$fieldItemList();
    public void realmSet$fieldItemList(RealmList<FieldItem> value);
}
