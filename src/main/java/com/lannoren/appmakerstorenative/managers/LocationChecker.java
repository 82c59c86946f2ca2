package com.lannoren.appmakerstorenative.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The user's current location from Android's LocationManager (the newest last known fix, else one update from each
 * enabled provider), and, when asked for, its address from the Geocoder.
 */
public class LocationChecker implements LocationListener {

    public interface LocationCheckerCallback {
        void onError();

        void onLocationChanged(Location location);

        void onAddressReceived(Address address);
    }

    private final Activity activity;
    private LocationManager locationManager;
    private LocationCheckerCallback callback;
    private Location currentLocation;
    private boolean needAddress;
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
     * @param requestPermissions asks the user for location permission when it is missing
     * @param needAddress        also looks up the address of the location
     */
    public void connect(boolean requestPermissions, boolean needAddress) {
        this.needAddress = needAddress;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (requestPermissions) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            }
            post(this::error);
            return;
        }
        connected = true;
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
        }
        if (newest != null) {
            final Location last = newest;
            post(() -> onLocationChanged(last));
            return;
        }
        List<String> providers = locationManager.getProviders(true);
        if (providers.isEmpty()) {
            post(this::error);
            return;
        }
        for (String provider : providers) {
            locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        }
    }

    /** Callers set the callback after connect(): the answer comes from the main Looper. */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void error() {
        if (callback != null) callback.onError();
    }

    public void disconnect() {
        if (connected && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        connected = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (currentLocation != null && !connected) return;
        currentLocation = location;
        disconnect();
        if (callback == null) return;
        callback.onLocationChanged(location);
        if (needAddress) {
            callback.onAddressReceived(getAddress(location));
        }
    }

    private Address getAddress(Location location) {
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The address lines joined with ", ", or an empty text when there is no address. */
    public static String getAddressAsString(Address address) {
        if (address == null) return "";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) text.append(", ");
            text.append(address.getAddressLine(i));
        }
        return text.toString();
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
}
