/*
 * Realm-stored point balance (spent, available, total) for one gadget, keyed by gadgetId, which
 * Gson fills from the JSON key added_widget_id; there are no setters, so values come only from
 * deserialization or from Realm.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PointDetails extends RealmObject {

    public static final String PRIMARY_KEY = "gadgetId";
    public static final long TOTAL_INFO_ID = 0;

    @PrimaryKey @SerializedName("added_widget_id")
    private long gadgetId;
    private int spent;
    private int available;
    private int total;


    public long getGadgetId() {
        return gadgetId;
    }


    public int getSpent() {
        return spent;
    }


    public int getAvailable() {
        return available;
    }


    public int getTotal() {
        return total;
    }


}
