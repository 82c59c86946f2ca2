/*
 * Fits the blog into the generic Realm list screen by supplying the adapter, the Realm class, the
 * searched field and the fragment that opens an item.
 */
package com.lannoren.appmakerstorenative.gadgets.blog

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

class BlogMainFragment : BaseRealmGadgetListFragment<RealmBlogItem>(), GadgetParentFragment {

    override fun getNewAdapter(): BaseRealmAdapter<RealmBlogItem> {
        return BlogMainAdapter(activity!!)
    }

    override fun getSearchableField(): String {
        return "title"
    }

    override fun getRealmClass(): Class<RealmBlogItem> {
        return RealmBlogItem::class.java
    }

    /**
     * Every item gets a new BlogContentFragment. The item is not passed in here; the content
     * fragment looks its post up by parentId.
     */
    override fun getChildFragment(item: RealmBlogItem): Fragment {
        return BlogContentFragment()
    }

    /**
     * Returns the same class whatever isItem is.
     */
    override fun getChildFragmentClass(isItem: Boolean): Class<out Fragment> {
        return BlogContentFragment::class.java
    }
}
