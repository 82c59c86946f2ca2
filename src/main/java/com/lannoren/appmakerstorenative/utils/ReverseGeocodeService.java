/*
 * Turns a Location into a postal address on the IntentService worker thread and reports back
 * through a ResultReceiver. Callers put the Location under LOCATION_DATA_EXTRA and the receiver
 * under RECEIVER; the service sends SUCCESS_RESULT with the first Address under RESULT_DATA_KEY,
 * or FAILURE_RESULT with an empty Bundle.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodeService extends IntentService {
    public static final String PACKAGE_NAME = "com.lannoren.appmakerstorenative.utils";

    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";

    public ReverseGeocodeService() {
        super(ReverseGeocodeService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        // Without a location nothing is sent, not even a failure, so the caller gets no callback.
        if (location != null) {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    // Get just a single address.
                    1);
            } catch (IOException | IllegalArgumentException ioException) {
                // Lookup errors and out-of-range coordinates leave addresses null, which is
                // reported as a failure below.
                ioException.printStackTrace();
            }

            ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
            // Without a receiver the lookup still runs but its result is dropped.
            if (receiver != null) {
                if (addresses == null || addresses.size() <= 0) {
                    receiver.send(FAILURE_RESULT, Bundle.EMPTY);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(RESULT_DATA_KEY, addresses.get(0));

                    receiver.send(SUCCESS_RESULT, bundle);
                }
            }
        }
    }
}
