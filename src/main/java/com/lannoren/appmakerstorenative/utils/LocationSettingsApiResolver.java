/*
 * Runs a one-shot location settings check. connectAndResolve stores the task and connects a
 * GoogleApiClient, onConnected asks the Settings API about mLocationRequest, and onResult either
 * runs the task or shows the system dialog for changing settings. When the dialog is shown, the
 * host activity must forward its onActivityResult here so the task runs after the user accepts.
 * The activity is held weakly; if it is gone, no client is built and no dialog is shown.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lannoren.appmakerstorenative.gadgets.stamp.StampGeoServiceDelegate;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.lang.ref.WeakReference;

/**
 * Checks the device location settings and asks the user to resolve them if needed.
 */
public class LocationSettingsApiResolver implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult> {

	/**
	 * Settings are checked against the same request that StampGeoServiceDelegate builds.
	 */
	private final LocationRequest mLocationRequest = StampGeoServiceDelegate.generateLocationRequest();
	private WeakReference<FragmentActivity> mActivityRef;
	private Runnable mSuccessTask;
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Request code for the resolution dialog; it must differ from other request codes the host
	 * activity handles, or their RESULT_OK results would also run the task.
	 */
	private static final int REQUEST_CHECK_SETTINGS = 1;

	public LocationSettingsApiResolver(@NonNull FragmentActivity activity) {
		mActivityRef = new WeakReference<>(activity);
	}

	/**
	 * Each call builds and connects a new client and replaces the stored task; with no live
	 * activity it returns without running the task.
	 */
	public void connectAndResolve(@NonNull Runnable successTask) {
		mSuccessTask = successTask;

		FragmentActivity activity = mActivityRef.get();
		if (activity != null) {
			mGoogleApiClient = new GoogleApiClient.Builder(activity)
					.addApi(LocationServices.API)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.build();
			mGoogleApiClient.connect();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for this request code runs the task; a declined dialog leaves it unrun.
		if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
			onSuccess();
		}
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		// N/A
	}

	@Override
	public void onConnectionSuspended(int i) {
		// N/A
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		prepareAndResolve();
	}

	/**
	 * Needs a connected client, which is why onConnected calls it.
	 */
	private void prepareAndResolve() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(mLocationRequest);

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(mGoogleApiClient, builder.build());
		result.setResultCallback(this);
	}

	public void onSuccess() {
		if (mSuccessTask != null) mSuccessTask.run();
	}

	@Override
	public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
		Status status = locationSettingsResult.getStatus();
		// Any other status, such as settings the user cannot change, ends without running the
		// task.
		switch (status.getStatusCode()) {
			case LocationSettingsStatusCodes.SUCCESS:
				onSuccess();
				break;
			case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
				try {
					FragmentActivity activity = mActivityRef.get();
					if (activity != null) {
						// Show the dialog by calling startResolutionForResult(), and check the result in
						// onActivityResult().
						status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
					}
				} catch (IntentSender.SendIntentException e) {
				}
				break;
			default:
				break;
		}
		// The client is disconnected after every result, including when the dialog is shown,
		// because the dialog's outcome comes back through onActivityResult rather than through the
		// client.
		disconnect();
	}

	public void disconnect() {
		// Guarded so it can be called before connectAndResolve, or a second time, without error.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
	}

}
