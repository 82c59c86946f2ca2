/*
 * Lists booking services with an optional single header view in front of them. While a header is
 * set, adapter positions are shifted by one against the data list. For example, with a header and
 * 3 services, getItemCount is 4 and position 1 maps to service index 0. Header rows are never
 * bound. Service rows show the name and duration, and their button reports the clicked service to
 * the listener.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.BookingService;

import java.util.List;

public class BookingServicesAdapter extends RecyclerView.Adapter<BookingServicesAdapter.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    private Context mContext;
    private List<BookingService> mData;
    private BaseRealmAdapter.OnItemClickListener<BookingService> mListener;
    private View mHeaderView;

    public BookingServicesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeadersCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    public void setData(List<BookingService> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws everything because adding or removing the header shifts every later position by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position, not a list index; the header offset is subtracted here.
     */
    public BookingService getItem(int position) {
        return mData.get(position - getHeadersCount());
    }

    public void setOnItemClickListener(BaseRealmAdapter.OnItemClickListener<BookingService> listener) {
        mListener = listener;
    }

    public int getHeadersCount() {
        return (mHeaderView == null) ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The same header view instance is wrapped each time, so it is never inflated here.
            return new ViewHolder(mHeaderView);
        }

        View v = getServiceView(parent);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public View getServiceView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_booking_service_item, parent, false);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        final BookingService item = getItem(position);
        holder.tvTitle.setText(item.getName());
        // The minutes value is passed as a format argument to the duration_minutes string
        // resource.
        String intervalText = mContext.getString(R.string.duration_minutes, item.getIntervalMinutes());
        holder.tvSubtitle.setText(intervalText);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read when the button is clicked, not when the row is bound.
                    // getItem subtracts the header offset from it.
                    int position = holder.getAdapterPosition();
                    mListener.onItemClick(position, getItem(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? getHeadersCount() : mData.size() + getHeadersCount();
    }

    /**
     * The three views are looked up by Android framework ids, which the service row layout must
     * use. In a header holder they may stay null, which is harmless because header rows are not
     * bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            tvSubtitle = (TextView) itemView.findViewById(android.R.id.text2);
            button = (Button) itemView.findViewById(android.R.id.button1);
        }
    }
}
