/*
 * Declares getter and setter pairs for a template id, a file path and two flags, checked and my.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxyInterface {
    public long realmGet$templateId();
    public void realmSet$templateId(long value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    /**
     * Primitive booleans, so these flags can never be null.
     */
    public boolean realmGet$isChecked();
    public void realmSet$isChecked(boolean value);
    public boolean realmGet$isMy();
    public void realmSet$isMy(boolean value);
}
