/*
 * Sets up the goods list on the shared list base class by giving it the item type, the adapter,
 * the detail fragment to open and the field that search runs on.
 */
package com.lannoren.appmakerstorenative.gadgets.goods

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

class GoodsMainFragment : BaseRealmGadgetListFragment<RealmGoodsItem>(), GadgetParentFragment {

    override fun getRealmClass(): Class<RealmGoodsItem> = RealmGoodsItem::class.java

    /**
     * The detail fragment class is the same whatever isItem says.
     */
    override fun getChildFragmentClass(isItem: Boolean): Class<out Fragment> {
        return GoodsContentFragment::class.java
    }

    override fun getNewAdapter(): BaseRealmAdapter<RealmGoodsItem> {
        // Throws if called while the fragment has no activity.
        return GoodsMainFragmentAdapter(activity!!)
    }

    override fun getChildFragment(item: RealmGoodsItem): Fragment {
        return GoodsContentFragment.newInstance()
    }

    /**
     * Search matches against the item's "name" field.
     */
    override fun getSearchableField(): String {
        return "name"
    }
}
