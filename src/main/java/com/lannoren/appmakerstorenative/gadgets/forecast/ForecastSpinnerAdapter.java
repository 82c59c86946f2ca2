package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;

import java.util.List;

/**
 * The gadget's cities for the settings spinner; the item id is the forecast item's id.
 */
public class ForecastSpinnerAdapter extends ArrayAdapter<RealmForecastItem> {

    public ForecastSpinnerAdapter(Context context, List<RealmForecastItem> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }
}
