/*
 * Shows a grid of Flickr photos for one gadget, first from rows cached in Realm under the gadget's
 * parent id and then from the network. onCreate reads the gadget item, detaches it from Realm and
 * starts a fetch. The fetch uses either the photoset API or the public RSS feed, depending on the
 * item's data type. onActivityCreated shows progress and fills the grid from the cache. Each
 * successful fetch replaces the cached rows for that parent id and rebinds the grid. Tapping a
 * cell opens a pager over the same list at that position.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem;
import com.lannoren.appmakerstorenative.data.network.FlickerApi;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.SimpleXMLConverter;

public class FlickrContentFragment extends BaseRealmGadgetFragment {

    private GridView gridView;
    /**
     * Gadget settings. After onCreate this is an unmanaged copy, which the fetch methods and their
     * callbacks read later without needing a live Realm object.
     */
    private RealmFlickrItem mItem;

    public static FlickrContentFragment newInstance() {
        Bundle args = new Bundle();
        FlickrContentFragment fragment = new FlickrContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FlickrContentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItem = getContentGadgetItem(RealmFlickrItem.class);
        if (mItem != null) {
            ActionBarUtils.setTitle(getActivity(), mItem.getTitle());
            // The title is taken from the managed object before the copy replaces it.
            mItem = getRealm().copyFromRealm(mItem);
        }
        // The fetch starts before the view exists. setAdapter ignores results that arrive while
        // gridView is still null, but saveInDB has already stored them by then.
        fetchFlickrItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_flickr_content, container, false);
        gridView = (GridView) view.findViewById(R.id.gridViewFlickr);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Progress is only stopped inside setAdapter, so it stays visible until cached rows or
        // fetched results are bound.
        startProgress();
        loadItemsFromDB();
    }

    /**
     * Copies this parent's cached rows out of Realm into a plain ArrayList, because the pager
     * fragment receives the list through putParcelableArrayList. An empty result leaves the grid
     * without an adapter.
     */
    private void loadItemsFromDB() {
        RealmResults<FlickrItem> listFromDB = getRealm().where(FlickrItem.class)
                .equalTo("parentId", getParentId())
                .findAll();
        if (!listFromDB.isEmpty()) {
            List<FlickrItem> listResult = getRealm().copyFromRealm(listFromDB);
            ArrayList<FlickrItem> newList = new ArrayList<>(listResult);
            setAdapter(newList);
        }
    }

    private void fetchFlickrItems() {
        // Without an item or without a connection no request is made, and only cached rows can be
        // shown.
        if (mItem != null && CheckInternetConnection.isConnected(getActivity())) {
            // Only the exact string "photoset" selects the photoset API. Any other value,
            // including null, falls back to the RSS feed.
            if ("photoset".equals(mItem.getDataType())) {
                getFlickrItemsByPhotoset();
            } else {
                getFlickrItemsByRss();
            }
        }
    }

    /**
     * Called both by the cache load and by the network callbacks, so a successful fetch replaces
     * the cached list in the grid. The click listener captures this same list, so the pager opens
     * exactly the items shown.
     */
    private void setAdapter(final ArrayList<FlickrItem> flickrItemList) {
        if (gridView == null) return;
        stopProgress(false);
        FlickrContentFragmentAdapter adapter = new FlickrContentFragmentAdapter(getActivity(), flickrItemList);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Replacing the container and adding the transaction to the back stack lets Back
            // return to the grid.
            Fragment photosFragment = FlickrContentViewPageFragment.newInstance(flickrItemList, position);
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, photosFragment)
                    .addToBackStack("flickr")
                    .commit();
        });
    }

    private void getFlickrItemsByRss() {
        String url = mItem.getUrl();
        String id = url.replaceAll("https?://api.flickr.com", "")
                .replaceAll("/services/feeds/photos_public.gne", "")
                .substring(1);
        String nsid = null;

        // Walks the &-separated key=value pairs and stops at the first key "id". For example,
        // "id=X&lang=en" gives nsid "X". If no pair has that key, nsid stays null.
        StringTokenizer stringTokenizer = new StringTokenizer(id, "&");
        do {
            StringTokenizer tokenizer = new StringTokenizer(stringTokenizer.nextToken(), "=");
            if (tokenizer.nextToken().equals("id")) {
                nsid = tokenizer.nextToken();
                break;
            }
        } while (stringTokenizer.hasMoreTokens());

        // The system property flickr.api.url overrides the endpoint; otherwise the API's plain
        // base URL is used.
        String apiUrl = System.getProperty("flickr.api.url", FlickerApi.BASE_URL);
        String lang = "en-us";
        String format = "rss_200";

        // RSS replies are XML, so this adapter uses the SimpleXML converter, while the photoset
        // adapter keeps the default converter.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(apiUrl)
                .setConverter(new SimpleXMLConverter())
                .build();

        FlickerApi flickerApi = restAdapter.create(FlickerApi.class);
        flickerApi.getFlickerItemsByRSS(nsid, lang, format, new Callback<FlickrResponseRss>() {

            @Override
            public void success(FlickrResponseRss flickrResponseRSS, Response response) {
                // Callbacks can arrive after the fragment is detached; this check guards the
                // resource and UI calls below.
                if (!isAdded()) return;
                List<FlickrResponseRss.Item> items = flickrResponseRSS.getChannel().getItemList();
                ArrayList<FlickrItem> flickrItemList = new ArrayList<>();
                for (FlickrResponseRss.Item item : items) {
                    String nicname = item.getNickname();
                    String image = null;

                    // An empty image list is caught here and leaves image null, so one item
                    // without a picture does not abort the whole list.
                    try {
                        image = item.getList().get(0);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    String link = item.getContent().getUrl();
                    // The four-argument constructor leaves urlSmallImage null, so the grid adapter
                    // loads this item's urlImage instead.
                    flickrItemList.add(new FlickrItem(getParentId(), image, link, nicname));
                }
                // Saving before binding means the next visit shows these items from the cache,
                // even when the view is already gone now.
                saveInDB(flickrItemList);
                setAdapter(flickrItemList);
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                showError(error);
            }
        });
    }

    private void getFlickrItemsByPhotoset() {
        String photosetId = mItem.getPhotosetId();
        // Photoset calls use the HTTPS base URL unless flickr.api.url overrides it.
        String apiUrl = System.getProperty("flickr.api.url", FlickerApi.BASE_URL_WITH_HTTPS);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(apiUrl)
                .build();

        FlickerApi flickerApi = restAdapter.create(FlickerApi.class);
        flickerApi.getFlickerItemsByPhotoset(getString(R.string.flickr_api_key), photosetId, new Callback<FlickrResponsePhotoset>() {

            @Override
            public void success(FlickrResponsePhotoset flickrResponsePhotoset, Response response) {
                if (!isAdded()) return;
                // A status other than "ok" leaves both the grid and the cache untouched, and no
                // error is shown.
                if ("ok".equals(flickrResponsePhotoset.getStatus())) {
                    String nicname = flickrResponsePhotoset.getPhotoset().getNickname();
                    ArrayList<FlickrItem> flickrItemList = new ArrayList<>();
                    for (FlickrResponsePhotoset.FlickerPhoto flickerPhoto : flickrResponsePhotoset.getPhotoset().getFlickerPhotoArrayList()) {
                        String imageQueryString = String.format(System.getProperty("flickr.static.url", "https://farm%d.staticflickr.com"), flickerPhoto.getFarm()) + "/"
                                + flickerPhoto.getServer() + "/" + flickerPhoto.getId() + "_" + flickerPhoto.getSecret();
                        // The "_b" suffix asks Flickr for the large size, which the pager loads;
                        // the plain URL is the smaller one the grid shows.
                        String image = imageQueryString + "_b.jpg";
                        String small = imageQueryString + ".jpg";
                        flickrItemList.add(new FlickrItem(getParentId(), flickerPhoto.getTitle(), image, small, nicname));
                    }
                    saveInDB(flickrItemList);
                    setAdapter(flickrItemList);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                showError(error);
            }
        });
    }

    /**
     * Appends the Retrofit error message to the localized failure text when a message exists.
     */
    private void showError(RetrofitError error) {
        String message = error.getMessage();
        if (message != null)
            Toaster.showError(getActivity(), getString(R.string.failed_to_download_data) + ' ' + message);
        else
            Toaster.showError(getActivity(), getString(R.string.failed_to_download_data));
    }

    /**
     * Deletes every cached row for this parent and inserts the new list inside one transaction, so
     * the cache is replaced rather than merged. An empty list simply clears it.
     */
    private void saveInDB(ArrayList<FlickrItem> flickrItemList) {
        getRealm().executeTransaction(realm -> {
            realm.where(FlickrItem.class)
                    .equalTo("parentId", getParentId())
                    .findAll()
                    .deleteAllFromRealm();
            realm.insertOrUpdate(flickrItemList);
        });
    }
}
