/*
 * Binds gadget rows as flat color bars that darken on press, with a title and events badge but no
 * icon. Transparency goes into the background colors' alpha, not the view's alpha, so the text
 * stays opaque.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public class GadgetListAdapterLondon extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterLondon(Context context) {
        super(context);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item, parent,
                false));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final RealmGadget gadget = getItem(i);
        viewHolder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(viewHolder.tvTitle);
        setEventsCounter(gadget, viewHolder.tvEventsCount);

        // Each bind gets a new drawable holding the current colors and alpha.
        ViewCompat.setBackground(viewHolder.itemView, getStateListDrawable());
        viewHolder.itemView.setOnClickListener(view -> onItemClicked(gadget));
    }

    private StateListDrawable getStateListDrawable() {
        // Alpha is 255 (opaque) unless isTransparentColors is set, in which case ALPHA (150) is
        // used.
        int alpha = 255;
        if (isTransparentColors) alpha = ALPHA;

        // Only the RGB channels of normalColor are kept, and any alpha it had is replaced. For
        // example, 0xFF336699 with transparency becomes 0x96336699.
        ColorDrawable normalDrawable = new ColorDrawable(Color.argb(alpha, Color.red(normalColor),
                Color.green(normalColor), Color.blue(normalColor)));
        ColorDrawable pressedDrawable = new ColorDrawable(Color.argb(alpha, Color.red(pressedColor),
                Color.green(pressedColor), Color.blue(pressedColor)));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry must come before the empty wildcard set, which matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);

        return stateListDrawable;
    }

    /**
     * Holds only the title and badge views that this row layout binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvEventsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            tvEventsCount = (TextView) itemView.findViewById(R.id.text_view_title_events_count);
        }
    }
}
