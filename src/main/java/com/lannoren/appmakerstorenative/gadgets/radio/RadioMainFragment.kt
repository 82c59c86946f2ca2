/*
 * Shows radio stations stored in Realm and lets the user start or pause a stream by tapping one.
 * Playback runs in MediaStreamingService, which the fragment drives by starting it with intents.
 * The service reports back through local broadcasts, which RadioStatusReceiver turns into calls to
 * onStatusChanged or onError. Those calls keep mCurrentPlayingId and the adapter's highlight in
 * step. The receiver is created in onCreate, registered in onResume and unregistered in onPause,
 * and the fragment asks for a fresh status after each registration and each data change.
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import io.realm.RealmResults

class RadioMainFragment : BaseRealmGadgetListFragment<RealmRadioItem>() {

    /**
     * Id of the station this fragment treats as playing. It holds NOTHING_PLAYING when no station
     * plays, and 0 until the first update or tap.
     */
    private var mCurrentPlayingId: Long = 0
    private var mRadioReceiver: RadioStatusReceiver? = null

    override fun getRealmClass(): Class<RealmRadioItem> = RealmRadioItem::class.java

    override fun getNewAdapter(): BaseRealmAdapter<RealmRadioItem> = RadioListAdapter(activity!!)

    override fun getSearchableField(): String = "title"

    override fun getChildFragment(item: RealmRadioItem): Fragment? {
        return null
    }

    override val isReplaceOneItem: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once so that the very same instance is registered in onResume and later
        // unregistered in onPause.
        mRadioReceiver = RadioStatusReceiver(this::onStatusChanged, this::onError)
    }

    private fun onStatusChanged(status: Int, contentId: Long) {
        val adapter = getListAdapter() as RadioListAdapter?
        if (adapter != null) {
            // status 1 means the stream is playing
            val isPlay = status == MediaStreamingService.STATUS_PLAYING
            // For example, a playing status with contentId 12 gives 12, and any other status gives
            // -1, which clears the highlight.
            val playPlayingId = if (isPlay) contentId else NOTHING_PLAYING
            // Adopt the service's state on every status update
            mCurrentPlayingId = playPlayingId
            adapter.setPlayingStatus(playPlayingId)
        }
    }

    private fun onError(contentId: Long) {
        mCurrentPlayingId = NOTHING_PLAYING
        showError("Sorry, your phone cannot play radio stream")
    }

    override fun onPause() {
        super.onPause()
        // Stops status delivery while the fragment is not resumed, so callbacks never reach a list
        // that is off screen.
        registerBroadcastReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        registerBroadcastReceiver(true)
        // Updates sent while paused were missed, so the current state is requested again. The
        // reply arrives through the receiver registered on the line above, so registration must
        // come first.
        MediaStreamingService.getStatusAsync(activity!!)
    }

    private fun registerBroadcastReceiver(register: Boolean) {
        if (mRadioReceiver != null) {
            val bm = LocalBroadcastManager.getInstance(activity!!)
            if (register) {
                bm.registerReceiver(mRadioReceiver!!, IntentFilter(RadioStatusReceiver.ACTION_MEDIA_STREAMING_EVENT))
            } else {
                bm.unregisterReceiver(mRadioReceiver!!)
            }
        }
    }

    override fun onChange(results: RealmResults<RealmRadioItem>) {
        super.onChange(results)
        // The list may have been rebound with new results, so the playing mark is restored from a
        // fresh service status.
        MediaStreamingService.getStatusAsync(activity!!)
    }

    override fun onItemClick(position: Int, item: RealmRadioItem) {
        val activity = activity ?: return
        val id = item.id
        // Tapping the station already playing pauses it, and the id is reset at once rather than
        // waiting for the broadcast.
        if (id == mCurrentPlayingId) {
            activity.startService(MediaStreamingService.getPausePlayingIntent(activity))
            mCurrentPlayingId = NOTHING_PLAYING
        } else {
            // Uses urlOgg when it is non-empty and falls back to url otherwise. The result is
            // trimmed, and if it is null no intent is sent and the state stays unchanged.
            var url = item.urlOgg
            if (TextUtils.isEmpty(url)) {
                url = item.url
            }
            url = url?.trim()
            if (url != null) {
                activity.startService(MediaStreamingService.getStartServiceAndPlayIntent(activity, url, id, item.title))
                mCurrentPlayingId = id
            }
        }
    }

    companion object {
        /**
         * Sentinel for no active stream, compared against item ids in onItemClick.
         */
        private const val NOTHING_PLAYING = -1L
    }
}
