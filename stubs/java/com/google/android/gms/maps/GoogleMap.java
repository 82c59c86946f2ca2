// Stand-in for Google Play services (not served here): com.google.android.gms.maps.GoogleMap, a map that keeps its markers and camera and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;
    private static final double TILE_SIZE_DP = 256.0;

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private boolean myLocationEnabled;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapLoadedCallback pendingMapLoadedCallback;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options);
        markers.add(marker);
        return marker;
    }

    private final List<Polyline> polylines = new ArrayList<>();

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    /** The lines added so far, oldest first. */
    public final List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** The markers added so far, oldest first. */
    public final List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        if (update == null) {
            throw new NullPointerException("CameraUpdate must not be null");
        }
        cameraPosition = apply(update);
    }

    /** Nothing is drawn, so the animation ends at once. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        // Only the flag is kept: no permission is checked and no location dot is shown. Play
        // services throws SecurityException when no location permission is granted.
        myLocationEnabled = enabled;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        // The listener is kept but never called, since no info window is ever shown. Play services
        // calls it when the user taps a marker's info window.
        onInfoWindowClickListener = listener;
    }

    /** Called once the map view has a size (there are no tiles to wait for). */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        pendingMapLoadedCallback = callback;
        if (callback != null && mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            MapView.onMainThread(new Runnable() {
                @Override
                public void run() {
                    onViewSized();
                }
            });
        }
    }

    void onViewSized() {
        OnMapLoadedCallback callback = pendingMapLoadedCallback;
        pendingMapLoadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    private CameraPosition apply(CameraUpdate update) {
        if (update.kind == CameraUpdate.LAT_LNG_ZOOM) {
            return new CameraPosition(update.target, clampZoom(update.zoom), cameraPosition.tilt, cameraPosition.bearing);
        }
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                    + "Most likely, layout has not yet occured for the map view.  Either wait until layout has occurred "
                    + "or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
        }
        float density = mapView.getResources().getDisplayMetrics().density;
        return new CameraPosition(update.bounds.getCenter(),
                zoomToFit(update.bounds, width - 2 * update.padding, height - 2 * update.padding, density), 0f, 0f);
    }

    /** The Web Mercator zoom at which the bounds fill the given pixels. */
    private static float zoomToFit(LatLngBounds bounds, int widthPx, int heightPx, float density) {
        if (widthPx <= 0 || heightPx <= 0) {
            return MIN_ZOOM;
        }
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double lngSpan = east >= west ? east - west : east - west + 360.0;
        double lngFraction = lngSpan / 360.0;
        double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double worldPx = TILE_SIZE_DP * density;
        double zoomX = lngFraction > 0 ? log2(widthPx / worldPx / lngFraction) : MAX_ZOOM;
        double zoomY = latFraction > 0 ? log2(heightPx / worldPx / latFraction) : MAX_ZOOM;
        return clampZoom((float) Math.min(zoomX, zoomY));
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
