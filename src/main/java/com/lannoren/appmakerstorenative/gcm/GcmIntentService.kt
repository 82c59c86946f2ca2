/*
 * Receives Firebase messages and turns each one into a system notification. A message that has a
 * notification part shows its title and body and opens MainActivity. A data-only message shows its
 * "message" text. Its tap target is chosen from the data keys: a program step, an event detail, or
 * a gadget item. Each target is built as a TaskStackBuilder back stack, and MainActivity is the
 * fallback when none applies.
 */
package com.lannoren.appmakerstorenative.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.lannoren.appmakerstorenative.GadgetActivity
import com.lannoren.appmakerstorenative.GadgetTransactionImpl
import com.lannoren.appmakerstorenative.MainActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem
import com.lannoren.appmakerstorenative.gadgets.events.EventsDetailFragment
import com.lannoren.appmakerstorenative.gadgets.events.EventsMainFragment
import com.lannoren.appmakerstorenative.gadgets.program.ProgramStepFragment
import com.lannoren.appmakerstorenative.utils.LauncherUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.realm.Realm

import java.util.Random

import org.json.JSONException
import org.json.JSONObject

class GcmIntentService : FirebaseMessagingService() {
    /**
     * Set in onCreate and used only by sendNotification; notifyUser fetches its own manager.
     */
    private var mNotificationManager: NotificationManager? = null

    /**
     * Used as both the channel id and the channel's visible name.
     */
    private val CHANNEL_ID = "AMS_CHANNEL_ID"

    override fun onCreate() {
        super.onCreate()
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "From: " + remoteMessage!!.from)
        // a notification message shows its title and body; a data message links to what its data names
        if (remoteMessage.notification != null) notifyUser(remoteMessage) else sendNotification(remoteMessage.data)
    }

    /**
     * Shows the title and body of the received notification message.
     */
    fun notifyUser(remoteMessage: RemoteMessage) {

        val context = this
        //onclick action
        val notificationIntent : Intent = Intent(context, MainActivity::class.java)
        // this makes sure only one copy of the notificationIntent activity is launched.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_ONE_SHOT means the intent can be fired only once.
        val intent: PendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT)

        //build
        val nbuilder : NotificationCompat.Builder = NotificationCompat.Builder(context,CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(remoteMessage.notification!!.title)
            .setContentText(remoteMessage.notification!!.body)
            .setAutoCancel(true)
            .setContentIntent(intent)

        val mNotificationManager : NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; creating an existing channel again does
        // nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannel : NotificationChannel =
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)

            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // Fixed id 0 makes each new notification message replace the previous one.
        mNotificationManager.notify(0, nbuilder.build())
    }

    private fun sendNotification(data: Map<String, String>) {
        // Null when the data has no "message" key.
        val message = data["message"]
        val pendingIntent = getPendingIntent(data)


        val mBuilder = LauncherUtils.getNotificationWithView(
            this,
            message,
            getString(R.string.app_name),
            pendingIntent
        )
        mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))

        // A random id keeps data notifications from replacing one another; two random ints could
        // still collide.
        val notificationId = Random().nextInt()
        mNotificationManager?.notify(notificationId, mBuilder.build()) //notification
    }

    /**
     * Keys are checked in order, so calendar_data_id wins over data, and data over
     * added_widget_id. A bad number or bad JSON throws, is printed and swallowed, and the
     * MainActivity intent is used instead.
     */
    private fun getPendingIntent(data: Map<String, String>): PendingIntent? {
        var pendingIntent: PendingIntent? = null

        try {
            if (data.containsKey("calendar_data_id")) {
                pendingIntent = prepareProgramGadgetPendingIntent(data)
            } else if (data.containsKey("data")) {
                pendingIntent = prepareEventGadgetPendingIntent(data)
            } else if (data.containsKey("added_widget_id")) {
                pendingIntent = prepareOpenGadgetPendingIntent(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (null == pendingIntent) {
            pendingIntent = prepareMainActivityPendingIntent()
        }

        return pendingIntent
    }

    /**
     * Shared request code 0 with FLAG_UPDATE_CURRENT makes every fallback reuse one PendingIntent.
     */
    private fun prepareMainActivityPendingIntent(): PendingIntent {
        return PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun prepareProgramGadgetPendingIntent(data: Map<String, String>): PendingIntent? {
        // A missing key gives 0; a non-numeric value throws NumberFormatException, which
        // getPendingIntent catches.
        val gadgetId = if (data["added_widget_id"] != null) java.lang.Long.parseLong(data["added_widget_id"]) else 0
        val programDateId = if (data["calendar_data_id"] != null) java.lang.Long.parseLong(data["calendar_data_id"]) else 0

        val args = Bundle()
        args.putLong("gadget_id", gadgetId)
        // A missing or zero program date returns null, so the caller falls back to MainActivity.
        if (programDateId > 0) {
            args.putLong("calendar_data_arg", programDateId)
            val context = this
            val programStepIntent = GadgetActivity.getStartIntent(context, ProgramStepFragment::class.java!!.getName(), args)

            val taskStackBuilder = TaskStackBuilder.create(context)
            taskStackBuilder.addNextIntentWithParentStack(programStepIntent)
            // The date id is the request code, so different dates get different PendingIntents.
            // For calendar_data_id "42", code 42 opens ProgramStepFragment with calendar_data_arg
            // 42. toInt keeps only the low 32 bits of larger ids.
            return taskStackBuilder.getPendingIntent(programDateId.toInt(), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        return null
    }

    @Throws(JSONException::class)
    private fun prepareEventGadgetPendingIntent(data: Map<String, String>): PendingIntent? {

        // The "data" value must be a JSON object string; optLong yields 0 for a missing gadget or
        // event id.
        val jsonData = JSONObject(data["data"])
        val gadgetId = jsonData.optLong("added_widget_id")
        val args = Bundle()
        args.putLong("gadget_id", gadgetId)

        val eventId = jsonData.optLong("event_id")
        // The stack puts the events list under the detail, so Back from the detail returns to the
        // list.
        if (eventId > 0) {
            args.putLong("param_id", eventId)

            val context = this
            val eventDetailIntent = GadgetActivity.getStartIntent(context, EventsDetailFragment::class.java!!.getName(), args)
            val eventMainIntent = GadgetActivity.getStartIntent(context, EventsMainFragment::class.java!!.getName(), args)

            val builder = TaskStackBuilder.create(context)
            builder.addNextIntentWithParentStack(eventMainIntent)
            builder.addNextIntent(eventDetailIntent)
            // The event id is the request code, so each event keeps its own PendingIntent.
            return builder.getPendingIntent(eventId.toInt(), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        return null
    }

    private fun prepareOpenGadgetPendingIntent(data: Map<String, String>): PendingIntent? {
        val gadgetId = if (data["added_widget_id"] != null) java.lang.Long.parseLong(data["added_widget_id"]) else 0
        val subgadgetItemId = if (data["item_id"] != null) java.lang.Long.parseLong(data["item_id"]) else 0

        val guid = data["guid"]

        // The key is read while the realm is open, because managed Realm objects cannot be read
        // after close.
        var realm: Realm? = null
        var gadgetKey: String? = null
        try {
            realm = Realm.getDefaultInstance()
            val gadget = realm!!.where(RealmGadget::class.java).equalTo("id", gadgetId).findFirst()
            if (null != gadget) {
                gadgetKey = gadget.key
            }
        } finally {
            realm?.close()
        }

        // Without a stored gadget for a positive id, this returns null and the caller falls back
        // to MainActivity.
        if (null != gadgetKey && gadgetId > 0) {
            val context = this
            val stackBuilder = TaskStackBuilder.create(context)

            val intent = Intent(context, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            stackBuilder.addNextIntentWithParentStack(intent)

            // A second realm instance is opened only to count this gadget's items and is closed
            // right after.
            var subgadgetsCount: Long = 0
            try {
                realm = Realm.getDefaultInstance()
                subgadgetsCount = realm!!.where(RealmGadgetItem::class.java).equalTo("gadgetId", gadgetId).count()
            } finally {
                realm?.close()
            }

            // The gadget's own screen is added only when it has more than one item. With one item,
            // Back from the item goes straight to MainActivity.
            if (subgadgetsCount > 1) {
                val gadgetIntent = GadgetTransactionImpl.getStartIntent(context, gadgetKey, gadgetId)
                if (null != gadgetIntent)
                    stackBuilder.addNextIntent(gadgetIntent)
            }

            // Example: with 3 items and item_id 7, the stack is MainActivity, then the gadget,
            // then item 7, which receives guid as arg_auto_open_url.
            if (subgadgetItemId > 0) {
                val articleIntent = GadgetTransactionImpl.getStartIntent(context, gadgetKey, gadgetId, subgadgetItemId, true)
                if (null != articleIntent) {
                    articleIntent.putExtra("arg_auto_open_url", guid)
                    stackBuilder.addNextIntent(articleIntent)
                }
            }

            // The item id is the request code, so a message without item_id uses code 0.
            return stackBuilder.getPendingIntent(subgadgetItemId.toInt(), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        return null
    }

    companion object {
        val TAG = "GCM Service"
    }
}
