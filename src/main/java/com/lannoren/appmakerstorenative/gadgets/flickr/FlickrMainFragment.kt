/*
 * Shows a Realm-backed list of RealmFlickrItem records and, as gadget parent, always uses
 * FlickrContentFragment for children: the class lookup ignores isItem, and each item gets a new
 * instance without the item passed in.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

class FlickrMainFragment : BaseRealmGadgetListFragment<RealmFlickrItem>(), GadgetParentFragment {
    override fun getRealmClass() = RealmFlickrItem::class.java

    override fun getChildFragmentClass(isItem: Boolean): Class<out Fragment> {
        return FlickrContentFragment::class.java
    }

    override fun getChildFragment(item: RealmFlickrItem): Fragment {
        return FlickrContentFragment.newInstance()
    }
}
