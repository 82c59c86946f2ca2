package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lannoren.appmakerstorenative.data.entity.program.SelectOption;

import java.util.List;

/** The options of a select field; an option shows its title and has its own id. */
public class ProgramSpinnerAdapter extends ArrayAdapter<SelectOption> {

    public ProgramSpinnerAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
    }

    public void setData(List<SelectOption> options) {
        clear();
        if (options != null) addAll(options);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }
}
