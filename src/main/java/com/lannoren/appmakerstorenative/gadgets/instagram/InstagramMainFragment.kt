/*
 * Plugs Instagram items into the shared Realm list screen: the base class gets the
 * RealmInstagramItem model and the title field for search, and a tapped item opens in
 * LinksContentFragment with the browser button always shown.
 */
package com.lannoren.appmakerstorenative.gadgets.instagram

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.links.LinksContentFragment

class InstagramMainFragment : BaseRealmGadgetListFragment<RealmInstagramItem>() {

    override fun getChildFragment(item: RealmInstagramItem): Fragment {
        return LinksContentFragment.newInstance(gadgetId, item.id, item.title, item.url, false)
    }

    override fun getRealmClass(): Class<RealmInstagramItem> {
        return RealmInstagramItem::class.java
    }

    override fun getSearchableField(): String {
        return "title"
    }

}
