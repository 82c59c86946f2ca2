/*
 * Keeps the device's registered geofences in step with the RealmPoiItem rows. A retained fragment
 * watches all POI rows through an async query. After each change, if location permissions are
 * granted, it compares the current POI ids with the ids registered last time. It builds geofences
 * for new ids, collects the ids that are gone, and hands both lists to a one-off Google API client
 * connection that removes and adds them. The registered-id set survives configuration changes
 * through the instance state bundle, and survives restarts through PoiStoredGeofence rows written
 * in onDestroy. Transitions are delivered to PoiGeofenceTransitionsIntentService.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PoiGeofencesRetainFragment extends BaseAppFragment {

    public static final String TAG = "PoiGeofencesFragment";

    /**
     * Used as the loitering delay, in milliseconds (3 seconds), of every geofence built in
     * getGeofencesList.
     */
    private static final int GEOFENCE_DWELL_EXPIRATION_IN_MILLISECONDS = 3000;
    public static final int API_CLIENT_ID = 1;

    /**
     * Bundle key under which onSaveInstanceState stores the registered ids and onCreate reads them
     * back.
     */
    private static final String GEOFENCE_STATE = "poi_geofence_state";

    /**
     * Ids, as strings, of the geofences registered by the last update; null means no earlier
     * registration is known.
     */
    private HashSet<String> mPrevAddedGeofences;

    /**
     * Kept as a field so the change listener stays attached; the listener is removed in onDestroy.
     */
    private RealmResults<RealmPoiItem> mPoiItemRealmResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Retaining the instance keeps this fragment and its fields alive across configuration
        // changes, instead of rebuilding the id set each time.
        setRetainInstance(true);
        // A saved instance state takes priority over the rows stored in Realm; a bundle without
        // the key leaves the set null.
        if (savedInstanceState != null) {
            ArrayList<String> savedList = savedInstanceState.getStringArrayList(GEOFENCE_STATE);
            if (savedList != null) {
                mPrevAddedGeofences = new HashSet<>(savedList);
            }
            Log.d(TAG, "Restored");
        } else {
            mPrevAddedGeofences = loadPrevGeofences();
        }

        // An async query; the listener fires when the first result arrives and again after each
        // later change to any POI row.
        mPoiItemRealmResults = getRealm().where(RealmPoiItem.class).findAllAsync();
        mPoiItemRealmResults.addChangeListener(new RealmChangeListener<RealmResults<RealmPoiItem>>() {
            @Override
            public void onChange(RealmResults<RealmPoiItem> poiItems) {
                boolean hasPrevGeofences = mPrevAddedGeofences != null && !mPrevAddedGeofences.isEmpty();
                // Runs even when no POIs remain, as long as ids were registered before, so that
                // stale geofences still get removed.
                if (!poiItems.isEmpty() || hasPrevGeofences) {
                    checkPermissions();
                }
            }
        });
    }

    private void checkPermissions() {
        // Both fine and coarse location must be granted; otherwise nothing is registered until the
        // next data change tries again.
        if (PermissionUtils.hasPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtils.hasPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getGeofencesList();
        }
    }

    private void getGeofencesList() {
        // There is nothing to do when the query is missing, or when there are no POIs and nothing
        // was registered before.
        if (mPoiItemRealmResults == null || (ListUtils.isEmpty(mPoiItemRealmResults)
                && (mPrevAddedGeofences == null || mPrevAddedGeofences.isEmpty()))) return;

        ArrayList<Geofence> geofencesToAdd = new ArrayList<>();
        HashSet<String> newAddedGeofences = new HashSet<>();

        // With no previous set, the empty new set stands in for it, so every POI counts as new and
        // the removal list starts empty.
        if (mPrevAddedGeofences == null) {
            mPrevAddedGeofences = newAddedGeofences;
            Log.d(TAG, "mPrevAddedGeofences == null");
        }
        // Starts as a copy of all previous ids; each id still present is struck out below, leaving
        // only the ids of deleted POIs.
        HashSet<String> geofencesToRemove = new HashSet<>(mPrevAddedGeofences);

        for (RealmPoiItem poiItem : mPoiItemRealmResults) {
            String geofenceId = String.valueOf(poiItem.getId());
            if (!mPrevAddedGeofences.contains(geofenceId)) {
                float radius = poiItem.getRadius();
                // A radius of 0 becomes 10 metres, the unit setCircularRegion takes.
                if (radius == 0) {
                    radius = 10;
                }
                geofencesToAdd.add(new Geofence.Builder()
                        .setRequestId(geofenceId)
                        .setCircularRegion(
                                poiItem.getLatitude(),
                                poiItem.getLongitude(),
                                radius
                        )
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                        .setLoiteringDelay(GEOFENCE_DWELL_EXPIRATION_IN_MILLISECONDS)
                        .build());
                Log.d(TAG, "Added poi with radius");
            }
            // Example: previous {1, 2} and POIs {2, 3} give add [3], remove [1], and a new set of
            // {2, 3}.
            geofencesToRemove.remove(geofenceId);
            newAddedGeofences.add(geofenceId);
        }
        mPrevAddedGeofences = newAddedGeofences;
        ArrayList<String> geofencesToRemoveList = new ArrayList<>(geofencesToRemove);

        // The client is connected only when there is work to do; its callbacks perform the removal
        // and addition asynchronously.
        if (!ListUtils.isEmpty(geofencesToAdd) || !ListUtils.isEmpty(geofencesToRemoveList)) {
            //Stuff will be done in callback
            new ApiClientConnection(getActivity(), geofencesToRemoveList, geofencesToAdd);
        }
    }

    /**
     * Returns null rather than an empty set when nothing is stored, which callers treat as no
     * earlier registration.
     */
    private HashSet<String> loadPrevGeofences() {
        List<PoiStoredGeofence> prevIds = getRealm().where(PoiStoredGeofence.class).findAll();
        if (!prevIds.isEmpty()) {
            HashSet<String> preIdList = new HashSet<>(prevIds.size());
            for (PoiStoredGeofence storedGeofence : prevIds) {
                preIdList.add(storedGeofence.getId());
            }
            return preIdList;
        }
        return null;
    }

    /**
     * A null or empty set returns without touching the stored rows.
     */
    private void savePrevGeofences(final HashSet<String> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // All old rows are deleted first, so the stored ids exactly match the given set.
                realm.delete(PoiStoredGeofence.class);
                for (String id : items) {
                    realm.insertOrUpdate(new PoiStoredGeofence(id));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mPoiItemRealmResults != null) {
            mPoiItemRealmResults.removeAllChangeListeners();
        }
        // The listener is detached before saving, so no further comparison can change the set
        // after it has been written.
        savePrevGeofences(mPrevAddedGeofences);
        super.onDestroy();
    }

    private static GeofencingRequest getGeofencingRequest(List<Geofence> geofencesToAdd) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // INITIAL_TRIGGER_ENTER also fires an enter event right away if the device is already
        // inside a newly added region.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofencesToAdd);
        return builder.build();
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means every registration shares one PendingIntent
     * aimed at the transitions service.
     */
    private static PendingIntent getGeofencePendingIntent(Context context) {
        Intent intent = new Intent(context, PoiGeofenceTransitionsIntentService.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && mPrevAddedGeofences != null) {
            outState.putStringArrayList(GEOFENCE_STATE, new ArrayList<>(mPrevAddedGeofences));
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * A one-off connection: the constructor stores both lists and connects, and onConnected
     * applies them. The client is disconnected only in the result callback of addGeofences.
     */
    private static class ApiClientConnection implements
            GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener {

        private final GoogleApiClient mGoogleApiClient;
        private final Activity mContext;
        private List<String> mGeofencesToRemove;
        private List<Geofence> mGeofencesToAdd;

        public ApiClientConnection(Activity context, List<String> geofencesToRemove, List<Geofence> geofencesToAdd) {
            mContext = context;
            mGeofencesToAdd = geofencesToAdd;
            mGeofencesToRemove = geofencesToRemove;
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }

        @Override
        public void onConnected(Bundle connectionHint) {
            try {
                updateGeofences();
            } catch (SecurityException securityException) {
                // Catch exception generated if the app does not use ACCESS_FINE_LOCATION permission.
                Log.e(TAG, "No access to FINE_LOCATION", securityException);
            }
        }

        /**
         * Removals are issued before additions; when there is nothing to add, no result callback
         * is set, so the client is not disconnected here.
         */
        private void updateGeofences() throws SecurityException {
            if (!ListUtils.isEmpty(mGeofencesToRemove)) {
                Log.d(TAG, "List to remove: " + mGeofencesToRemove.toString());
                LocationServices.GeofencingApi.removeGeofences(mGoogleApiClient, mGeofencesToRemove);
            }

            PendingIntent pendingIntent = getGeofencePendingIntent(mContext);

            if (!ListUtils.isEmpty(mGeofencesToAdd)) {
                LocationServices.GeofencingApi.addGeofences(mGoogleApiClient, getGeofencingRequest(mGeofencesToAdd), pendingIntent)
                        .setResultCallback(new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {
                                Log.e(TAG, "POI geofences onResult(): " + status);
                                mGoogleApiClient.disconnect();
                            }
                        });
                Log.d(TAG, "List to add: " + mGeofencesToAdd.toString());
            }
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
        }

        @Override
        public void onConnectionSuspended(int i) {
        }
    }
}
