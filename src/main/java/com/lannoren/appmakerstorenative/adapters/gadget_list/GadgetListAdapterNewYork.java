/*
 * Binds gadget tiles for a horizontal list and extends the base adapter directly, with no header
 * or footer handling. Each tile's width is set at bind time: a few items split the screen width,
 * and more items each get a fixed width. The tile shows an icon, a styled title and, for the
 * "events" gadget, a count badge whose colors it sets itself.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public class GadgetListAdapterNewYork extends GadgetListBaseAdapter<GadgetListAdapterNewYork.ViewHolder> {

    public static final String DRAWABLE = "drawable";
    /**
     * Item counts up to this value share the screen width; above it, tiles use mDefaultWidth.
     */
    public static final int COUNT_FOR_WRAP_CONTENT = 3;
    private int mDefaultWidth;
    /**
     * Field initializers run after super(context) returns, so getContext() already returns the
     * stored context here.
     */
    private int mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

    public GadgetListAdapterNewYork(Context context) {
        super(context);
        // mDefaultWidth is the fixed tile width in pixels, used once the list has more than
        // COUNT_FOR_WRAP_CONTENT items.
        mDefaultWidth = context.getResources().getDimensionPixelSize(R.dimen.width_item_in_horizontal_list_view);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_subgadgets_item, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RealmGadget gadget = getItem(position);

        // Few items share the screen width, otherwise each gets a fixed width
        if (getItemCount() <= COUNT_FOR_WRAP_CONTENT) {
            // Integer division splits the width evenly, so 1080 px with 2 items gives 540 each and
            // with 3 items gives 360 each. An empty list never reaches this, so there is no
            // division by zero.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    mScreenWidth / getItemCount(),
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    mDefaultWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        loadIcon(gadget, holder.ivIcon);

        TextView tvTitle = holder.tvTitle;
        setTextViewStyle(tvTitle);
        tvTitle.setText(gadget.getTitle());

        TextView tvEventsCount = holder.tvEventsCount;
        // The badge is reset to GONE first because the holder may be recycled from the events
        // tile. Only the events gadget with a count above zero shows it again.
        tvEventsCount.setVisibility(View.GONE);
        if ("events".equals(gadget.getKey())) {
            long count = gadget.getEventsCount();
            if (count > 0) {
                tvEventsCount.setVisibility(View.VISIBLE);
                tvEventsCount.setText(String.valueOf(count));
            }
            // The badge text uses the opposite contrast to the title: white on light themes and
            // black on dark ones, matching the badge backgrounds chosen below.
            tvEventsCount.setTextColor(isLight ? Color.WHITE : Color.BLACK);

            setBadgeBackground(tvEventsCount);
        }

        holder.itemView.setOnClickListener(view -> onItemClicked(gadget));
    }

    private void setBadgeBackground(TextView tvEventsCount) {
        // Light themes get the black badge drawable and dark themes the white one.
        int resId = isLight
                ? R.drawable.background_events_count_new_york_black
                : R.drawable.background_events_count_new_york_white;
        ViewCompat.setBackground(tvEventsCount, ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Caches the icon, title and badge views of a tile.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;
        TextView tvEventsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(android.R.id.icon);
            tvTitle = itemView.findViewById(android.R.id.text1);
            tvEventsCount = itemView.findViewById(R.id.text_view_title_events_count);
        }
    }
}
