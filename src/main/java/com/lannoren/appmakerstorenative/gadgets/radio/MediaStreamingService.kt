/*
 * Plays one radio stream at a time through a MediaPlayer kept in the companion, so the player and
 * its station id outlive any single service instance. Callers start the service with the intents
 * the companion builds. A play intent replaces any current player, a pause intent releases it, and
 * any other action only reports the present state. Playback starts in the prepared callback after
 * prepareAsync, and each change is announced by a local broadcast carrying "command" and "id".
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Plays a radio stream with Android's MediaPlayer and reports its status by the local broadcast that
 * [RadioStatusReceiver] reads: "command" (1 playing, 2 stopped, 7 error) and "id" of the station.
 */
class MediaStreamingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * A null intent or an unknown action falls through to the status branch. START_NOT_STICKY
     * keeps the system from restarting the service after it kills it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // A missing id reads as -1, the same value that means nothing is playing.
            ACTION_PLAY -> play(intent.getStringExtra(EXTRA_URL), intent.getLongExtra(EXTRA_ID, -1))
            ACTION_PAUSE -> {
                stopPlayer()
                // stopPlayer has already reset playingId, so this stopped broadcast always carries
                // -1 rather than the station that was playing.
                sendStatus(STATUS_STOPPED, playingId)
            }
            else -> sendStatus(if (player?.isPlaying == true) STATUS_PLAYING else STATUS_STOPPED, playingId)
        }
        return START_NOT_STICKY
    }

    private fun play(url: String?, id: Long) {
        // The old player is released first, so only one stream plays when the user switches
        // stations.
        stopPlayer()
        playingId = id
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        // prepareAsync returns at once, so the stream starts and is reported as playing only here,
        // once it is ready.
        mediaPlayer.setOnPreparedListener {
            it.start()
            sendStatus(STATUS_PLAYING, id)
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to its
        // completion listener.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            stopPlayer()
            sendStatus(STATUS_ERROR, id)
            true
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // An exception from any setup step releases the half-built player and reports an error
            // for that station.
            stopPlayer()
            sendStatus(STATUS_ERROR, id)
        }
    }

    private fun sendStatus(command: Int, id: Long) {
        val intent = Intent(RadioStatusReceiver.ACTION_MEDIA_STREAMING_EVENT)
                .putExtra("command", command)
                .putExtra("id", id)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    companion object {
        private const val ACTION_PLAY = "play"
        private const val ACTION_PAUSE = "pause"
        private const val ACTION_STATUS = "status"
        private const val EXTRA_URL = "url"
        private const val EXTRA_ID = "id"
        private const val EXTRA_TITLE = "title"

        const val STATUS_PLAYING = 1
        const val STATUS_STOPPED = 2
        const val STATUS_ERROR = 7

        // one player for the process, as the running service has it
        private var player: MediaPlayer? = null
        private var playingId = -1L

        private fun stopPlayer() {
            player?.release()
            player = null
            playingId = -1L
        }

        /**
         * This goes through the status branch of onStartCommand, so the answer comes back as a
         * broadcast, not a return value.
         */
        fun getStatusAsync(context: Context) {
            context.startService(Intent(context, MediaStreamingService::class.java).setAction(ACTION_STATUS))
        }

        fun getPausePlayingIntent(context: Context): Intent =
                Intent(context, MediaStreamingService::class.java).setAction(ACTION_PAUSE)

        fun getStartServiceAndPlayIntent(context: Context, url: String, id: Long, title: String?): Intent =
                Intent(context, MediaStreamingService::class.java).setAction(ACTION_PLAY)
                        .putExtra(EXTRA_URL, url).putExtra(EXTRA_ID, id).putExtra(EXTRA_TITLE, title)
    }
}
