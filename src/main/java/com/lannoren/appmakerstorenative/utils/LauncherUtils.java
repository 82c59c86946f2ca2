/*
 * Builds the intents and notifications that bring the user back into the app: an intent for
 * MainActivity or for viewing a URL, three notification channels, and notifications posted on the
 * normal or muted channel. On Android 8.0 and later, createNotificationChannels must run before
 * generateNotification posts, because the builder names a channel id and a notification on a
 * missing channel is not shown. generateNotification builds through getNotificationWithView and
 * posts under the caller's id or under one read from shared preferences.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gcm.Prefs;

public class LauncherUtils {

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP reuses MainActivity when it is already on top of the task, delivering the
        // intent to onNewIntent instead of creating another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * The system picks an app that can view the URL; starting this intent throws
     * ActivityNotFoundException when no app can.
     */
    public static Intent getLaunchIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    /**
     * These ids tie each notification to its channel; changing an id creates a new channel on the
     * device and leaves the old one in place.
     */
    public final static String AMS_NOTIFICATION_CHANNEL = "com.lanunggastudio.appPERHATIKLnotification_channel";
    public final static String AMS_MUTED_NOTIFICATION_CHANNEL = "com.lanunggastudio.appPERHATIKLmuted_notification_channel";
    public final static String GADGETS_UPDATE_CHANNEL = "com.lanunggastudio.appPERHATIKLgadgets_update_channel";

    public static void createNotificationChannels(Context context) {
        // Channels exist only from API 26; earlier versions skip this block and ignore the channel
        // id on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Default-importance channel for normal alerts. Creating a channel whose id already
            // exists does not reset the user's settings for it, so this can run on every start.
            NotificationChannel notificationChannel = new NotificationChannel(AMS_NOTIFICATION_CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            // Low-importance channels, one for muted alerts and one for gadget updates, both with
            // vibration turned off.
            NotificationChannel notificationChannelMuted = new NotificationChannel(AMS_MUTED_NOTIFICATION_CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannelMuted.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannelMuted);
            NotificationChannel gadgetsUpdatesChannel = new NotificationChannel(GADGETS_UPDATE_CHANNEL, context.getString(R.string.notification_updating_gadgets), NotificationManager.IMPORTANCE_LOW);
            gadgetsUpdatesChannel.enableVibration(false);
            notificationManager.createNotificationChannel(gadgetsUpdatesChannel);
        }
    }

    /**
     * Passes icon 0, which the overload turns into the launcher icon, and selects the non-muted
     * channel.
     */
    public static NotificationCompat.Builder getNotificationWithView(Context context, String text, String title, PendingIntent contentIntent) {
        return getNotificationWithView(context, text, title, contentIntent, 0, false);
    }

    @SuppressWarnings("SameParameterValue")
    protected static NotificationCompat.Builder getNotificationWithView(final Context context, final String text, final String title,
                                                     final PendingIntent contentIntent, int iconRes, boolean isMuted) {
        Log.i("LOG", "notification");
        if (iconRes == 0) {
            iconRes = R.mipmap.ic_launcher;
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // isMuted picks the channel here and also decides below whether a sound is set.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, isMuted ? AMS_MUTED_NOTIFICATION_CHANNEL : AMS_NOTIFICATION_CHANNEL);
        mBuilder.setTicker(title);
        mBuilder.setContentText(text);
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(iconRes);
        // On API 26 and later the channel's sound setting applies and this call has no effect
        // there.
        if (!isMuted) {
            mBuilder.setSound(uri); //Alerts user by use of sound
        }
        // The notification is removed when the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        return mBuilder;
    }

    public static void generateNotification(Context context, String text, String title, PendingIntent intent, boolean isMuted, int notificationID) {
        // -1 means no id was given: the id stored under "notificationID" is used, or 0 when none
        // is stored. Posting with the id of a notification still showing replaces it.
        if (notificationID == -1) {
            SharedPreferences prefs = Prefs.INSTANCE.get(context);
            notificationID = prefs.getInt("notificationID", 0);
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = getNotificationWithView(context, text, title, intent, 0, isMuted).build();
        mNotificationManager.notify(notificationID, notification);
    }

    /**
     * Returns the app-private preferences file "notification_prefs"; being protected, it is
     * reachable from subclasses and from this package.
     */
    protected static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE);
    }

}
