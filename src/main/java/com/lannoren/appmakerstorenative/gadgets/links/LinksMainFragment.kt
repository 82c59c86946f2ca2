/*
 * Plugs link items into the shared Realm list screen with title search, opening each tapped item
 * in LinksContentFragment.
 */
package com.lannoren.appmakerstorenative.gadgets.links

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment

class LinksMainFragment : BaseRealmGadgetListFragment<RealmLinksItem>() {

    override fun getChildFragment(item: RealmLinksItem): Fragment {
        // Missing gadget settings default to false, which keeps the open-in-browser button
        // visible.
        val hideGoButton = gadgetSettings?.isHideGoButton ?: false
        return LinksContentFragment.newInstance(gadgetId, item.id, item.title, item.url, hideGoButton)
    }

    override fun getRealmClass(): Class<RealmLinksItem> {
        return RealmLinksItem::class.java
    }

    override fun getSearchableField(): String {
        return "title"
    }

}
