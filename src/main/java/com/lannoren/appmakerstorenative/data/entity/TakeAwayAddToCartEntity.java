/*
 * Request body that adds one product to a take-away cart under an API session token, with an
 * optional custom price, priced size and subproduct ids.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TakeAwayAddToCartEntity {

    @SerializedName("api_session_token")
    public String apiSessionToken;

    public Item item = new Item();

    public TakeAwayAddToCartEntity() {
        // subProductIds starts as an empty list so callers can add ids straight away without a
        // null check.
        item.subProductIds = new ArrayList<>();
    }

    public static class Item {

        @SerializedName("new")
        public Boolean isNew;

        @SerializedName("product_id")
        public long productId;

        @SerializedName("custom_price")
        public Float customPrice;

        @SerializedName("priced_size_id")
        public Long pricedSizeId = null;

        @SerializedName("subproduct_ids")
        public ArrayList<Integer> subProductIds;

        @SerializedName("quantity")
        public int quantity = 1;
    }
}
