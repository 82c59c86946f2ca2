/*
 * Binds a list of stamp slots to RecyclerView items, where each entry is an image URL string. An
 * empty or null entry renders as a blank card instead of an image. The complete count splits the
 * list: positions below it are drawn fully opaque, and positions at or above it at half opacity.
 * Card backgrounds use the app background color, read once when the adapter is created.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.glide_transformations.RoundedCornersTransformation;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class StampDataAdapter extends RecyclerView.Adapter<StampDataAdapter.ViewHolder> {

    /**
     * Read when the adapter is constructed, so a later change to the setting does not reach
     * adapters that already exist.
     */
    private int mBackgroundColor = AppContentSettings.Companion.getInstance().getBackgroundColor();
    private LayoutInflater layoutInflater;
    private ArrayList<String> data;
    /**
     * Number of leading positions shown as done; every position from this index onward is dimmed.
     */
    private int complete;
    private Context mContext;

    public StampDataAdapter(Context context, ArrayList<String> data, int complete) {
        this.layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.data = data;
        this.complete = complete;
    }

    /**
     * Returns the raw URL string for the slot, which may be empty.
     */
    public Object getItem(int position) {
        return data.get(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.fragment_gadget_stamp_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StampDataAdapter.ViewHolder holder, int position) {

        String stamp = data.get(position);

        // A slot holding a URL shows the image and hides the card; each branch sets both
        // visibilities because recycled holders keep the state of their previous item.
        if (!TextUtils.isEmpty(stamp)) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop())
                    .transform(new RoundedCornersTransformation(mContext, R.dimen.default_margin_small));


            // Glide loads the URL asynchronously and applies the crop and rounded-corner options
            // to the target image view.
            Glide.with(mContext)
                    .load(stamp)
                    .apply(requestOptions)
                    .into(holder.imageView);
        } else {
            // An empty slot shows only the plain card as a placeholder.
            holder.cardView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }

        holder.cardView.setCardBackgroundColor(mBackgroundColor);

        // Example with complete = 3: positions 0 to 2 get alpha 1, and positions 3 and above get
        // 0.5. Both branches set alpha on both views so recycled holders don't keep a stale value.
        if (complete <= position) {
            holder.cardView.setAlpha((float) 0.5);
            holder.imageView.setAlpha((float) 0.5);
        } else {
            holder.cardView.setAlpha((float) 1);
            holder.imageView.setAlpha((float) 1);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the card and image views once per inflated item so binding does not repeat the
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
