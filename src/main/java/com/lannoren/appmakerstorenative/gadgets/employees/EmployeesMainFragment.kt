/*
 * Lists employee items from Realm through the base list fragment, supplying the adapter, the Realm
 * class and the field used by search. Tapping any item opens a fresh EmployeesContentFragment. The
 * item itself is not passed to that fragment, and both child-fragment methods return the same
 * class whatever their argument.
 */
package com.lannoren.appmakerstorenative.gadgets.employees

import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

class EmployeesMainFragment : BaseRealmGadgetListFragment<RealmEmployeesItem>(), GadgetParentFragment {
    override fun getNewAdapter(): BaseRealmAdapter<RealmEmployeesItem> {
        // activity!! throws if the base class asks for an adapter while the fragment is detached.
        return EmployeesMainFragmentAdapter(activity!!)
    }

    override fun getChildFragment(item: RealmEmployeesItem): Fragment? {
        return EmployeesContentFragment.newInstance()
    }

    override fun getRealmClass(): Class<RealmEmployeesItem> {
        return RealmEmployeesItem::class.java
    }

    override fun getChildFragmentClass(isItem: Boolean): Class<out Fragment> {
        return EmployeesContentFragment::class.java
    }

    override fun getSearchableField(): String {
        // Search matches against the name field of RealmEmployeesItem.
        return "name"
    }
}
