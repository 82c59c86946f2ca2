/*
 * Turns local broadcasts from the streaming service into one of two callbacks. Any command other
 * than STATUS_ERROR goes to onStatusChanged together with the content id, while STATUS_ERROR goes
 * to onError. Missing extras read as command 0 and id -1.
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RadioStatusReceiver(private val onStatusChanged: (Int, Long) -> Unit, private val onError: (Long) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val command = intent.getIntExtra("command", 0)
        val id = intent.getLongExtra("id", -1)
        // command 7 signals a playback error
        if (command != MediaStreamingService.STATUS_ERROR) {
            onStatusChanged.invoke(command, id)
        } else {
            onError.invoke(id)
        }
    }

    companion object {

        /**
         * Derived from the service's package name. The fragment's IntentFilter uses this value, so
         * senders must broadcast exactly this action.
         */
        val ACTION_MEDIA_STREAMING_EVENT = MediaStreamingService::class.java.`package`.name + ".action_media_streaming_event"
    }
}
