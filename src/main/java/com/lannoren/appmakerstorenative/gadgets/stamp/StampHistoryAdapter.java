/*
 * Binds stamp-collection histories to list rows: each row shows the active date range, the
 * collected/limit count, an optional gadget title and one icon per stamp slot. The fragment builds
 * the StampHistory entries (gadget id, history, per-issuance coordinates) and hands them over with
 * an id-to-title map and the show-all flag. getView reuses rows through a ViewHolder kept in the
 * view tag and rebuilds the icon row on every bind. Tapping an icon that carries a location opens
 * StampHistoryMapDialogFragment for that point.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmStampHistory;
import com.google.android.gms.maps.model.LatLng;
import com.wefika.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StampHistoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<StampHistory> data;
    /**
     * History times are stored in seconds, so getView multiplies them by 1000 before formatting; a
     * start time of 1700000000 becomes new Date(1700000000000L).
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    /**
     * One params instance is shared by every icon ImageView; FlowLayout.LayoutParams takes raw
     * pixels, so each icon is 60x60 px with a 4 px margin on every side.
     */
    private final FlowLayout.LayoutParams layoutParams;
    /**
     * Maps gadget id to gadget title; it is read only when showAllHistory is true.
     */
    private HashMap<Long, String> nameGadgetMap;
    private boolean showAllHistory;

    public StampHistoryAdapter(Context context, HashMap<Long, String> nameGadgetMap, boolean showAllHistory, ArrayList<StampHistory> data) {
        this.context = context;
        this.nameGadgetMap = nameGadgetMap;
        this.showAllHistory = showAllHistory;
        this.data = data;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutParams = new FlowLayout.LayoutParams(60, 60);
        layoutParams.setMargins(4, 4, 4, 4);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable if the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflate and look up the child views once per new row; recycled rows get the cached
        // holder back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fragment_gadget_stamp_history_list_item, viewGroup, false);

            holder = new ViewHolder();

            holder.textViewDate = (TextView) convertView.findViewById(R.id.textViewDate);
            holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
            holder.textViewTitle = (TextView) convertView.findViewById(R.id.textViewTitle);
            holder.linearLayoutRating = (FlowLayout) convertView.findViewById(R.id.linear_layout_rating);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StampHistory stampHistory = data.get(position);
        RealmStampHistory history = stampHistory.getHistory();

        // Shows the range from start time to last update, e.g. "01.03.2024 - 15.03.2024".
        holder.textViewDate.setText(simpleDateFormat.format(new Date(history.getStartTime() * 1000L)) + " - " +
                simpleDateFormat.format(new Date(history.getUpdatedAt() * 1000L)));
        holder.textViewAmount.setText(history.getCollectedAmount() + "/" + history.getLimitAmount());

        // The title is filled only in the all-gadgets view, where rows from different gadgets are
        // mixed.
        if (showAllHistory) {
            holder.textViewTitle.setVisibility(View.VISIBLE);
            long gadgetId = stampHistory.getGadgetId();

            // HashMap.get returns null for a gadget id not in the map.
            String name = nameGadgetMap.get(gadgetId);
            holder.textViewTitle.setText(name);

        }

        // Recycled rows still hold the previous row's icons, so they are cleared before new ones
        // are added.
        holder.linearLayoutRating.removeAllViews();
        List<LatLng> coordinates = stampHistory.getCoordinates();
        int coordinatesSize = coordinates.size();
        try {
            // Builds one icon per limit slot. Example: limit 5, collected 3, coordinates [A, null]
            // gives slot 0 full with coordinates (clickable), slot 1 full, slot 2 full (no
            // coordinate entry), slots 3 and 4 free.
            for (int i = 0; i < history.getLimitAmount(); i++) {
                int resImage;
                // latLng is left null for every icon except full-with-coordinates ones, so only
                // those get a click listener in setImage.
                LatLng latLng = null;
                if (i < history.getCollectedAmount()) {
                    if (i < coordinatesSize) {
                        latLng = coordinates.get(i);
                        if (latLng != null) {
                            resImage = R.drawable.stamp_history_item_full_with_coordinates;
                        } else {
                            resImage = R.drawable.stamp_history_item_full;
                        }
                    } else {
                        resImage = R.drawable.stamp_history_item_full;
                    }
                } else {
                    resImage = R.drawable.stamp_history_item_free;
                }
                setImage(holder.linearLayoutRating, resImage, latLng);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Adds one icon to the row; the click handler casts the context to Activity, so the adapter
     * must be built with an Activity for located icons to work.
     */
    private void setImage(FlowLayout layout, int res, final LatLng latLng) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(res);
        if (latLng != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StampHistoryMapDialogFragment.newInstance(latLng).show(((Activity) context).getFragmentManager(), "stamp");
                }
            });
        }
        layout.addView(imageView);
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated;
     * linearLayoutRating is a FlowLayout that holds the stamp icons.
     */
    private class ViewHolder {
        private TextView textViewDate, textViewAmount, textViewTitle;
        private FlowLayout linearLayoutRating;

    }

    /**
     * One adapter row: the owning gadget id, the history record, and the coordinates of its
     * issuances in query order, where a null entry means that issuance had no location.
     */
    public static class StampHistory {
        private long gadgetId;
        private RealmStampHistory history;
        private List<LatLng> coordinates;

        public StampHistory(long gadgetId, RealmStampHistory history, List<LatLng> coordinates) {
            this.gadgetId = gadgetId;
            this.history = history;
            this.coordinates = coordinates;
        }

        public List<LatLng> getCoordinates() {
            return coordinates;
        }

        public long getGadgetId() {
            return gadgetId;
        }

        public RealmStampHistory getHistory() {
            return history;
        }
    }
}
