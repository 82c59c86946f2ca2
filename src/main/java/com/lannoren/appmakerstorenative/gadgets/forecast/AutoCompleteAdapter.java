/*
 * Looks up places for typed text and offers them as forecast items in a dropdown. The filter sends
 * the text and language to the geocoding API, drops results typed as establishments and converts
 * the rest through MyLocationListener. It then swaps the resulting list into mData, which getCount
 * and getItem read instead of ArrayAdapter's own list.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.lannoren.appmakerstorenative.data.entity.GoogleMapApiResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;
import com.lannoren.appmakerstorenative.data.network.GoogleMapApi;

import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;

/**
 * Cities matching the typed text, from Google's geocoding (places that are establishments are left out).
 */
public class AutoCompleteAdapter extends ArrayAdapter<RealmForecastItem> implements Filterable {
    private final String mLanguage;
    /**
     * Each published filter result replaces this list as a whole, and the list is never changed in
     * place; getData hands out whichever list is current.
     */
    private List<RealmForecastItem> mData = new ArrayList<>();

    public AutoCompleteAdapter(Context context, String lang) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        mLanguage = lang;
    }

    public List<RealmForecastItem> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public RealmForecastItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Null or empty text makes no request; the zero-count result then invalidates the
                // dropdown in publishResults.
                if (constraint == null || constraint.length() == 0) return results;
                List<RealmForecastItem> items = new ArrayList<>();
                try {
                    // Android runs performFiltering on a background worker thread, so this
                    // blocking call is allowed here; the REST adapter is rebuilt on every query.
                    GoogleMapApi api = new RestAdapter.Builder()
                            .setEndpoint(ForecastSettingsFragment.mapsHost())
                            .build().create(GoogleMapApi.class);
                    GoogleMapApiResponse response = api.getCoordinatesByName(constraint.toString(), mLanguage);
                    if (ForecastSettingsFragment.OK.equals(response.getStatus())) {
                        for (GoogleMapApiResponse.Results result : response.getResults()) {
                            // A result whose types are null is kept; only an explicit
                            // establishment type drops it.
                            if (result.getTypes() != null && result.getTypes().contains(ForecastSettingsFragment.ESTABLISHMENT)) continue;
                            items.add(toForecastItem(result));
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On zero matches mData keeps the earlier list and only the views are invalidated.
                if (results != null && results.count > 0) {
                    mData = (List<RealmForecastItem>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    private static RealmForecastItem toForecastItem(GoogleMapApiResponse.Results result) {
        // The geometry's latitude and longitude become the item's coordinates.
        GoogleMapApiResponse.Results.Location location = result.getGeometry().getLocation();
        return MyLocationListener.toForecastItem(result, location.getLat(), location.getLng());
    }
}
