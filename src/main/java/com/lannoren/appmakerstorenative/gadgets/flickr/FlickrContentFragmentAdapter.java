/*
 * Grid adapter that shows one thumbnail per item with Glide. Cell views are reused through a
 * ViewHolder kept in each view's tag.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class FlickrContentFragmentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<FlickrItem> data;

    public FlickrContentFragmentAdapter(Context context, List<FlickrItem> flickrItemList) {
        this.context = context;
        this.data = flickrItemList;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position doubles as the id, since items carry no stable identifier.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A cell is inflated only when no recycled view is offered; otherwise the holder stored in
        // its tag saves another findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fragment_gadget_flickr_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FlickrItem flickrItem = data.get(position);
        // Prefers the small image, which only photoset items set, and falls back to urlImage when
        // it is null, as for RSS items. Either way a placeholder shows until Glide finishes.
        String url = flickrItem.getUrlSmallImage();
        if (url != null) {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.photo_placeholder)
                    .into(viewHolder.imageView);
        } else {
            Glide.with(context)
                    .load(flickrItem.getUrlImage())
                    .placeholder(R.drawable.photo_placeholder)
                    .into(viewHolder.imageView);
        }
        return convertView;
    }

    /**
     * Holds the cell's ImageView so it is looked up only once per inflated view.
     */
    class ViewHolder {
        ImageView imageView;
    }
}
