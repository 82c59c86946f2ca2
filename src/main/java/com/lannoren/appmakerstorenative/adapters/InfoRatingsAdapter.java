/*
 * Lists user ratings as rows with name, comment, date and a star-style RatingView, and can put one
 * header view in front of them. Positions are offset by one while a header is set, in both
 * getItemCount and onBindViewHolder. The rating image size and the image URL are fixed at
 * construction and used for every row.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.view.RatingView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InfoRatingsAdapter extends RecyclerView.Adapter<InfoRatingsAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 1;
    private List<InfoRating> mData;
    private int mRatingImageSize;

    private Context mContext;
    /**
     * Dates are shown as day.month.year in the default locale of the moment the adapter is
     * created.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private String mImageUrl;
    private View headerView;

    public InfoRatingsAdapter(Context context, String imageUrl) {
        super();

        mContext = context;
        // Resolved once to pixels so that binding a row does no resource lookups.
        mRatingImageSize = mContext.getResources().getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size);
        mImageUrl = imageUrl;
    }

    public void setData(List<InfoRating> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this does not notify the adapter, so the change appears only on the next
     * refresh.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            return new ViewHolder(headerView);
        }

        View v = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_information_ratings_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-header rows get the default view type of RecyclerView.Adapter, which is 0.
        return getHeadersCount() > 0 && position < getHeadersCount() ? TYPE_HEADER : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            return;
        }

        // With a header set, position 1 reads data index 0.
        InfoRating item = mData.get(position - getHeadersCount());
        holder.tvTitle.setText(item.getName());
        holder.tvMessage.setText(item.getComment());
        // getCreatedAt is in seconds; the 1000L literal makes the product long, so 1500000000 s
        // becomes 1500000000000 ms without int overflow.
        Date createdDate = new Date(item.getCreatedAt() * 1000L);
        holder.tvDate.setText(dateFormat.format(createdDate));
        // A rate of 0 or below is still drawn as one unit.
        int rateValue = Math.max(1, item.getRate());
        holder.ratingView.setHeight(mRatingImageSize);
        holder.ratingView.setRating(rateValue);
        holder.ratingView.loadImage(mImageUrl);
    }

    @Override
    public int getItemCount() {
        return mData == null ? getHeadersCount() : mData.size() + getHeadersCount();
    }

    private int getHeadersCount() {
        return headerView == null ? 0 : 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMessage;
        TextView tvDate;
        RatingView ratingView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(com.lanunggastudio.appPERHATIKL.R.id.tvTitle);
            tvMessage = (TextView) itemView.findViewById(com.lanunggastudio.appPERHATIKL.R.id.tvMessage);
            tvDate = (TextView) itemView.findViewById(com.lanunggastudio.appPERHATIKL.R.id.tvDate);
            ratingView = (RatingView) itemView.findViewById(com.lanunggastudio.appPERHATIKL.R.id.ratingView);
        }
    }
}
