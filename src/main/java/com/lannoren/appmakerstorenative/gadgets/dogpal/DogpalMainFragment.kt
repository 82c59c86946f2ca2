/*
 * Shows a bottom navigation bar and, for each selected item, puts a matching feed or member-list
 * fragment for this gadget into a child container. Each selection builds a new fragment and
 * commits it through the child fragment manager. On a fresh start the home item is selected in
 * code, which runs the same listener and loads the first feed.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.socialfeed.SocialfeedMainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class DogpalMainFragment : BaseRealmGadgetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_newsfeed_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRootSubgadgets()
        setDefaultTitle()

        requireView().findViewById<BottomNavigationView>(R.id.bottomBar)
            .setOnNavigationItemSelectedListener(object: BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(it: MenuItem): Boolean {
                    // Home and my posts both open the feed fragment and differ only in the boolean
                    // flag. Followers and search share one fragment type and are told apart by
                    // whether the item id equals menu_item_followers.
                    val fragment: BaseRealmGadgetFragment? = when (it.itemId) {
                        R.id.menu_item_home -> SocialfeedMainFragment.newInstance(false, gadgetId)
                        R.id.menu_item_my_posts -> SocialfeedMainFragment.newInstance(true, gadgetId)
                        R.id.menu_item_followers,
                        R.id.menu_item_search -> NewsfeedFollowingFragment.newInstance(gadgetId, it.itemId == R.id.menu_item_followers)
                        else -> null
                    }
                    // Returning false for an unknown item leaves the bar's current selection
                    // unchanged.
                    if (fragment != null) {
                        openChildFragment(fragment)
                        return true
                    }
                    return false
                }
            })

        // This runs only on first creation, after the listener is attached so that the
        // programmatic selection loads the home feed. After recreation the child fragment manager
        // restores the fragment that was already shown.
        if (savedInstanceState == null) {
            requireView().findViewById<BottomNavigationView>(R.id.bottomBar)
                .selectedItemId = R.id.menu_item_home
        }
    }

    /**
     * replace removes any fragment already in flContainer, so at most one tab's content is shown.
     * No back stack entry is added.
     */
    private fun openChildFragment(fragmentToOpen: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragmentToOpen)
            .commit()
    }
}
