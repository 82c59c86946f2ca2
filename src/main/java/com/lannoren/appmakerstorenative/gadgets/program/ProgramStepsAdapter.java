/*
 * Adapts a list of program steps to rows that show the title, a done marker when any form result
 * refers to the step, and a checkbox bound to the step's own checked flag. setData keeps the lists
 * it is given rather than copies. Ticking a box therefore writes straight onto the caller's Step
 * objects, which the caller can read back to learn which steps were picked.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.FormResult;
import com.lannoren.appmakerstorenative.data.entity.program.Step;

import java.util.ArrayList;
import java.util.List;

/** The steps of a program; a step with form results is marked done; checkboxes pick steps to send. */
public class ProgramStepsAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private List<Step> mSteps = new ArrayList<>();
    private List<FormResult> mFormResults = new ArrayList<>();
    private boolean mHideCheckboxes = true;

    public ProgramStepsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<Step> steps, List<FormResult> formResults) {
        // Null lists become empty ones, so getCount and the done scan never see null.
        mSteps = steps != null ? steps : new ArrayList<>();
        mFormResults = formResults != null ? formResults : new ArrayList<>();
        notifyDataSetChanged();
    }

    public boolean isHideCheckboxes() {
        return mHideCheckboxes;
    }

    /**
     * The value is only stored; rows change at their next getView, for example after
     * notifyDataSetChanged.
     */
    public void setHideCheckboxes(boolean hideCheckboxes) {
        mHideCheckboxes = hideCheckboxes;
    }

    @Override
    public int getCount() {
        return mSteps.size();
    }

    @Override
    public Step getItem(int position) {
        return mSteps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mSteps.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.fragment_gadget_program_step_item, parent, false);
        final Step step = getItem(position);
        ((TextView) view.findViewById(R.id.tvStepTitle)).setText(step.title);
        boolean done = false;
        // Each row scans every result; a null step id never marks a step done.
        for (FormResult result : mFormResults) {
            if (result.stepId != null && result.stepId == step.id) done = true;
        }
        view.findViewById(R.id.tvStepDone).setVisibility(done ? View.VISIBLE : View.GONE);
        CheckBox checkBox = view.findViewById(R.id.chbStep);
        // The old listener is removed before setChecked. Otherwise, on a recycled row, it would
        // copy the new step's state onto the step the row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(step.checked);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> step.checked = isChecked);
        checkBox.setVisibility(mHideCheckboxes ? View.GONE : View.VISIBLE);
        return view;
    }
}
