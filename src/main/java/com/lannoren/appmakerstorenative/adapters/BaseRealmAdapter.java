/*
 * Generic RecyclerView adapter that shows the list title of each Realm item in the text1 view of a
 * shared row layout. Clicks go to an optional listener with the row position and the item.
 * Protected accessors let subclasses reuse the context, inflater, items and listener.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmListItem;

import io.realm.RealmObject;

import java.util.List;

public class BaseRealmAdapter<T extends RealmObject & RealmListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    private Context mContext;

    protected Context getContext() {
        return mContext;
    }

    public BaseRealmAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows as empty through
     * getItemCount.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getInflater().inflate(R.layout.gadget_recycler_view_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holderViewHolder = (ViewHolder) holder;
        T item = getItem(position);

        holderViewHolder.tvTitle.setText(item.getListTitle());

        // The item is captured when the row is bound, but the position is read from the holder at
        // click time. The listener is also checked at click time, so it may be set after rows are
        // bound.
        holderViewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Throws if no list has been set, but RecyclerView only asks for positions below getItemCount,
     * which is 0 then.
     */
    protected T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Also used by BookingServicesAdapter for its button clicks.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
