/*
 * Shows a list of web link items with no detail screen: tapping an item opens its URL instead.
 * When there is only one item to show, its link is opened and the activity closes.
 */
package com.lannoren.appmakerstorenative.gadgets.gotoweb

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.utils.IntentUtils

class GotowebMainFragment : BaseRealmGadgetListFragment<RealmGotowebItem>() {

    override fun getRealmClass(): Class<RealmGotowebItem> = RealmGotowebItem::class.java

    /**
     * No child fragment is given, since every item opens its link directly.
     */
    override fun getChildFragment(item: RealmGotowebItem): Fragment? {
        return null
    }

    override fun getSearchableField(): String {
        return "title"
    }

    override fun onItemClick(position: Int, item: RealmGotowebItem) {
        openLink(item)
    }

    override fun replaceOneItem(item: RealmGotowebItem) {
        openLink(item)
        // Closing the activity takes the user from the single-item screen straight to the opened
        // link.
        activity?.finish()
    }

    // Play Store links to an installed app launch that app directly
    private fun openLink(item: RealmGotowebItem) {
        // For example, a Play Store URL whose query has id=pkg gives the host play.google.com and
        // the package name pkg.
        val parse = Uri.parse(item.url)
        val host = parse.host
        val packageName = parse.getQueryParameter("id")
        var intent: Intent? = null

        if (host != null && host.contains("play.google.com") && !TextUtils.isEmpty(packageName)) {
            intent = activity?.packageManager?.getLaunchIntentForPackage(packageName!!)
            // A null launch intent means no app with that package name can be launched, so the URL
            // is opened like any other link.
            if (intent == null) {
                openDefaultIntent(parse)
            } else {
                startActivity(intent)
            }
        } else {
            openDefaultIntent(parse)
        }
    }

    /**
     * Opens the URI with a plain view intent through IntentUtils.
     */
    private fun openDefaultIntent(uri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        IntentUtils.startIntent(activity, intent)
    }
}
