/*
 * Looks up the gadget's Twitter username in Realm and opens a TwitterContentFragment for it as a
 * child screen, passing along the gadget id and the sub-gadget ids.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter

import android.os.Bundle

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment

/** Shows the timeline of the gadget's Twitter account in TwitterContentFragment, in its place. */
class TwitterMainFragment : BaseRealmGadgetFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no stored item for this gadget, or a null username, nothing is opened.
        val username = realm.where(RealmTwitterItem::class.java).equalTo("gadgetId", gadgetId).findFirst()?.username ?: return
        val content = TwitterContentFragment.newInstance(username)
        content.arguments?.putLong("gadget_id", gadgetId)
        openChildFragment(content, false, realmGadget?.subGadgetIds)
    }
}
