/*
 * Turns a geofencing status code into a message from the app's strings. The three named codes
 * match GeofenceStatusCodes values, and each has its own text. Any other code, success included,
 * gives the unknown-error text. The class holds only this static method and cannot be
 * instantiated.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;

/**
 * The text of a geofencing error code (GeofenceStatusCodes).
 */
public class GeofenceErrorMessages {
    private static final int GEOFENCE_NOT_AVAILABLE = 1000;
    private static final int GEOFENCE_TOO_MANY_GEOFENCES = 1001;
    private static final int GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002;

    private GeofenceErrorMessages() {
    }

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case GEOFENCE_NOT_AVAILABLE:
                return context.getString(R.string.geofence_not_available);
            case GEOFENCE_TOO_MANY_GEOFENCES:
                return context.getString(R.string.geofence_too_many_geofences);
            case GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return context.getString(R.string.geofence_too_many_pending_intents);
            default:
                return context.getString(R.string.unknown_geofence_error);
        }
    }
}
