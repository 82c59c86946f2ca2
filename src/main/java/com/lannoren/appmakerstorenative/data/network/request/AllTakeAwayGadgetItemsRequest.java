/*
 * Fetches one page of take-away gadget items from the remote service, filtered by a search string;
 * the page number and query are fixed when the request is built, so each page needs a new request
 * object.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper;

public class AllTakeAwayGadgetItemsRequest extends BaseRetrofitRequest<TakeAwayGadgetItemWrapper> {

    /**
     * Page size sent with every call, so page 3 covers items 21 to 30.
     */
    private static final int ITEMS_PER_PAGE = 10;

    private int page;
    private String searchQuery;

    public AllTakeAwayGadgetItemsRequest(int page, String searchQuery) {
        this.page = page;
        this.searchQuery = searchQuery;
    }

    @Override
    public TakeAwayGadgetItemWrapper loadDataFromNetwork() throws Exception {
        return getService().getTakeAwayGadgetItems(page, ITEMS_PER_PAGE, searchQuery);
    }
}
