/*
 * Passes a free-text query to the service's search call and returns the list of search items as
 * received.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.SearchItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class SearchRequest extends BaseRetrofitRequest<SearchItem.SearchItemsList> {

    /**
     * Sent unchanged; a null or empty query is not filtered out here.
     */
    private String query;

    public SearchRequest(String query) {
        this.query = query;
    }

    @Override
    public SearchItem.SearchItemsList loadDataFromNetwork() throws Exception {
        return getService().getSearchItems(query);
    }
}
