/*
 * Counts from an add-to-cart reply: items added, items removed and the cart's resulting item
 * count.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

public class TakeAwayAddToCartResponse {

    @SerializedName("items_added")
    public int itemsAdded;

    @SerializedName("items_removed")
    public int itemsRemoved;

    @SerializedName("items_count")
    public int itemsCount;
}
