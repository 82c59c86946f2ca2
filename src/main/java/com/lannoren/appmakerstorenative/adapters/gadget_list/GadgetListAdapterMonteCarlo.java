/*
 * Binds gadget rows as fully rounded color cards that change color on press. One RoundRectShape is
 * built in the constructor and reused by every drawable this adapter creates. Each bind applies
 * the title style, view alpha and events badge, then sets a fresh state background and the click
 * handler.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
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

public class GadgetListAdapterMonteCarlo extends HeaderFooterGadgetListBaseAdapter {

    /**
     * This shape is shared by all ShapeDrawables built here. It must be set before the first bind,
     * which the constructor guarantees.
     */
    private RoundRectShape roundRectShape;



    public GadgetListAdapterMonteCarlo(Context context) {
        super(context);
        // This must run after super(context), because it reads resources through getContext(),
        // which returns the context stored by the base constructor.
        initShapeDrawables();
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_monte_carlo, parent,
                false));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final RealmGadget gadget = getItem(i);
        viewHolder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(viewHolder.tvTitle);

        // Transparency is applied to the whole row view, text included, by setting its alpha.
        applyTransparency(viewHolder.itemView);

        setEventsCounter(gadget, viewHolder.tvEventsCount);

        // The shape is shared, but each ShapeDrawable has its own Paint, so every row gets
        // separate normal and pressed drawables.
        StateListDrawable stateListDrawable = getStateListDrawable();

        ViewCompat.setBackground(viewHolder.itemView, stateListDrawable);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(gadget);
            }
        });
    }


    private void initShapeDrawables() {
        // The radius comes from the same dimension the Hong Kong rows use.
        float outerRadius = getContext().getResources().getDimension(R.dimen.list_item_hong_kong_outer_radius);
        // Eight values give the x and y radius for each of the four corners, so every corner gets
        // the same rounding.
        float[] outerRadii = new float[]{outerRadius, outerRadius, outerRadius, outerRadius, outerRadius,
                outerRadius, outerRadius, outerRadius};
        roundRectShape = new RoundRectShape(outerRadii, null, null);
    }

    private StateListDrawable getStateListDrawable() {
        ShapeDrawable normalShapeDrawable = new ShapeDrawable(roundRectShape);
        normalShapeDrawable.getPaint().setColor(normalColor);

        ShapeDrawable pressedShapeDrawable = new ShapeDrawable(roundRectShape);
        pressedShapeDrawable.getPaint().setColor(pressedColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed is listed first because the empty set after it matches any state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedShapeDrawable);
        stateListDrawable.addState(new int[]{}, normalShapeDrawable);

        return stateListDrawable;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvEventsCount;


        /**
         * Looks up the title and badge views once so binds can reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            tvEventsCount = (TextView) itemView.findViewById(R.id.text_view_title_events_count);
        }
    }
}
