/*
 * Checks the device's last known location against the stored stamp cards. For each card that is in
 * range and past its interval, it sends a stamp creation request built from the device id and the
 * card's gadget id, id and code. onCreate must run before any other call, since it opens the
 * Realm, the location client and the request manager; onDestroy stops and closes them. Each check
 * reports at most once through the finish callback. It reports success when nothing was due or
 * every request succeeded, and an error when there was no location or any request failed.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.content.Context;
import android.location.Location;

import com.lannoren.appmakerstorenative.AMSApplication;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.RequestListener;
import com.lannoren.appmakerstorenative.data.network.request.CreateAndClearStampByTokenRequest;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The work of the background stamp services: takes the device location and, for every stamp card whose place
 * is within its radius and whose interval has passed, asks the server for a stamp with the card's code.
 */
public class StampGeoServiceDelegate {

    public interface OnFinishCallback {
        void onSuccess();

        void onError();
    }

    private final Context mContext;
    private final AppSpiceManager mSpiceManager = new AppSpiceManager(true);
    private FusedLocationProviderClient mLocationClient;
    private Realm mRealm;
    private OnFinishCallback mFinishCallback;

    public StampGeoServiceDelegate(Context context) {
        mContext = context;
    }

    /**
     * Asks for balanced-power updates about every 60 s, accepted as often as every 30 s.
     */
    public static LocationRequest generateLocationRequest() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(60 * 1000)
                .setFastestInterval(30 * 1000);
    }

    public void onCreate() {
        mRealm = Realm.getDefaultInstance();
        mLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        mSpiceManager.start(AMSApplication.Companion.get(mContext).getApiComponent().getApi());
    }

    public void onDestroy() {
        mSpiceManager.shouldStop();
        mRealm.close();
    }

    public void setFinishCallback(OnFinishCallback finishCallback) {
        mFinishCallback = finishCallback;
    }

    /** @return whether some stamp card has a place to be near */
    public boolean hasStamps() {
        for (RealmStampItem stamp : mRealm.where(RealmStampItem.class).findAll()) {
            if (stamp.getLatitude() != null || (stamp.getLocations() != null && !stamp.getLocations().isEmpty())) {
                return true;
            }
        }
        return false;
    }

    public void requestLocationUpdate() {
        mLocationClient.getLastLocation().addOnSuccessListener(location -> {
            // With no last known location, nothing is checked and the callback gets an error.
            if (location == null) {
                finish(false);
            } else {
                issueStamps(location);
            }
        });
    }

    private void issueStamps(Location location) {
        List<RealmStampItem> due = new ArrayList<>();
        for (RealmStampItem stamp : mRealm.where(RealmStampItem.class).findAll()) {
            // For example, a last update at 1,000,000 ms and an interval of 3,600,000 ms make the
            // card due once the clock reads 4,600,000 ms or more.
            if (StampUtils.INSTANCE.isStampInRadius(stamp, location)
                    && stamp.getLastUpdateMillis() + stamp.getIntervalMillis() <= System.currentTimeMillis()) {
                due.add(stamp);
            }
        }
        if (due.isEmpty()) {
            finish(true);
            return;
        }
        // One-element arrays let the anonymous listener change the counters. left starts at the
        // number of requests, and each reply, success or failure, counts it down once.
        final int[] left = {due.size()};
        final boolean[] failed = {false};
        for (RealmStampItem stamp : due) {
            CreateAndClearStampByTokenRequest request = new CreateAndClearStampByTokenRequest(
                    AndroidIdDeviceParameter.generateAndroidId(mContext), stamp.getGadgetId(), stamp.getId(), stamp.getCode(), false);
            mSpiceManager.execute(request, new RequestListener<StampResponse.StampCreate>() {
                @Override
                public void onRequestFailure(Throwable throwable) {
                    failed[0] = true;
                    done();
                }

                @Override
                public void onRequestSuccess(StampResponse.StampCreate result) {
                    done();
                }

                private void done() {
                    // Only the final reply calls finish; three due cards with one failed request
                    // end with onError after the third reply, whatever the order of the replies.
                    if (--left[0] == 0) finish(!failed[0]);
                }
            });
        }
    }

    private void finish(boolean success) {
        // Without a callback, the result is dropped.
        if (mFinishCallback == null) return;
        if (success) mFinishCallback.onSuccess();
        else mFinishCallback.onError();
    }
}
