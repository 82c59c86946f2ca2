/*
 * Holds the minimum order amounts for pick-up and delivery orders, each with a matching text,
 * filled from JSON by Gson and stored by Realm. The public getters and setters never touch the
 * fields directly. Each one goes through a realmGet$ or realmSet$ method, which on a plain
 * instance just reads or writes the field, so a Realm proxy subclass can serve the same calls from
 * the database. Both amounts are boxed Double, so an amount missing from the JSON stays null
 * instead of becoming 0.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_MinimumAmountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MinimumAmount extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_MinimumAmountRealmProxyInterface {

    @SerializedName("minimum_amount_for_pick_up_order")
    @Expose
    private Double minimumAmountForPickUpOrder;
    @SerializedName("minimum_amount_for_delivery_order")
    @Expose
    private Double minimumAmountForDeliveryOrder;
    /**
     * The two text fields pair with the two amounts, one per order type; nothing here keeps a text
     * in step with its amount.
     */
    @SerializedName("minimum_amount_for_pick_up_order_text")
    @Expose
    private String minimumAmountForPickUpOrderText;
    @SerializedName("minimum_amount_for_delivery_order_text")
    @Expose
    private String minimumAmountForDeliveryOrderText;

    /**
     * Realm and Gson need this no-argument constructor; a RealmObjectProxy instance first gets its
     * object context injected, while a plain instance starts unmanaged with every field null.
     */
    public MinimumAmount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return The minimumAmountForPickUpOrder
     */
    public Double getMinimumAmountForPickUpOrder() {
        // Can return null, and unboxing null into a double throws NullPointerException, so callers
        // comparing it with an order total must check for null first; the delivery getter below
        // behaves the same way.
        return realmGet$minimumAmountForPickUpOrder();
    }

    /**
     *
     * @param minimumAmountForPickUpOrder
     * The minimum_amount_for_pick_up_order
     */
    public void setMinimumAmountForPickUpOrder(Double minimumAmountForPickUpOrder) {
        realmSet$minimumAmountForPickUpOrder(minimumAmountForPickUpOrder);
    }

    /**
     *
     * @return The minimumAmountForDeliveryOrder
     */
    public Double getMinimumAmountForDeliveryOrder() {
        return realmGet$minimumAmountForDeliveryOrder();
    }

    /**
     *
     * @param minimumAmountForDeliveryOrder
     * The minimum_amount_for_delivery_order
     */
    public void setMinimumAmountForDeliveryOrder(Double minimumAmountForDeliveryOrder) {
        realmSet$minimumAmountForDeliveryOrder(minimumAmountForDeliveryOrder);
    }

    /**
     *
     * @return The minimumAmountForPickUpOrderText
     */
    public String getMinimumAmountForPickUpOrderText() {
        return realmGet$minimumAmountForPickUpOrderText();
    }

    /**
     *
     * @param minimumAmountForPickUpOrderText
     * The minimum_amount_for_pick_up_order_text
     */
    public void setMinimumAmountForPickUpOrderText(String minimumAmountForPickUpOrderText) {
        realmSet$minimumAmountForPickUpOrderText(minimumAmountForPickUpOrderText);
    }

    /**
     *
     * @return The minimumAmountForDeliveryOrderText
     */
    public String getMinimumAmountForDeliveryOrderText() {
        return realmGet$minimumAmountForDeliveryOrderText();
    }

    /**
     *
     * @param minimumAmountForDeliveryOrderText
     * The minimum_amount_for_delivery_order_text
     */
    public void setMinimumAmountForDeliveryOrderText(String minimumAmountForDeliveryOrderText) {
        realmSet$minimumAmountForDeliveryOrderText(minimumAmountForDeliveryOrderText);
    }

    /**
     * These accessor overrides are the only code that touches the fields; on an unmanaged object
     * they act as a plain getter and setter pair.
     */
    @Override
    public Double realmGet$minimumAmountForDeliveryOrder() {
        return minimumAmountForDeliveryOrder;
    }

    @Override
    public String realmGet$minimumAmountForDeliveryOrderText() {
        return minimumAmountForDeliveryOrderText;
    }

    @Override
    public Double realmGet$minimumAmountForPickUpOrder() {
        return minimumAmountForPickUpOrder;
    }

    @Override
    public String realmGet$minimumAmountForPickUpOrderText() {
        return minimumAmountForPickUpOrderText;
    }

    @Override
    public void realmSet$minimumAmountForDeliveryOrder(Double minimumAmountForDeliveryOrder) {
        this.minimumAmountForDeliveryOrder = minimumAmountForDeliveryOrder;
    }

    @Override
    public void realmSet$minimumAmountForDeliveryOrderText(String minimumAmountForDeliveryOrderText) {
        this.minimumAmountForDeliveryOrderText = minimumAmountForDeliveryOrderText;
    }

    @Override
    public void realmSet$minimumAmountForPickUpOrder(Double minimumAmountForPickUpOrder) {
        this.minimumAmountForPickUpOrder = minimumAmountForPickUpOrder;
    }

    @Override
    public void realmSet$minimumAmountForPickUpOrderText(String minimumAmountForPickUpOrderText) {
        this.minimumAmountForPickUpOrderText = minimumAmountForPickUpOrderText;
    }
}
