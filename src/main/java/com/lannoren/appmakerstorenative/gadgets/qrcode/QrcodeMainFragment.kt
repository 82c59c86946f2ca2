/*
 * Plugs the QR code item type into the generic Realm list gadget. It supplies the list adapter,
 * the Realm class to query, the field used for search and the detail fragment. getChildFragment
 * ignores its item, since QrcodeContentFragment fetches its own item when its view is created.
 */
package com.lannoren.appmakerstorenative.gadgets.qrcode

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

class QrcodeMainFragment : BaseRealmGadgetListFragment<RealmQrcodeItem>(), GadgetParentFragment {

    /**
     * activity!! requires the fragment to be attached when the adapter is created.
     */
    override fun getNewAdapter(): BaseRealmAdapter<RealmQrcodeItem> = QrcodeMainFragmentAdapter(activity!!)

    override fun getChildFragment(item: RealmQrcodeItem): Fragment = QrcodeContentFragment.newInstance()

    override fun getRealmClass() = RealmQrcodeItem::class.java

    override fun getChildFragmentClass(isItem: Boolean): Class<out Fragment> =  QrcodeContentFragment::class.java

    override fun getSearchableField() = "name"

}
