/*
 * Moves a Google Map camera so every given position is in view. getCameraUpdateToFitAllMarkers
 * builds the bounding box and camera update, and zoomToFitAllMarkers animates to it when one could
 * be built.
 */
package com.lannoren.appmakerstorenative.utils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class MapUtils {

    public static void zoomToFitAllMarkers(GoogleMap map, int padding, List<LatLng> positions) {
        try {
            CameraUpdate cu = getCameraUpdateToFitAllMarkers(padding, positions);
            if (cu != null) {
                map.animateCamera(cu);
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null for an empty list, because the bounds builder throws IllegalStateException with
     * no points.
     */
    public static CameraUpdate getCameraUpdateToFitAllMarkers(int padding, List<LatLng> positions) {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (LatLng pos : positions) {
            b.include(pos);
        }
        try {
            return CameraUpdateFactory.newLatLngBounds(b.build(), padding);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
