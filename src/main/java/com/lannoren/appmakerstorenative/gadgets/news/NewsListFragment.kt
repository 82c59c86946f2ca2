/*
 * Shows an RSS list for one news gadget item: onCreate loads that item, and the title and URL
 * overrides answer from it, returning null before then or when the item is missing or invalid.
 */
package com.lannoren.appmakerstorenative.gadgets.news

import android.os.Bundle

import com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem
import com.lannoren.appmakerstorenative.fragments.rss.RssListFragment

class NewsListFragment : RssListFragment() {

    var newsItem: RealmNewsItem? = null

    override fun getRssTitle(): String? {
        return newsItem?.title
    }

    override fun getRssUrl(): String? {
        return newsItem?.url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = getContentGadgetItem(RealmNewsItem::class.java)
        // copyFromRealm makes an unmanaged copy, which stays readable apart from the Realm
        // instance.
        newsItem = if (item != null && item.isValid) realm.copyFromRealm(item) else null
    }

    companion object {
        fun newInstance(): NewsListFragment {
            val args = Bundle()
            val fragment = NewsListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
