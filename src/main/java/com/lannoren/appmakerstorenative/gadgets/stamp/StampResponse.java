/*
 * Gson-mapped response shapes for stamp data: a list of stamp items, and StampCreate, which pairs
 * one stamp item with one issuance.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StampResponse {
    private List<RealmStampItem> items;

    public List<RealmStampItem> getItems() {
        return items;
    }

    public static class StampCreate {
        /**
         * These names map the JSON fields "stamp_data" and "stamp_issuance" onto these fields.
         */
        @SerializedName("stamp_data")
        private RealmStampItem stampData;
        @SerializedName("stamp_issuance")
        private RealmIssuance issuance;

        public RealmStampItem getStampData() {
            return stampData;
        }

        public RealmIssuance getIssuance() {
            return issuance;
        }
    }
}
