/*
 * Shows an RSS list for one podcasts item. onCreate fetches the item through getContentGadgetItem
 * and keeps a copy of it. getRssUrl and getRssTitle then read the url and title from that copy.
 */
package com.lannoren.appmakerstorenative.gadgets.podcasts

import android.os.Bundle

import com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem
import com.lannoren.appmakerstorenative.fragments.rss.RssListFragment

class PodcastsListFragment : RssListFragment() {

    /**
     * Stays null before onCreate, and also when the lookup returns null or an invalid object; both
     * getters then return null.
     */
    var podcastsItem: RealmPodcastsItem? = null

    override fun getRssUrl(): String? = podcastsItem?.url

    override fun getRssTitle(): String? = podcastsItem?.title

    companion object {

        /**
         * Only an empty Bundle is attached, so the podcast to show is not passed in here; onCreate
         * finds it through getContentGadgetItem.
         */
        fun newInstance(): PodcastsListFragment {
            val args = Bundle()
            val fragment = PodcastsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentGadgetItem = getContentGadgetItem(RealmPodcastsItem::class.java)
        // keep a detached copy so the item stays usable outside the Realm
        podcastsItem = if (contentGadgetItem != null && contentGadgetItem.isValid) {
            realm.copyFromRealm(contentGadgetItem)
        } else {
            null
        }
    }
}
