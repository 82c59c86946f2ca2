/*
 * Handles geofence transition intents from location services and turns entries into points of
 * interest into notifications. It first checks that the app is authorized, then reads the
 * GeofencingEvent. On an enter transition, it maps each triggering geofence's request id back to a
 * stored RealmPoiItem and posts one notification per item found. What tapping the notification
 * does depends on the item's push page: contact and link pages open the item's notification URL
 * directly, and every other page opens the POI list and detail screens as a back stack.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import io.realm.Realm;

import java.util.List;

/**
 * Listener for geofence transition changes.
 */
public class PoiGeofenceTransitionsIntentService extends IntentService {

    private static final String TAG = "PoiGeofenceService";

    public PoiGeofenceTransitionsIntentService() {
        super("PoiGeofenceTransitionsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        // Quits when no app status is stored, or when protection is on but no user token exists,
        // so no notification is shown to an unauthorized user.
        if (appStatus == null || (appStatus.isProtection() && TextUtils.isEmpty(UserToken.getStaticToken()))) {
            Log.e(TAG, "Not authorized");
            return;
        }
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // A failed event is logged as readable text from GeofenceErrorMessages and produces no
        // notification.
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceErrorMessages.getErrorString(this,
                    geofencingEvent.getErrorCode());
            Log.e(TAG, errorMessage);
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // Get the geofences that were triggered. A single event can trigger
            // multiple geofences.
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            // Only enter transitions reach here; any other transition type is ignored without a
            // notification.
            sendNotifications(triggeringGeofences);

            // Log the transition details.
            Log.i(TAG, triggeringGeofences.toString());
        }
    }

    private void sendNotifications(List<Geofence> triggeringGeofences) {
        // The instance is opened on this worker thread, because Realm instances are
        // thread-confined, and it is closed after the loop.
        Realm realm = Realm.getDefaultInstance();
        for (Geofence geofence : triggeringGeofences) {
            // Request ids are the POI ids as strings, as registered by PoiGeofencesRetainFragment;
            // for example, "42" becomes 42L.
            Long poiId = Long.valueOf(geofence.getRequestId());
            RealmPoiItem poiItem = realm.where(RealmPoiItem.class)
                    .equalTo("id", poiId)
                    .findFirst();
            // A geofence whose POI row no longer exists is skipped silently.
            if (poiItem != null) {
                sendNotification(poiItem);
            }
        }
        realm.close();
    }

    private void sendNotification(RealmPoiItem poiItem) {
        String notificationUrl = poiItem.getNotification();
        // The notification text falls back to the address when the item has no notification text,
        // for example when it is null or "".
        String pushText = notificationUrl;
        if (TextUtils.isEmpty(pushText)) {
            pushText = poiItem.getAddress();
        }
        Pages pushPage = Pages.getPageByText(poiItem.getPushPage());
        switch (pushPage) {
            case CALL_PHONE:
            case SMS_PHONE:
            case YOUTUBE_URL:
            case FACEBOOK_URL:
            case EMAIL:
                // For these pages the notification URL itself is the launch target, wrapped with
                // request code 0 and FLAG_UPDATE_CURRENT.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        LauncherUtils.getLaunchIntent(notificationUrl),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // The POI id, cast to int, is the notification id, so entering the same POI again
                // replaces its earlier notification.
                LauncherUtils.generateNotification(this, pushText, poiItem.getName(),
                        pendingIntent, false, (int) poiItem.getId());
                break;
            // A QR page opens the same list-then-detail stack, with show_qr_code set to true.
            case QR_IMAGE:
                pendingIntent = generateStartPoiIntent(poiItem.getGadgetId(), poiItem.getId(),
                        true);
                LauncherUtils.generateNotification(this, pushText, poiItem.getName(),
                        pendingIntent, false, (int) poiItem.getId());
                break;
            default:
                pendingIntent = generateStartPoiIntent(poiItem.getGadgetId(), poiItem.getId(),
                        false);
                LauncherUtils.generateNotification(this, pushText, poiItem.getName(),
                        pendingIntent, false, (int) poiItem.getId());
        }
        Log.d(TAG, poiItem.toString());
    }

    /**
     * Builds a two-level back stack: the POI list in GadgetActivity, then the detail screen in
     * GadgetActivityNoActionBar, both given the same bundle. The request code is gadgetId +
     * parentId; for example, gadget 3 and POI 42 give 45. FLAG_CANCEL_CURRENT replaces any earlier
     * PendingIntent that has that code.
     */
    private PendingIntent generateStartPoiIntent(long gadgetId, long parentId, boolean showQrCode) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        GadgetParamBundle extras = new GadgetParamBundle();
        extras.setGadgetId(gadgetId);
        extras.setParentId(parentId);
        Bundle bundle = extras.getBundle();
        bundle.putBoolean("show_qr_code", showQrCode);
        Intent startListIntent = GadgetActivity.Companion.getStartIntent(this, PoiMainFragment.class.getCanonicalName(), bundle);
        Intent startDetailsActivity = GadgetActivityNoActionBar.Companion.getStartIntent(this, PoiDetailFragment.class.getCanonicalName(), bundle);

        stackBuilder.addNextIntentWithParentStack(startListIntent).addNextIntent(startDetailsActivity);

        return stackBuilder.getPendingIntent((int) (gadgetId + parentId), PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
