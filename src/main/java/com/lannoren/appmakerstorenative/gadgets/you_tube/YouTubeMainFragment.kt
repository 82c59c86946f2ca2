/*
 * Hosts the YouTube gadget and picks what to show from the gadget's Realm items. It shows tabs for
 * videos and channels when both exist, plays a lone video directly, and shows a single list
 * otherwise. Child screens go into flContainer through childFragmentManager. The tab listener and
 * the Back and home handling clear or pop that manager's back stack, and onDestroyView detaches
 * the listener.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.OnBackPressedListener
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.google.android.material.tabs.TabLayout

class YouTubeMainFragment : BaseRealmGadgetFragment(), OnBackPressedListener {
    /**
     * Set only when exactly one channel item exists, so openChannels can skip the channel list.
     */
    private var mChannelId: String? = null
    private var mChannelsCount = 0
    private var tabLayout: TabLayout? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gadget_youtube_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultTitle()
        tabLayout = view.findViewById<View>(R.id.tabLayout) as TabLayout
        val videoItems = getYoutubeItems("video")
        val channelItems = getYoutubeItems("channel")
        val hasVideos = videoItems.size > 0
        mChannelsCount = channelItems.size
        val hasChannels = mChannelsCount > 0
        // With one channel, its id is kept. For example, items [video A, channel X] give two tabs,
        // and the channel tab opens X's videos directly.
        if (mChannelsCount == 1) {
            mChannelId = channelItems[0].channel
        }
        if (hasVideos && hasChannels) {
            setupTabs()
        } else if (hasVideos) {
            // A single video is played straight away in VideoActivity, and onActivityResult then
            // triggers the activity's back press. If the activity cannot be started, an error is
            // shown instead.
            if (videoItems.size == 1) {
                try {
                    val movieKey = videoItems[0].movieKey
                    val intent = Intent(context, VideoActivity::class.java)
                    intent.putExtra(Intent.EXTRA_TEXT, movieKey)
                    startActivityForResult(intent, REQUEST_CODE)
                } catch (e: Exception) {
                    showError(R.string.error_activity_not_found)
                }
            } else {
                openChildFragment(YouTubeVideosFragment(), arguments)
            }
        } else if (hasChannels) {
            openChannels()
        }
    }

    private fun openChannels() {
        // The single channel's videos replace the container without a back-stack entry, unlike
        // taps in YouTubeChannelsFragment, so popBackStack has nothing to pop here.
        if (mChannelsCount == 1) {
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.flContainer, YouTubeChannelVideosFragment.newInstance(mChannelId!!))
                    .commit()
        } else {
            openChildFragment(YouTubeChannelsFragment(), arguments)
        }
    }

    private fun getYoutubeItems(urlType: String): List<RealmYouTubeItem> {
        return realm.where(RealmYouTubeItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .equalTo("urlType", urlType)
                .findAll()
    }

    private fun setupTabs() {
        // The tab count check keeps tabs and the listener from being added twice to the same
        // layout; the videos tab is shown first.
        if (tabLayout != null && isAdded && tabLayout!!.tabCount == 0) {
            tabLayout!!.visibility = View.VISIBLE
            tabLayout!!.addTab(tabLayout!!.newTab().setText(R.string.you_tube_videos_tab), TAB_VIDEOS)
            tabLayout!!.addTab(
                    tabLayout!!.newTab().setText(R.string.you_tube_channels_tab),
                    TAB_CHANNELS
            )
            tabLayout!!.addOnTabSelectedListener(mOnTabSelectedListener)
            openChildFragment(YouTubeVideosFragment(), arguments)
        }
    }

    private fun openTab(tab: TabLayout.Tab) {
        // Emptying the back stack first drops any channel-video screens pushed from the channel
        // list before the new tab's content replaces the container.
        clearBackStack()
        when (tab.position) {
            TAB_VIDEOS -> openChildFragment(YouTubeVideosFragment(), arguments)
            TAB_CHANNELS -> openChannels()
        }
    }

    private fun clearBackStack() {
        do {
            childFragmentManager.popBackStackImmediate()
        } while (childFragmentManager.backStackEntryCount > 0)
    }

    private val mOnTabSelectedListener: TabLayout.OnTabSelectedListener =
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    openTab(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                // Reselecting a tab also reopens it, so tapping the current tab returns to that
                // tab's root screen.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    openTab(tab)
                }
            }

    private fun openChildFragment(fragment: Fragment, bundle: Bundle?) {
        fragment.arguments = bundle
        childFragmentManager
                .beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            popBackStack()
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Returns true only when a child entry was popped. Back and the home button are consumed here
     * only while a child screen is stacked; otherwise false goes back to the caller.
     */
    private fun popBackStack(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the player started for a single video triggers the activity's back press,
        // since this fragment has nothing else to show.
        if (requestCode == REQUEST_CODE) {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener so the old tab layout no longer drives child transactions after
        // the view is gone.
        if (tabLayout != null) {
            tabLayout!!.removeOnTabSelectedListener(mOnTabSelectedListener)
        }
    }

    override fun onBackPressed(): Boolean {
        return popBackStack()
    }

    companion object {
        const val REQUEST_CODE = 111
        const val TAB_VIDEOS = 0
        const val TAB_CHANNELS = 1
    }
}
