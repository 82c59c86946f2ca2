/*
 * Request body that updates a take-away cart under an API session token. It carries chosen
 * options, custom field values, quantities per item kind, the sender, the delivery type, a
 * discount and a delivery location.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class TakeAwayUpdateCartEntity {

    @SerializedName(value = "api_session_token")
    public String apiSessionToken;

    /**
     * Cart and its Quantities holder are created up front, but their maps start null and must be
     * assigned before any entries are put.
     */
    public Cart cart = new Cart();

    public static class Cart {

        public Map<Long, Long> options;

        @SerializedName(value = "custom_fields")
        public Map<Long, String> customFields;

        @SerializedName(value = "quantities")
        public Quantities quantities = new Quantities();

        @SerializedName(value = "from_user")
        public String fromUser;

        @SerializedName(value = "delivery_type")
        public String deliveryType;

        @SerializedName(value = "discount_id")
        public Long discountId;

        @SerializedName(value = "delivery_location")
        public DeliveryLocation deliveryLocation;
    }

    /**
     * Three separate maps from string keys to integer quantities, one each for products,
     * subproducts and sizes.
     */
    public static class Quantities {

        public HashMap<String, Integer> products;

        @SerializedName(value = "subproducts")
        public HashMap<String, Integer> subProducts;

        public HashMap<String, Integer> sizes;
    }
}
