/*
 * Shows a gadget's YouTube videos in a two-column grid and opens a tapped video in VideoActivity.
 * The base list fragment calls the overridden members to get the query, layout manager and
 * adapter. Rows come from Realm, limited to this gadget's items whose urlType is "video".
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment

import io.realm.RealmQuery

class YouTubeVideosFragment : BaseRealmGadgetListFragment<RealmYouTubeItem>() {
    override fun getRealmClass(): Class<RealmYouTubeItem> = RealmYouTubeItem::class.java
    /**
     * The query is rebuilt on each access from the current realm and gadgetId, so it reflects
     * whichever gadget the fragment holds.
     */
    override val realmQuery: RealmQuery<RealmYouTubeItem>
        get() = realm.where(getRealmClass())
                .equalTo("gadgetId", gadgetId)
                .equalTo("urlType", "video")
    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(activity, 2)
    override val isReplaceOneItem: Boolean
        get() = false

    /**
     * The video is identified by its movieKey, which is passed to VideoActivity as the intent's
     * EXTRA_TEXT.
     */
    override fun onItemClick(position: Int, item: RealmYouTubeItem) {
        val videoKey = item.movieKey
        openOnYouTube(videoKey)

    }

    override fun getChildFragment(item: RealmYouTubeItem): Fragment? {
        return null
    }

    override fun initRootSubgadgets() {
    }

    override fun getNewAdapter(): BaseRealmAdapter<RealmYouTubeItem> {
        return VideoAdapter(activity!!)
    }

    private fun openOnYouTube(videoId: String) {
        try {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, videoId)
            startActivity(intent)
        } catch (ex: Exception) {
            showError(R.string.error_activity_not_found)
        }
    }
}
