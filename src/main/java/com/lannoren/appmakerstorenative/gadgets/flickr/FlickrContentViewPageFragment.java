/*
 * Full-screen pager over a list of photos, opened at a chosen position. The list and the start
 * index travel in the fragment arguments, so they are restored when the fragment is recreated.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lannoren.appmakerstorenative.R;

import java.util.ArrayList;

public class FlickrContentViewPageFragment extends Fragment {

    public static final String ARG_ITEMS_LIST = "arg_items_list";
    public static final String ARG_POSITION = "arg_position";

    public FlickrContentViewPageFragment() {
    }

    /**
     * putParcelableArrayList writes each item through FlickrItem.writeToParcel. parentId is not
     * written, so restored items have it as 0.
     */
    public static FlickrContentViewPageFragment newInstance(ArrayList<FlickrItem> listItems, int position) {

        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ITEMS_LIST, listItems);
        args.putInt(ARG_POSITION, position);

        FlickrContentViewPageFragment fragment = new FlickrContentViewPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gadget_flickr_content_view_page, container, false);
        TextView title = (TextView) view.findViewById(R.id.textView_title);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // The arguments are read every time the view is created, so the pager reopens at the
        // original position, not at the last page viewed.
        Bundle bundle = this.getArguments();
        int position = bundle.getInt(ARG_POSITION);
        ArrayList<FlickrItem> arrayList = bundle.getParcelableArrayList(ARG_ITEMS_LIST);

        // The adapter receives the title view and the progress bar so it can show the current
        // photo's title and hide the spinner once an image loads.
        FlickrPagerAdapter flickrPagerAdapter = new FlickrPagerAdapter(getActivity(), arrayList, title, progressBar);
        viewPager.setAdapter(flickrPagerAdapter);
        // Set after the adapter so the index falls within the adapter's count.
        viewPager.setCurrentItem(position);
        return view;
    }

}
