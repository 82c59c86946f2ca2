/*
 * Runs a background refresh of gadget content as a started service. It fetches the app status,
 * works out which widgets changed, downloads those gadgets in parallel and stores them in Realm. A
 * static stop flag, set by stop and cleared in onCreate, makes the pipeline skip the notification
 * and Realm writes once a stop is requested. When the stream ends, with success or error, the
 * optional ResultReceiver given to start receives RESULT_OK and the service stops itself.
 */
package com.lannoren.appmakerstorenative

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.ResultReceiver

import androidx.core.app.NotificationCompat

import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import com.lannoren.appmakerstorenative.utils.log

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class GadgetUpdateService : Service() {

    private val mApi: LannorenApi by lazy {
        AMSApplication.get(this).apiComponent.api
    }

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Holds the intent from the latest onStartCommand, so the receiver of the most recent start
     * call is the one notified; a null intent means no result is sent.
     */
    private var mIntent: Intent? = null
    /**
     * Repeated start calls while the pipeline runs only replace mIntent and do not launch a second
     * pipeline.
     */
    private var mIsRunning = false

    override fun onCreate() {
        super.onCreate()
        mIsStopped = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mIntent = intent

        if (!mIsRunning) {
            mIsRunning = true
            startUpdating()
        }

        // The system may recreate a sticky service after killing it, passing a null intent.
        return START_STICKY
    }

    private fun startUpdating() {

        val subscribe: Disposable = Flowable.fromCallable({ mApi.getAppStatusRequest() })
                .map { appStatus ->
                    Realm.getDefaultInstance().use { realm ->
                        val oldAppStatus = RealmAppStatus.getInstance()

                        // This runs after oldAppStatus was read, so the check below compares
                        // against the status stored before this update.
                        RealmContentManager.updateAppStatus(realm, appStatus)
                        var needToUpdateGadgets =
                                RealmContentManager.getWidgetUpdates(realm, appStatus)

                        // If the status timestamp changed but the manager reports no widget
                        // updates, every widget update in the status is refreshed, each stamped
                        // with the status updatedAt. The notification is shown only for updates
                        // the manager found.
                        if (oldAppStatus.updatedAt != appStatus.updatedAt && needToUpdateGadgets.isEmpty()) {

                            needToUpdateGadgets = HashSet<WidgetUpdates>().apply {
                                for (widgetUpdate in appStatus.widgetUpdates) {
                                    widgetUpdate.updatedAt = appStatus.updatedAt
                                    this.add(widgetUpdate)
                                }
                            }
                        } else if (!needToUpdateGadgets.isEmpty() && !mIsStopped) {
                            showNotification()
                        }

                        needToUpdateGadgets
                    }
                }
                .flatMap { Flowable.fromIterable(it) }
                .parallel()
                .runOn(Schedulers.io())
                .map { widgetUpdates ->
                    mApi.getGadget(widgetUpdates.id, null).apply {
                        // The timestamp from the widget update is copied onto the downloaded
                        // gadget before it is stored.
                        this.updatedAt = widgetUpdates.updatedAt
                    }
                }
                .map { gadget ->
                    if (!mIsStopped) {
                        // Gadgets that arrive after stop are dropped without touching Realm. Each
                        // rail opens and closes its own Realm instance on its io thread.
                        gadget.log("RECEIVED_GADGET")
                        Realm.getDefaultInstance().use { realm ->
                            RealmContentManager.addGadgetToRealm(realm, gadget)
                            if (gadget.key == "promo") {
                                updatePromoGadget(realm, gadget.id)
                            }
                        }
                    }
                }
                .sequentialDelayError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // doOnTerminate fires on completion and on error, so the receiver is notified
                    // and the service stops either way; sequentialDelayError lets all rails finish
                    // before an error is passed on.
                    sendUpdateResult()
                    stopSelf()
                }
                .doOnError { it.printStackTrace() }
                .subscribe({ }, { })


        mCompositeDisposable.add(subscribe)
    }

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelNotification()
        mCompositeDisposable.clear()
    }

    private fun showNotification() {
        val mNotifyManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(applicationContext, "com.lanunggastudio.appPERHATIKLgadgets_update_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.notification_updating_gadgets))

        val notification = builder.build()
        mNotifyManager.notify(NOTIFICATION_ID, notification)
    }

    private fun cancelNotification() {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun updatePromoGadget(realm: Realm, id: Long) {
        // The promo is fetched before the transaction opens. Inside it, the first stored promo is
        // removed through deleteCascade and the new one is inserted, as one atomic change.
        val promo = mApi.getPromoContent(id)
        realm.executeTransaction {
            val currentPromoContent = it.where(RealmPromoContent::class.java).findFirst()
            currentPromoContent?.deleteCascade()
            it.insertOrUpdate(promo)
        }
    }

    private fun sendUpdateResult() {
        // RESULT_OK and an empty bundle are sent however the pipeline ended.
        if (mIntent != null && mIntent!!.hasExtra(UPDATE_RECEIVER)) {
            val resultReceiver = mIntent!!.getParcelableExtra<ResultReceiver>(UPDATE_RECEIVER)
            resultReceiver?.send(Activity.RESULT_OK, Bundle.EMPTY)
        }
    }

    companion object {

        const val UPDATE_RECEIVER = "com.lanunggastudio.appPERHATIKL.update_receiver"
        const val NOTIFICATION_ID = 3
        /**
         * Shared by all service instances; stop sets it after requesting the stop, and the next
         * onCreate clears it.
         */
        private var mIsStopped = false

        fun start(context: Context, resultReceiver: ResultReceiver? = null) {
            val intent = Intent(context, GadgetUpdateService::class.java)

            if (resultReceiver != null) {
                intent.putExtra(UPDATE_RECEIVER, resultReceiver)
            }

            context.startService(intent)
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, GadgetUpdateService::class.java))
            mIsStopped = true
        }
    }
}
