/*
 * Declares getter and setter pairs for a key, a value and a predefined flag.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * Boxed Boolean, so this getter may return null.
     */
    public Boolean realmGet$isPredefined();
    public void realmSet$isPredefined(Boolean value);
}
