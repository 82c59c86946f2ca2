/*
 * Queues a Wi-Fi-only download of an audio or video file through DownloadManager into the public
 * Downloads directory, then posts a notification that opens the finished file. All the work runs
 * in the constructor. It cleans the title into a file name, enqueues the request, and registers a
 * click receiver that opens the system downloads list; a companion flag keeps this to once per
 * process. It then creates a DownloadReceiverEndDownload bound to the new download id. That object
 * registers its own completion receiver, reads the download's status from DownloadManager and, on
 * success, notifies with a view intent for the local file and the given MIME type.
 */
package com.lannoren.appmakerstorenative.fragments.rss

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.lannoren.appmakerstorenative.R
import java.io.File
import java.net.URI
import java.util.StringTokenizer

class RssFileDownloader @SuppressLint("NewApi")
constructor(context: Context, urlDownloadMp3: String, var title: String, var downloadType: String) {
    /**
     * Handles taps on the system download notification by opening the downloads list screen.
     */
    private inner class DownloadReceiverClicked : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_NOTIFICATION_CLICKED == action) {
                openDownloadActivity(context)
            }
        }

        private fun openDownloadActivity(applicationContext: Context) {
            try {
                val intent = Intent()
                intent.action = DownloadManager.ACTION_VIEW_DOWNLOADS
                // The receiver's context is not an activity, so starting an activity from it
                // requires a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                applicationContext.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // no activity can show the downloads list
            }
        }
    }

    /**
     * One instance is made per enqueued download. Its receiver sees every ACTION_DOWNLOAD_COMPLETE
     * broadcast but queries only its own downloadID.
     */
    inner class DownloadReceiverEndDownload(context: Context, downloadID: Long, dm: DownloadManager, title: String) {

        init {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val action = intent.action
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                        val query = DownloadManager.Query()
                        query.setFilterById(downloadID)
                        val c = dm.query(query)
                        // If the cursor is empty, as when the download has been removed, no
                        // notification is posted.
                        if (c.moveToFirst()) {
                            val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            // Any status other than successful posts nothing.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                val uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                                this@DownloadReceiverEndDownload.receive(context, title, uriString)
                            }
                        }
                    }
                }
            }
            context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        fun receive(context: Context, title: String, uriDownloadFile: String) {
            try {
                val pIntent: PendingIntent
                val intent2: Intent
                val mNotifyManager: NotificationManager
                intent2 = Intent()
                intent2.action = Intent.ACTION_VIEW
                val fileUri: Uri
                // On API 21 and later, the file URI from COLUMN_LOCAL_URI is turned into a File
                // and shared through FileProvider as a content URI; older versions pass the stored
                // URI directly.
                if (Build.VERSION.SDK_INT >= 21) {
                    val file = File(URI.create(uriDownloadFile).getPath())
                    fileUri = (FileProvider.getUriForFile(context,
                            "com.lanunggastudio.appPERHATIKL.fileprovider", file) as Uri)
                } else {
                    fileUri = Uri.parse(uriDownloadFile)
                }
                intent2.setDataAndType(fileUri, downloadType)
                // This grant lets the app that handles the view intent read the content URI.
                intent2.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                pIntent = PendingIntent.getActivity(context, 0, intent2, 0)
                val mBuilder: NotificationCompat.Builder
                mBuilder = NotificationCompat.Builder(context, "com.lanunggastudio.appPERHATIKLnotification_channel")
                mBuilder.setContentTitle(title)
                mBuilder.setWhen(System.currentTimeMillis())
                mBuilder.setContentIntent(pIntent)
                mBuilder.setDefaults(Notification.DEFAULT_SOUND)
                mBuilder.setAutoCancel(true)
                mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))

                mNotifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // NOTIFY_ID is the same for every download, so a newer completion notification
                // replaces the previous one.
                mNotifyManager.notify(NOTIFY_ID, mBuilder.build())

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * Shared by all instances: a single notification id, and a flag so the click receiver is
         * registered at most once per process.
         */
        private var NOTIFY_ID = 101
        private var clickReceiverRegistered = false
    }

    init {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(urlDownloadMp3)
        val request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)

        // The first segment of the MIME type picks the extension. "video/mp4" gives "video" and an
        // .mpeg name; any other type, including an empty one, gives .mp3.
        val tokenizer = StringTokenizer(downloadType, "/")
        val typeFile = if (tokenizer.hasMoreTokens()) tokenizer.nextToken() else ""
        // The request title is set before cleaning, so the system download notification shows the
        // raw title while the file name uses the cleaned one.
        request.setTitle(this.title)
        // Slashes become underscores and colons and question marks are dropped, so "Ep 3:
        // Why/How?" becomes "Ep 3 Why_How".
        this.title = this.title.replace("/".toRegex(), "_").replace(":".toRegex(), "").replace("\\?".toRegex(), "")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        var file = "${this.title}.mp3"
        when (typeFile) {
            "video" -> file = "${this.title}.mpeg"
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file)
        val downloadReference = downloadManager.enqueue(request)
        if (!clickReceiverRegistered) {
            // The receiver is registered on the application context so it outlives the calling
            // component.
            context.applicationContext.registerReceiver(DownloadReceiverClicked(), IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED))
            clickReceiverRegistered = true
        }
        // The completion receiver is registered in this object's init, so the returned instance
        // does not need to be kept.
        DownloadReceiverEndDownload(context, downloadReference, downloadManager, this.title)
    }

}
