/*
 * Shows a list of Country records in two-line rows, with the name above and the phone code below.
 * setData replaces the list and notifies the view. Until setData is first called, the adapter
 * reports no rows.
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

/**
 * Countries with their phone codes, for {@link com.lannoren.appmakerstorenative.fragments.login.PhoneCodeChooserFragment}.
 */
public class PhoneCodesAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<Country> mData;

    public PhoneCodesAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<Country> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mData stays null until setData runs, so a null list counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Country getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id. After a setData call that reorders the list, the same
        // country can get a different id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a fresh row is inflated; a recycled convertView already has the text1 and text2
            // views of simple_list_item_2.
            convertView = mLayoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Country country = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(country.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(country.getPhoneCode());
        return convertView;
    }
}
