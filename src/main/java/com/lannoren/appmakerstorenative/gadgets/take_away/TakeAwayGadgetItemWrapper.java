/*
 * Holds one page of take-away items deserialized by Gson, with the total page count read from the
 * total_pages_count key.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TakeAwayGadgetItemWrapper {

    @SerializedName("total_pages_count")
    public int totalPagesCount;

    public List<RealmTakeAwayItem> items;
}
