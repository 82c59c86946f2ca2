/*
 * Declares Realm get/set accessor pairs for the title, description and default-email settings of
 * an info record.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_InfoRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$defaultEmail();
    public void realmSet$defaultEmail(String value);
    /**
     * A primitive boolean, so it cannot be null.
     */
    public boolean realmGet$isDefaultEmail();
    public void realmSet$isDefaultEmail(boolean value);
}
