/*
 * Binds a list of Status items to RecyclerView rows, showing each title on a background colored
 * from the item's color string, and passes the tapped item's id to the click listener.
 */
package com.lannoren.appmakerstorenative.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.status.model.Status;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.StatusViewHolder> {
    private List<Status> list;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public DataAdapter(List<Status> list, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.list = list;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.dialog_status_item, parent, false);

        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, final int position) {
        holder.mTextView.setText(list.get(position).getTitle());
        // Color.parseColor throws IllegalArgumentException if the string cannot be parsed, so
        // every item needs a valid color.
        holder.mTextView.setBackgroundColor(Color.parseColor(list.get(position).getColor()));

        // The listener reads the item at the position captured when this row was bound.
        holder.itemView.setOnClickListener(view -> recyclerViewItemClickListener.clickOnItem(list.get(position).getId()));

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return list == null ? 0 : list.size();
    }

    public interface RecyclerViewItemClickListener {
        void clickOnItem(int statusId);
    }

    /**
     * Holds the row's single TextView so binding does not look it up again.
     */
    class StatusViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        private StatusViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.textView);
        }
    }
}
