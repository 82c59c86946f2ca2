// Stand-in for Google Play services (not served here): com.google.android.gms.location.FusedLocationProviderClient, answering from Android's LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Activity activity) {
        this.context = activity;
    }

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The newest of the last known locations of the enabled providers, or null when there is none. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestLastKnownLocation(context));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    static Location newestLastKnownLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
