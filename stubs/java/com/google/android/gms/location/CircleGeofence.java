// Stand-in for Google Play services (not served here): the Geofence that Geofence.Builder builds, a circle around a point.
package com.google.android.gms.location;

import android.location.Location;

final class CircleGeofence implements Geofence {
    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;
    final long expirationDuration;
    final int loiteringDelay;

    CircleGeofence(String requestId, double latitude, double longitude, float radius,
                   int transitionTypes, long expirationDuration, int loiteringDelay) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expirationDuration = expirationDuration;
        this.loiteringDelay = loiteringDelay;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    boolean contains(Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= radius;
    }

    @Override
    public String toString() {
        // Responsiveness is not kept, so resp always prints 0s. Play services prints the value set
        // on the builder.
        return String.format(java.util.Locale.US,
                "Geofence[CIRCLE id:%s transitions:%d %.6f, %.6f %.0fm, resp=0s, dwell=%dms, @%d]",
                requestId, transitionTypes, latitude, longitude, radius, loiteringDelay, expirationDuration);
    }
}
