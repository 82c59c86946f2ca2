// Stand-in for Google Play services (not served here): com.google.android.gms.maps.model.BitmapDescriptor, a marker image (here: the hue of a default marker).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    @Override
    public String toString() {
        return "BitmapDescriptor{defaultMarker hue=" + hue + "}";
    }
}
