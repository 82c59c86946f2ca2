/*
 * Lists the gadget's channel-type YouTube items from Realm. Tapping one opens that channel's
 * videos in the parent fragment's container and pushes the step onto the back stack, so Back
 * returns to this list.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube

import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import io.realm.RealmQuery

class YouTubeChannelsFragment : BaseRealmGadgetListFragment<RealmYouTubeItem>() {
    override val realmQuery: RealmQuery<RealmYouTubeItem>
        get() = realm.where(RealmYouTubeItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .equalTo("urlType", "channel")

    override fun onItemClick(position: Int, item: RealmYouTubeItem) {
        // Uses the parent's child manager because the container belongs to the parent fragment;
        // with no parent fragment the tap does nothing.
        parentFragment?.childFragmentManager?.apply {
            beginTransaction()
                    .replace(R.id.flContainer, YouTubeChannelVideosFragment.newInstance(item.channel))
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun getRealmClass(): Class<RealmYouTubeItem> {
        return RealmYouTubeItem::class.java
    }

    override fun getChildFragment(item: RealmYouTubeItem): Fragment? {
        return null
    }

    override fun initRootSubgadgets() {
        //do nothing
    }

    override val isReplaceOneItem: Boolean
        get() = false
}
