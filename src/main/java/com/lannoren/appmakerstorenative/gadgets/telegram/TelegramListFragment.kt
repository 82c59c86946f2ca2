/*
 * Shows an RSS-style list for a Telegram gadget item. onCreate looks the item up through the
 * inherited getContentGadgetItem and keeps a copy of it, and the two getters pass that copy's
 * channel and url to the parent list.
 */
package com.lannoren.appmakerstorenative.gadgets.telegram

import android.os.Bundle
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem
import com.lannoren.appmakerstorenative.fragments.rss.RssListFragment
import io.realm.RealmModel
import io.realm.RealmObject

class TelegramListFragment : RssListFragment() {

    var telegramItem: RealmTelegramItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val item = getContentGadgetItem(RealmTelegramItem::class.java)
        // Only a valid managed item is copied. copyFromRealm returns an unmanaged object, so
        // telegramItem stays readable apart from the Realm. Without an item, both getters return
        // null.
        telegramItem = if (item != null && item.isValid) {
            realm.copyFromRealm(item) as RealmTelegramItem
        } else {
            null
        }
    }

    override fun getRssTitle(): String? = telegramItem?.channel
    override fun getRssUrl(): String? = telegramItem?.url

    companion object {
        fun newInstance(): TelegramListFragment {
            // The bundle is left empty, so which item is shown is decided by getContentGadgetItem.
            val args = Bundle()
            val fragment = TelegramListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
