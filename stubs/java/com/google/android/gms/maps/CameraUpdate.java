// Stand-in for Google Play services (not served here): com.google.android.gms.maps.CameraUpdate, a camera move that GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final int LAT_LNG_ZOOM = 1;
    static final int LAT_LNG_BOUNDS = 2;

    final int kind;
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    private CameraUpdate(int kind, LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.kind = kind;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    static CameraUpdate latLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(LAT_LNG_ZOOM, target, zoom, null, 0);
    }

    static CameraUpdate latLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(LAT_LNG_BOUNDS, null, 0f, bounds, padding);
    }

    @Override
    public String toString() {
        return kind == LAT_LNG_ZOOM
                ? "CameraUpdate{newLatLngZoom " + target + ", " + zoom + "}"
                : "CameraUpdate{newLatLngBounds " + bounds + ", padding " + padding + "}";
    }
}
