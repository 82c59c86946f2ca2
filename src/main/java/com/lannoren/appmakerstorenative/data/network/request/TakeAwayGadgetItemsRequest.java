/*
 * Fetches one page of take-away entries for a widget, optionally narrowed to a category, a search
 * text and a part to show ("categories" or "items"). Absent filters are stored as null rather than
 * as empty or zero values.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper;

public class TakeAwayGadgetItemsRequest extends BaseRetrofitRequest<TakeAwayGadgetItemWrapper> {

    public static final int ITEMS_PER_PAGE = 20;
    public static final String SHOW_ONLY_CATEGORIES = "categories";
    public static final String SHOW_ONLY_ITEMS = "items";
    private long widgetId;
    /**
     * Set to ITEMS_PER_PAGE (20) by the first constructor; the second constructor then replaces it
     * with the caller's count.
     */
    private Integer itemsCount;
    private int page;
    private String searchQuery;
    private String elementType;
    private Long categoryId;


    public TakeAwayGadgetItemsRequest(long widgetId, Long categoryId, int page, String searchQuery, String showPart) {
        this.widgetId = widgetId;

        this.page = page;
        if (!TextUtils.isEmpty(searchQuery)) this.searchQuery = searchQuery;
        this.elementType = showPart;
        // A categoryId of 0 is treated like null, so passing 0 leaves the category filter unset.
        if (categoryId != null && categoryId != 0) this.categoryId = categoryId;
        itemsCount = ITEMS_PER_PAGE;

    }

    public TakeAwayGadgetItemsRequest(long widgetId, Long categoryId, int itemsCount, int page, String showPart) {
        // Chains with a null search query, so requests built this way never search.
        this(widgetId, categoryId, page, null, showPart);

        this.itemsCount = itemsCount;
    }


    @Override
    public TakeAwayGadgetItemWrapper loadDataFromNetwork() throws Exception {
        String query = null;
        if (!TextUtils.isEmpty(searchQuery)) {
            // A non-empty search also sends the value "all_levels"; without a search that argument
            // stays null.
            query = "all_levels";
        }
        return getService().getTakeAwayGadgetItems(widgetId, categoryId, page, itemsCount, searchQuery, query, elementType);
    }
}
