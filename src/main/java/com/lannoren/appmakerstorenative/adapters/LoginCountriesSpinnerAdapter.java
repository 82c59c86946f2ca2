/*
 * Spinner adapter that shows each country name in the platform's simple one-line list item.
 * getView inflates a row only when no recycled view is passed in. It stores a holder in the view
 * tag, and later calls reuse that holder instead of searching for the text view again.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.realm.Country;

import java.util.List;

public class LoginCountriesSpinnerAdapter extends BaseAdapter {

    private Context mContext;
    private List<Country> mData;
    private LayoutInflater mLayoutInflater;

    /**
     * The list is kept by reference, so outside changes show after the spinner redraws.
     */
    public LoginCountriesSpinnerAdapter(Context context, List<Country> data) {
        mContext = context;
        mData = data;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<Country> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Country getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are only stable while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            // A recycled view always came from the branch above, so its tag holds a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        Country country = mData.get(position);
        holder.textView.setText(country.getName());

        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }
}
