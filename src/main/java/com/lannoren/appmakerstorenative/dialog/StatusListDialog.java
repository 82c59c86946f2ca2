/*
 * Shows a dialog whose whole content is a vertical RecyclerView, fed by an adapter the caller
 * supplies.
 */
package com.lannoren.appmakerstorenative.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists the statuses the user can choose from.
 */
public class StatusListDialog extends Dialog {

    private DataAdapter mAdapter;

    public StatusListDialog(Context context, DataAdapter adapter) {
        super(context);
        mAdapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built in code on the first show, not from a layout. The adapter given to the
        // constructor is attached only here.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        setContentView(recyclerView);
    }
}
