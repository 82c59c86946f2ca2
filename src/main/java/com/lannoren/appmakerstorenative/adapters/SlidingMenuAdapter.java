/*
 * Binds RealmGadget items into sliding_menu_item rows of a RecyclerView. The item list, text
 * styling, the events counter, icon loading and click handling all come from
 * GadgetListBaseAdapter. Each bind sets the title, styles it, fills the badge and icon, and sends
 * a tap to onItemClicked with that row's gadget.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListBaseAdapter;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;

/**
 * The gadgets of the side menu of a gadget screen: icon, title and the events badge.
 */
public class SlidingMenuAdapter extends GadgetListBaseAdapter<SlidingMenuAdapter.ViewHolder> {

    public SlidingMenuAdapter(Context context) {
        super(context);
        // the menu lies on the background of the gadget screens, not of the main screen
        isLight = AppContentSettings.getInstance().isLight();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.sliding_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click listener keeps the gadget of this bind. A later bind of the same holder sets a
        // new listener, so a recycled row never opens a stale gadget.
        final RealmGadget gadget = getItem(position);
        holder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(holder.tvTitle);
        setEventsCounter(gadget, holder.tvEventsCount);
        loadIcon(gadget, holder.ivIcon);
        holder.itemView.setOnClickListener(view -> onItemClicked(gadget));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvTitle;
        final TextView tvEventsCount;
        final ImageView ivIcon;

        /**
         * Title and icon are looked up by the platform ids text1 and icon. sliding_menu_item must
         * therefore declare views with those ids, plus text_view_title_events_count for the badge.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(android.R.id.text1);
            tvEventsCount = itemView.findViewById(R.id.text_view_title_events_count);
            ivIcon = itemView.findViewById(android.R.id.icon);
        }
    }
}
