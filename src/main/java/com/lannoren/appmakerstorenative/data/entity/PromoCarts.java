/*
 * Gson target for a response whose "carts" array holds take-away orders, read through getCarts.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoCarts {

    @SerializedName("carts")
    private List<TakeAwayOrder> carts;

    public List<TakeAwayOrder> getCarts() {
        return carts;
    }
}
