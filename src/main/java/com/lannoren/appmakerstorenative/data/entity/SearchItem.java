/*
 * Gson shape of one search result group: a widget type, a title and a widget id, plus a list of
 * data entries that each carry an id, name, type and text.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchItem {

    @SerializedName("widget_type")
    public String widgetType;

    public String title;

    @SerializedName("add_widget_id")
    public long addWidgetId;

    public List<DataItem> datas;

    public class DataItem {
        public long id;

        public String name;

        public String type;

        public String text;
    }

    /**
     * Typed list of search results that also declares Parcelable, so the whole collection can be
     * handed to Android APIs that take a Parcelable.
     */
    public static class SearchItemsList extends ArrayList<SearchItem> implements Parcelable {

        public SearchItemsList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected SearchItemsList(Parcel in) {
        }

        public static final Parcelable.Creator<SearchItemsList> CREATOR = new Parcelable.Creator<SearchItemsList>() {
            @Override
            public SearchItemsList createFromParcel(Parcel source) {
                return new SearchItemsList(source);
            }

            @Override
            public SearchItemsList[] newArray(int size) {
                return new SearchItemsList[size];
            }
        };
    }
}
