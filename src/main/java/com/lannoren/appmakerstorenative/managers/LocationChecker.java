/*
 * Finds the device location, once or continuously, for one activity, and optionally its address.
 * connect posts locate to the main thread. locate first asks the fused provider for the last known
 * location, then registers for updates from each enabled LocationManager provider if none came or
 * updates are wanted. Every fix passes through onLocationChanged, which stores it, disconnects
 * after the first fix when updates are off, and starts ReverseGeocodeService once for the address.
 * The connected flag guards each step, so results that arrive after disconnect are ignored.
 */
package com.lannoren.appmakerstorenative.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.gms.location.LocationServices;
import com.lannoren.appmakerstorenative.utils.ReverseGeocodeService;

/**
 * Finds the device's location (the last known one, else the next update of the enabled providers) and,
 * when asked, its address through {@link ReverseGeocodeService}. Results go to {@link #getCallback()} on the main thread.
 */
public class LocationChecker implements LocationListener {

    public interface LocationCheckerCallback {
        void onError();

        void onAddressReceived(Address address);

        void onLocationChanged(Location location);
    }

    private final Activity activity;
    /**
     * Location updates and the geocoding result all run on the main looper through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationCheckerCallback callback;
    private Location currentLocation;
    private boolean updates;
    private boolean withAddress;
    /**
     * Never reset, so one instance asks for an address at most once, even across several connect
     * calls.
     */
    private boolean addressAsked;
    private boolean connected;

    public LocationChecker(Activity activity) {
        this.activity = activity;
    }

    public LocationCheckerCallback getCallback() {
        return callback;
    }

    public void setCallback(LocationCheckerCallback callback) {
        this.callback = callback;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * @param updates     keep reporting location changes until {@link #disconnect()}
     * @param withAddress look up the address of the first location found
     */
    public void connect(boolean updates, boolean withAddress) {
        this.updates = updates;
        this.withAddress = withAddress;
        connected = true;
        // Posting defers the lookup until connect returns, so a callback set right after connect
        // on the main thread still gets the result.
        handler.post(this::locate);
    }

    public void disconnect() {
        connected = false;
        // Stops LocationManager updates; a fused last-location task still in flight is ignored
        // through the connected flag.
        locationManager().removeUpdates(this);
    }

    private LocationManager locationManager() {
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    private void locate() {
        if (!connected) return;
        try {
            LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                    .addOnCompleteListener(task -> locate(task.isSuccessful() ? task.getResult() : null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (callback != null) callback.onError();
        }
    }

    private void locate(Location last) {
        if (!connected) return;
        try {
            if (last != null) {
                onLocationChanged(last);
                // With updates off, the last known location is enough, and onLocationChanged has
                // already disconnected.
                if (!updates) return;
            }
            LocationManager lm = locationManager();
            if (lm.getProviders(true).isEmpty()) {
                // Having no enabled provider counts as an error only when no last location was
                // reported either.
                if (callback != null && last == null) callback.onError();
                return;
            }
            for (String provider : lm.getProviders(true)) {
                // Every enabled provider reports at most once a second with no distance threshold,
                // so whichever answers first gives the fix.
                lm.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (callback != null) callback.onError();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!connected) return;
        currentLocation = location;
        // Disconnecting before the callback means later fixes from the other providers are dropped
        // by the connected check.
        if (!updates) disconnect();
        if (callback != null) callback.onLocationChanged(location);
        if (withAddress && !addressAsked) {
            addressAsked = true;
            Intent intent = new Intent(activity, ReverseGeocodeService.class)
                    .putExtra(ReverseGeocodeService.LOCATION_DATA_EXTRA, location)
                    .putExtra(ReverseGeocodeService.RECEIVER, new ResultReceiver(handler) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            // Any result code other than success yields a null address.
                            Address address = resultCode == ReverseGeocodeService.SUCCESS_RESULT
                                    ? (Address) resultData.getParcelable(ReverseGeocodeService.RESULT_DATA_KEY) : null;
                            handler.post(() -> {
                                if (callback != null) callback.onAddressReceived(address);
                            });
                        }
                    });
            activity.startService(intent);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /** The address's lines joined by ", " ("" for none). */
    public static String getAddressAsString(Address address) {
        if (address == null) return "";
        StringBuilder sb = new StringBuilder();
        // getMaxAddressLineIndex is -1 when there are no lines, which gives "". Lines "a" and "b"
        // give "a, b".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(address.getAddressLine(i));
        }
        return sb.toString();
    }
}
