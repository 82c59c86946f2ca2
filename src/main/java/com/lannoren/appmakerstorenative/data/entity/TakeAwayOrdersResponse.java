/*
 * Gson target for a response carrying a list of take-away orders.
 */
package com.lannoren.appmakerstorenative.data.entity;

import java.util.List;

public class TakeAwayOrdersResponse {
    public List<TakeAwayOrder> orders;
}
