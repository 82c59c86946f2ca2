/*
 * Binds RealmPoiItem rows, supplied by BaseRealmAdapter, to list rows that show the item's list
 * title and an optional logo. A tap forwards the row's current position and item to the adapter's
 * item click listener, if one is set.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.utils.Glider;

public class PoiMainFragmentAdapter extends BaseRealmAdapter<RealmPoiItem> {

    public PoiMainFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.fragment_gadget_poi_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final RealmPoiItem item = getItem(position);

        holder.tvTitle.setText(item.getListTitle());
        // The click handler reads getAdapterPosition at click time, so the reported position
        // accounts for any moves since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(viewHolder.getAdapterPosition(), item);
                }
            }
        });

        // The image is shown only when the item has a logo with a large URL; visibility is set on
        // every bind because views are recycled.
        String logoUrl = null;
        if (item.getLogo() != null) {
            logoUrl = item.getLogo().getLarge();
        }
        if (logoUrl != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glider.show(getContext(), logoUrl, holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the title view (android.R.id.text1) and the image view once per inflated row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

}
