/*
 * Removes one entry from a take-away widget's cart. The entry can be a product, a size or a
 * sub-product, and its type is turned into a plural parameter before the call.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayRemoveItemFromCartRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private final long itemId;
    private String itemType;
    private String apiSessionToken;

    public TakeAwayRemoveItemFromCartRequest(long widgetId, String itemType, long itemId ) {
        this.widgetId = widgetId;
        this.itemType = itemType;
        this.itemId = itemId;
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayRemoveItemFromCart(widgetId, convertIteTypeToParam(itemType), itemId, apiSessionToken);
        return null;
    }

    /**
     * Maps "subproduct", "size" and "product" to their plurals; any other value, for example
     * "extra", also yields "products". A null itemType throws NullPointerException at the switch.
     */
    private static String convertIteTypeToParam(String itemType) {
        switch (itemType) {
            case "subproduct": {
                return "subproducts";
            }
            case "size": {
                return "sizes";
            }
            case "product": {
                return "products";
            }
        }
        return "products";
    }

    /**
     * Returns 0 in place of the inherited priority, the same value as the fast add or remove
     * request.
     */
    @Override
    public int getPriority() {
        return 0;
    }

}
