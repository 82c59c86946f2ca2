/*
 * Lists Realm Telegram items through the generic gadget list base, searching on the channel field
 * and opening a TelegramListFragment for a chosen item.
 */
package com.lannoren.appmakerstorenative.gadgets.telegram

import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

class TelegramMainFragment : BaseRealmGadgetListFragment<RealmTelegramItem>(), GadgetParentFragment {

    /**
     * The field name is a plain string, so renaming the channel property of RealmTelegramItem must
     * be mirrored here.
     */
    override fun getSearchableField(): String = "channel"

    override fun getChildFragmentClass(isItem: Boolean) = TelegramListFragment::class.java

    /**
     * The item itself is not put into the fragment's arguments.
     */
    override fun getChildFragment(item: RealmTelegramItem): Fragment = TelegramListFragment.newInstance()

    override fun getRealmClass(): Class<RealmTelegramItem> = RealmTelegramItem::class.java
}
