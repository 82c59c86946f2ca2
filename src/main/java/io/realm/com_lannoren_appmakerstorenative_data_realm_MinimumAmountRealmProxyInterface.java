/*
 * Declares Realm get/set accessor pairs for the minimum order amounts for pick-up and delivery,
 * each paired with a text form.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_MinimumAmountRealmProxyInterface {
    /**
     * Boxed Double may be null, and unboxing a null result throws NullPointerException.
     */
    public Double realmGet$minimumAmountForPickUpOrder();
    public void realmSet$minimumAmountForPickUpOrder(Double value);
    public Double realmGet$minimumAmountForDeliveryOrder();
    public void realmSet$minimumAmountForDeliveryOrder(Double value);
    public String realmGet$minimumAmountForPickUpOrderText();
    public void realmSet$minimumAmountForPickUpOrderText(String value);
    public String realmGet$minimumAmountForDeliveryOrderText();
    public void realmSet$minimumAmountForDeliveryOrderText(String value);
}
