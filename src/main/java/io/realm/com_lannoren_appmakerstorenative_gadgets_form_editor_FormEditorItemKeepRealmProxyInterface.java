/*
 * Declares getter and setter pairs for two long ids, gadget and field, plus string type, value and
 * token fields.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorItemKeepRealmProxyInterface {
    /**
     * Primitive long, so this id cannot be null.
     */
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public long realmGet$fieldId();
    public void realmSet$fieldId(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
}
