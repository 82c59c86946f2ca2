/*
 * Binds gadget rows as rounded cards with an even white border, drawn by layering a white rounded
 * shape under a colored shape inset on all four sides. The rounded shape is built once in the
 * constructor. The inset, background and transparency go on the llContainer child view, not on
 * itemView.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public class GadgetListAdapterSydney extends HeaderFooterGadgetListBaseAdapter {

    /**
     * This shape is set by initShapeDrawables in the constructor and shared by the white, normal
     * and pressed drawables.
     */
    private RoundRectShape roundRectShape;

    public GadgetListAdapterSydney(Context context) {
        super(context);
        initShapeDrawables();
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_item_sydney, parent, false));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final RealmGadget gadget = getItem(i);
        setTextViewStyle(viewHolder.tvTitle);
        viewHolder.tvTitle.setText(gadget.getTitle());

        // Alpha is applied to the inner container, so any area of itemView outside it is
        // unaffected.
        applyTransparency(viewHolder.llContainer);

        setEventsCounter(gadget, viewHolder.tvEventsCount);

        // A fresh state drawable is built each bind and set as the container's background.
        ViewCompat.setBackground(viewHolder.llContainer, getStateListDrawable());

        viewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(gadget);
            }
        });
    }

    private void initShapeDrawables() {
        // The same radius is used for all four corners of both the white base and the inset
        // colored shape.
        float outerRadius = getContext().getResources().getDimension(R.dimen.list_item_sydney_corner_radius);
        float[] outerRadii = new float[]{outerRadius, outerRadius, outerRadius, outerRadius, outerRadius,
                outerRadius, outerRadius, outerRadius};
        roundRectShape = new RoundRectShape(outerRadii, null, null);
    }

    private StateListDrawable getStateListDrawable() {
        ShapeDrawable whiteShapeDrawable = new ShapeDrawable(roundRectShape);
        whiteShapeDrawable.getPaint().setColor(Color.WHITE);

        ShapeDrawable normalShapeDrawable = new ShapeDrawable(roundRectShape);
        normalShapeDrawable.getPaint().setColor(normalColor);

        ShapeDrawable pressedShapeDrawable = new ShapeDrawable(roundRectShape);
        pressedShapeDrawable.getPaint().setColor(pressedColor);

        // The inset is read in whole pixels on each call and applied equally to all four sides.
        int inset = getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_half_tiny);
        // InsetDrawable shrinks the colored shape by inset on each side, so the white layer below
        // shows as a uniform border.
        LayerDrawable normalInsetDrawable = new LayerDrawable(new Drawable[]{
                whiteShapeDrawable, new InsetDrawable(normalShapeDrawable, inset)});
        LayerDrawable pressedInsetDrawable = new LayerDrawable(new Drawable[]{
                whiteShapeDrawable, new InsetDrawable(pressedShapeDrawable, inset)});

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry is listed before the empty set, which matches any state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedInsetDrawable);
        stateListDrawable.addState(new int[]{}, normalInsetDrawable);
        return stateListDrawable;
    }

    /**
     * Holds the container that takes the background and clicks, plus the title and badge views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View llContainer;
        TextView tvTitle;
        TextView tvEventsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(com.lanunggastudio.appPERHATIKL.R.id.llContainer);
            tvTitle = itemView.findViewById(android.R.id.text1);
            tvEventsCount = itemView.findViewById(R.id.text_view_title_events_count);
        }
    }
}
