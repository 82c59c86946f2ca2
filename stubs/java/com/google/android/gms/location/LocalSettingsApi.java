// Stand-in for Google Play services (not served here): the SettingsApi behind LocationServices.SettingsApi, answered from Android's LocationManager providers.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

final class LocalSettingsApi implements SettingsApi {

    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        Context context = client.getContext();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Status status;
        if (lm == null) {
            status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "SETTINGS_CHANGE_UNAVAILABLE");
        } else if (satisfied(lm, request)) {
            status = new Status(LocationSettingsStatusCodes.SUCCESS);
        } else {
            // The resolution opens the system location settings screen, not the in-app dialog that
            // Play services offers.
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            PendingIntent resolution = PendingIntent.getActivity(context, 0, settings,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "RESOLUTION_REQUIRED", resolution);
        }
        return PendingResults.immediatePendingResult(new LocationSettingsResult(status));
    }

    private static boolean satisfied(LocationManager lm, LocationSettingsRequest request) {
        boolean gps = enabled(lm, LocationManager.GPS_PROVIDER);
        boolean network = enabled(lm, LocationManager.NETWORK_PROVIDER);
        // Only whether the GPS and network providers are on is checked here. Play services also
        // weighs its other location settings.
        for (LocationRequest r : request.getLocationRequests()) {
            switch (r.getPriority()) {
                case LocationRequest.PRIORITY_NO_POWER:
                    break;
                case LocationRequest.PRIORITY_HIGH_ACCURACY:
                    if (!gps) {
                        return false;
                    }
                    break;
                default:
                    if (!gps && !network) {
                        return false;
                    }
            }
        }
        return true;
    }

    private static boolean enabled(LocationManager lm, String provider) {
        try {
            return lm.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
