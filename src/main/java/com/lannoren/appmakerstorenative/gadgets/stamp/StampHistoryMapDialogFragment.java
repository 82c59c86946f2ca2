/*
 * Shows a single stamp location on a map inside a dialog. newInstance puts the LatLng into the
 * arguments; onCreateView creates a MapView, wraps it in a FrameLayout and forwards onCreate, and
 * onViewCreated asks for the map asynchronously. The lifecycle callbacks forward to the MapView,
 * which needs them to run. When the map is ready, onMapReady adds a blue marker at the stored
 * point, zooms to level 15, and turns on the my-location layer only if location permission is
 * already granted.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.Manifest;
import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class StampHistoryMapDialogFragment extends DialogFragment implements OnMapReadyCallback {

    private MapView mapView;
    private GoogleMap googleMap;

    public static final String ARG_LAT_LNG = "lat_lng";

    /**
     * Fragments need a public no-arg constructor so the system can recreate them; arguments carry
     * the data instead.
     */
    public StampHistoryMapDialogFragment() {
    }

    public static StampHistoryMapDialogFragment newInstance(LatLng latLng) {
        StampHistoryMapDialogFragment stampMapDialogFragment = new StampHistoryMapDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LAT_LNG, latLng);
        stampMapDialogFragment.setArguments(args);
        return stampMapDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(getActivity());
        mapView.onCreate(savedInstanceState);
        // Initializes the Maps API so factories such as BitmapDescriptorFactory can be used in
        // onMapReady.
        MapsInitializer.initialize(getActivity());
        FrameLayout p = new FrameLayout(getActivity());
        p.addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The title feature must be requested before content is set; getDialog is null when the
        // fragment is not shown as a dialog.
        if (getDialog() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return p;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onMapReady on this fragment once the map is loaded.
        mapView.getMapAsync(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // mapView exists only after onCreateView, so each forwarded callback checks for null.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (getArguments() != null) {
            // Without arguments onMapReady does nothing and the map stays at its default view.
            LatLng latLng = getArguments().getParcelable(ARG_LAT_LNG);
            // If neither fine nor coarse location is granted, both are requested with request code
            // 0 and the my-location layer stays off this time.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            } else {
                googleMap.setMyLocationEnabled(true);
            }
            // The marker and camera move happen whether or not permission was granted.
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .flat(false)
                    .rotation(0.5f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
            // Animates to the point at zoom level 15.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }
}
