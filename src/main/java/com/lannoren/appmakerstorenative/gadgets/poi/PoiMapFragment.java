/*
 * Shows a gadget's POIs as markers on a Google map, using a MapView that the fragment creates
 * itself and feeds every lifecycle call. Arguments may carry a latitude and longitude. If a POI
 * sits exactly at that point, the camera zooms to it; with no point given, the camera fits all
 * markers. When the map is ready, setUpMapIfNeeded enables the my-location layer or requests
 * permission. It also wires marker info-window taps to open the POI detail screen, and animates
 * the camera to the update that initAndAddMapPoints computes once the map has loaded.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.MapUtils;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoiMapFragment extends BaseRealmGadgetFragment implements OnMapReadyCallback {

    private final static String ARG_LAT = "lat";
    private final static String ARG_LON = "lon";

    private GoogleMap mMap;
    private MapView mMapView;

    private HashMap<LatLng, RealmPoiItem> mPoiList;
    private CameraUpdate mCameraUpdate;

    private double mPositionLat;

    private double mPositionLon;

    /**
     * Writes the keys that onCreate reads back, and returns the same bundle so calls can be
     * chained.
     */
    public static Bundle addLatLonParamsToBundle(Bundle bundle, double lat, double lon) {
        bundle.putDouble(ARG_LAT, lat);
        bundle.putDouble(ARG_LON, lon);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtils.setTitle(getActivity(), getString(R.string.about_us_tab_map));
        // Created in onCreate rather than onCreateView, so the same MapView and its state outlive
        // view recreation.
        mMapView = new MapView(getActivity());
        mMapView.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing argument reads as 0, and the pair 0,0 means no point is selected.
            mPositionLat = args.getDouble(ARG_LAT, 0);
            mPositionLon = args.getDouble(ARG_LON, 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMapView.getMapAsync(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapsInitializer.initialize(getActivity());
        FrameLayout mapViewContainer = new FrameLayout(getActivity());
        // The reused MapView may still be attached to the previous container, and a view can have
        // only one parent.
        if (mMapView.getParent() != null) {
            ((ViewGroup) mMapView.getParent()).removeView(mMapView);
        }
        mapViewContainer.addView(mMapView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        CheckInternetConnection.isConnected(getActivity());
        return mapViewContainer;
    }

    private void initAndAddMapPoints() {
        RealmResults<RealmPoiItem> data = getRealm().where(RealmPoiItem.class)
                .equalTo("gadgetId", getGadgetId())
                .findAll();
        // Nothing is drawn until the map is ready, and nothing is drawn for a gadget with no POIs.
        if (mMap == null || data.isEmpty()) {
            return;
        }
        // Unmanaged copies keep the items usable in the click lookup independently of the Realm
        // results.
        List<RealmPoiItem> itemList = getRealm().copyFromRealm(data);
        int size = itemList.size();
        // Keyed by position: two POIs at identical coordinates both get markers, but a lookup
        // returns the later one.
        mPoiList = new HashMap<>(size);
        ArrayList<LatLng> allPoints = null;
        LatLng selectedPoint = null;
        // Without a selected position the camera fits all markers
        if (mPositionLat == 0 && mPositionLon == 0) {
            allPoints = new ArrayList<>(size);
        }
        for (RealmPoiItem item : itemList) {
            Double poiLangitude = item.getLatitude();
            Double poiLongittude = item.getLongitude();
            LatLng poiPlace = new LatLng(poiLangitude, poiLongittude);
            mPoiList.put(poiPlace, item);
            mMap.addMarker(new MarkerOptions()
                    .position(poiPlace)
                    .title(item.getName())
                    .snippet(item.getAddress())
                    .icon(BitmapDescriptorFactory.defaultMarker()));
            // An exact numeric match: arguments 52.5, 13.4 select only a POI stored with exactly
            // 52.5 and 13.4.
            if (mPositionLat == poiLangitude && mPositionLon == poiLongittude) {
                selectedPoint = poiPlace;
            }
            if (allPoints != null) {
                allPoints.add(poiPlace);
            }
        }
        mCameraUpdate = null;
        // A matching POI is centred at zoom level 10.
        if (selectedPoint != null) {
            mCameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedPoint, 10.0F);
        } else {
            mCameraUpdate = MapUtils.getCameraUpdateToFitAllMarkers(0, allPoints);
        }
    }

    private void setUpMapIfNeeded() {
        if (mMap == null) {
            return;
        }
        // Permission is requested only when both fine and coarse location are denied;
        // onRequestPermissionsResult calls this method again after a grant.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            mMap.setMyLocationEnabled(true);
        }
        // Finds the tapped item by the marker's position, which matches the LatLng key used when
        // the marker was added.
        mMap.setOnInfoWindowClickListener(marker -> {
            if (mPoiList != null) {
                RealmPoiItem clickedItem = mPoiList.get(marker.getPosition());
                GadgetParamBundle params = new GadgetParamBundle();
                params.setGadgetId(getGadgetId());
                params.setParentId(clickedItem.getId());
                GadgetActivityNoActionBar.Companion.start(getActivity(), PoiDetailFragment.class.getCanonicalName(), params.getBundle());
            }

        });
        // The camera moves only after the map has loaded, using whatever update
        // initAndAddMapPoints stored.
        mMap.setOnMapLoadedCallback(() -> {
            if (mMap != null && mCameraUpdate != null) {
                mMap.animateCamera(mCameraUpdate);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each of these overrides forwards its lifecycle event to the MapView, which depends on
        // the host to receive them.
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Setup runs again as soon as either location permission is granted.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                setUpMapIfNeeded();
                break;
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Listeners are set up before the markers and camera update are computed.
        mMap = googleMap;
        setUpMapIfNeeded();
        initAndAddMapPoints();
    }
}
