/*
 * Binds gadget rows as inset rounded cards, built in code, whose corners depend on where each row
 * sits in the list. onBindItemViewHolder fills the title, transparency, events badge and icon
 * through base-class helpers. It then sets a new pressed/normal background from
 * getStateListDrawable and routes clicks to onItemClicked. The same position test decides both
 * which corners are rounded and whether the divider under a row is hidden.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

/**
 * Row adapter whose background shape and divider change with the row index, so every row is
 * restyled on each bind.
 */
public class GadgetListAdapterHongKong extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterHongKong(Context context) {
        super(context);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_hong_kong, parent,
                false));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final RealmGadget gadget = getItem(i);
        viewHolder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(viewHolder.tvTitle);

        applyTransparency(viewHolder.itemView);

        setEventsCounter(gadget, viewHolder.tvEventsCount);

        loadIcon(gadget, viewHolder.ivIcon);

        // A new background is built on every bind because its corners and insets depend on i, and
        // a recycled holder may land at another position.
        ViewCompat.setBackground(viewHolder.llContainer, getStateListDrawable(i));
        viewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(gadget);
            }
        });

        // The divider is painted with pressedColor, the same color used for the pressed card.
        viewHolder.divider.setBackgroundColor(pressedColor);
        // The divider is hidden when the list has exactly one more row than
        // getHeaderFooterCount(), or when i is the row whose bottom corners are rounded. For
        // example, with getItemCount() 7 and getHeaderFooterCount() 2, row 5 hides it. INVISIBLE
        // rather than GONE keeps the row height the same as the others.
        boolean hideDivider = getItemCount() == getHeaderFooterCount() + 1 ||
                i == getItemCount() - getHeaderFooterCount();
        viewHolder.dividerContainer.setVisibility(hideDivider ? View.INVISIBLE :
                View.VISIBLE);
    }

    /**
     * Builds a two-layer card for each state: a white or gray base with the colored shape inset
     * over it. The gap left by the inset shows as a border.
     */
    public StateListDrawable getStateListDrawable(int idx) {

        // The radius stays in float pixels, while the inset is cut to whole pixels for
        // setLayerInset.
        float outerRadius = getContext().getResources().getDimension(R.dimen.list_item_hong_kong_outer_radius);
        int inset = (int)getContext().getResources().getDimension(R.dimen.list_item_hong_kong_inset);


        // Middle rows keep null radii and zero top/bottom insets, so RoundRectShape draws square
        // corners and stacked rows join with no horizontal border.
        float[] outerRadii = null;
        int insetTop = 0;
        int insetBottom = 0;
        // The single-row case is tested first, so a lone row gets all four corners rounded and a
        // border on all sides, not just the top.
        if (getItemCount() == getHeaderFooterCount() + 1 ) {
            outerRadii = new float[] {outerRadius, outerRadius, outerRadius, outerRadius, outerRadius,
                    outerRadius, outerRadius, outerRadius};
            insetTop = inset;
            insetBottom = inset;
        } else if (idx == getHeaderCount() /*first realm item*/) {
            // The first four values are the x/y radii of the top-left and top-right corners, so
            // only the top is rounded and only the top gets the white edge.
            outerRadii = new float[] {outerRadius, outerRadius, outerRadius, outerRadius, 0, 0, 0, 0};
            insetTop = inset;
        }
        else if (idx == getItemCount() - getHeaderFooterCount() /*last realm item*/) {
            // The last four values round the bottom-right and bottom-left corners, and only the
            // bottom edge gets the inset.
            outerRadii = new float[] {0, 0, 0, 0, outerRadius, outerRadius, outerRadius, outerRadius};
            insetBottom = inset;
        }

        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);

        // The white layer shows through as the border around the normal-state color.
        ShapeDrawable whiteShapeDrawable = new ShapeDrawable(roundRectShape);
        whiteShapeDrawable.getPaint().setColor(Color.WHITE);

        ShapeDrawable normalShapeDrawable = new ShapeDrawable(roundRectShape);
        normalShapeDrawable.getPaint().setColor(normalColor);

        LayerDrawable normalInsetDrawable = new LayerDrawable(new Drawable[]{
                whiteShapeDrawable, normalShapeDrawable});
        // Layer 1 is always inset on the left and right, but on the top and bottom only where
        // insetTop or insetBottom was set above.
        normalInsetDrawable.setLayerInset(1, inset, insetTop, inset, insetBottom);

        // The gray base gives the pressed card a darker border than the white one in the normal
        // state.
        ShapeDrawable grayShapeDrawable = new ShapeDrawable(roundRectShape);
        grayShapeDrawable.getPaint().setColor(Color.GRAY);

        ShapeDrawable pressedShapeDrawable = new ShapeDrawable(roundRectShape);
        pressedShapeDrawable.getPaint().setColor(pressedColor);

        LayerDrawable pressedInsetDrawable = new LayerDrawable(new Drawable[]{
                grayShapeDrawable, pressedShapeDrawable});
        pressedInsetDrawable.setLayerInset(1, inset, insetTop, inset, insetBottom);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches. The empty wildcard set must
        // therefore come after the pressed entry, or it would match every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedInsetDrawable);
        stateListDrawable.addState(new int[]{}, normalInsetDrawable);

        return stateListDrawable;
    }


    /**
     * Caches the row's subviews once per inflated layout so each bind avoids repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;
        View divider;
        View dividerContainer;
        LinearLayout llContainer;
        TextView tvEventsCount;


        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(android.R.id.icon);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            divider = itemView.findViewById(R.id.vDivider);
            dividerContainer = itemView.findViewById(R.id.flDividerContainer);
            tvEventsCount = (TextView) itemView.findViewById(R.id.text_view_title_events_count);
            // llContainer carries the card background and the click listener, while itemView gets
            // only the alpha.
            llContainer = (LinearLayout) itemView.findViewById(com.lanunggastudio.appPERHATIKL.R.id.llContainer);
        }
    }
}
