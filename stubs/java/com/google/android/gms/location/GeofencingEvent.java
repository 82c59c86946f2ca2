// Stand-in for Google Play services (not served here): com.google.android.gms.location.GeofencingEvent, read from the proximity-alert Intent that LocalGeofencingApi registered.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.List;

public final class GeofencingEvent {
    private static final String EXTRA_ERROR_CODE = "gms_error_code";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        if (errorCode != -1 || !intent.hasExtra(LocationManager.KEY_PROXIMITY_ENTERING)) {
            return new GeofencingEvent(errorCode, -1, Collections.<Geofence>emptyList(), null);
        }
        boolean entering = intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false);
        int transition = entering ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
        // The location is the newest last known fix when the event is read, not the fix that fired
        // the alert. The fences are every kept fence that this location matches, where Play
        // services reports only the fences that fired.
        Location location = LocalGeofencingApi.lastKnownLocation();
        return new GeofencingEvent(-1, transition, LocalGeofencingApi.triggered(transition, location), location);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
