// Stand-in for Google Play services (not served here): the GeofencingApi behind LocationServices.GeofencingApi, built on LocationManager proximity alerts.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LocalGeofencingApi implements GeofencingApi {
    /** Status code of the real API when geofencing can't be used. */
    static final int GEOFENCE_NOT_AVAILABLE = 1000;

    private static final Object LOCK = new Object();
    private static final Map<String, CircleGeofence> FENCES = new LinkedHashMap<>();
    private static final Map<String, PendingIntent> INTENTS = new LinkedHashMap<>();
    private static Context appContext;

    @Override
    public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        // The fences are kept in static maps for the whole process, not by Play services. So they
        // are lost when the process ends, where Play services keeps them.
        LocationManager lm = locationManager(client.getContext());
        if (lm == null) {
            return PendingResults.immediatePendingResult(new Status(GEOFENCE_NOT_AVAILABLE, "GEOFENCE_NOT_AVAILABLE"));
        }
        synchronized (LOCK) {
            for (Geofence g : request.getGeofences()) {
                CircleGeofence fence = (CircleGeofence) g;
                // Proximity alerts report only entering and leaving. So DWELL and the loitering
                // delay are never delivered, and the request's initial trigger is ignored, unlike
                // Play services.
                lm.addProximityAlert(fence.latitude, fence.longitude, fence.radius, fence.expirationDuration, pendingIntent);
                FENCES.put(fence.requestId, fence);
                INTENTS.put(fence.requestId, pendingIntent);
            }
        }
        return PendingResults.immediatePendingResult(new Status(LocationSettingsStatusCodes.SUCCESS));
    }

    @Override
    public PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> geofenceRequestIds) {
        LocationManager lm = locationManager(client.getContext());
        if (lm == null) {
            return PendingResults.immediatePendingResult(new Status(GEOFENCE_NOT_AVAILABLE, "GEOFENCE_NOT_AVAILABLE"));
        }
        synchronized (LOCK) {
            Set<PendingIntent> touched = new LinkedHashSet<>();
            for (String id : geofenceRequestIds) {
                PendingIntent intent = INTENTS.remove(id);
                FENCES.remove(id);
                if (intent != null) {
                    touched.add(intent);
                }
            }
            // A proximity alert is removed by its PendingIntent, so the fences still kept under it are put back.
            for (PendingIntent intent : touched) {
                lm.removeProximityAlert(intent);
                for (Map.Entry<String, PendingIntent> e : INTENTS.entrySet()) {
                    if (intent.equals(e.getValue())) {
                        CircleGeofence f = FENCES.get(e.getKey());
                        lm.addProximityAlert(f.latitude, f.longitude, f.radius, f.expirationDuration, intent);
                    }
                }
            }
        }
        return PendingResults.immediatePendingResult(new Status(LocationSettingsStatusCodes.SUCCESS));
    }

    /** The kept geofences that watch this transition and that the location is inside (enter) or outside (exit) of. */
    static List<Geofence> triggered(int transition, Location location) {
        List<Geofence> result = new ArrayList<>();
        if (location == null) {
            return result;
        }
        synchronized (LOCK) {
            for (CircleGeofence f : FENCES.values()) {
                if ((f.transitionTypes & transition) == 0) {
                    continue;
                }
                boolean inside = f.contains(location);
                if (inside == (transition != Geofence.GEOFENCE_TRANSITION_EXIT)) {
                    result.add(f);
                }
            }
        }
        return result;
    }

    static Location lastKnownLocation() {
        Context context;
        synchronized (LOCK) {
            context = appContext;
        }
        if (context == null) {
            return null;
        }
        try {
            return FusedLocationProviderClient.newestLastKnownLocation(context);
        } catch (SecurityException e) {
            return null;
        }
    }

    private static LocationManager locationManager(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            appContext = app;
        }
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }
}
