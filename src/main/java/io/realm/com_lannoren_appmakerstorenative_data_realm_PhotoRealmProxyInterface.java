/*
 * Declares Realm get/set accessor pairs for four String values of a photo, one for each size
 * variant: tablet, original, large and small.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxyInterface {
    public String realmGet$tablet();
    public void realmSet$tablet(String value);
    public String realmGet$original();
    public void realmSet$original(String value);
    public String realmGet$large();
    public void realmSet$large(String value);
    public String realmGet$small();
    public void realmSet$small(String value);
}
