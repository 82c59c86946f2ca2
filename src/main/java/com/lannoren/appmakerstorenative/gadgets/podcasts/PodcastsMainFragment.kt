/*
 * Lists podcasts items stored in Realm and opens a PodcastsListFragment for a chosen one. It also
 * adds an options menu with a favorites entry. getRealmClass tells the base list which type to
 * query, and getChildFragment and getChildFragmentClass name the child. The setHasOptionsMenu call
 * in onCreate is what makes onCreateOptionsMenu and onOptionsItemSelected run.
 */
package com.lannoren.appmakerstorenative.gadgets.podcasts

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem
import com.lannoren.appmakerstorenative.fragments.rss.RssFavoritesFragment
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

class PodcastsMainFragment : BaseRealmGadgetListFragment<RealmPodcastsItem>(), GadgetParentFragment {

    /**
     * Returns the same class whether isItem is true or false.
     */
    override fun getChildFragmentClass(isItem: Boolean): Class<PodcastsListFragment> {
        return PodcastsListFragment::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The item argument is not used; the new fragment gets empty arguments and finds its podcast
     * on its own in onCreate.
     */
    override fun getChildFragment(item: RealmPodcastsItem): Fragment {
        return PodcastsListFragment.newInstance()
    }

    override fun getRealmClass(): Class<RealmPodcastsItem> = RealmPodcastsItem::class.java

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.rss_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the favorites id is consumed, by returning true; every other id goes to the
            // base class.
            R.id.menu_item_favorite -> {
                openFavoritesFragment()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun openFavoritesFragment() {
        // The favorites screen is opened as a child through openChildFragment, not as a new
        // activity.
        val fragment = RssFavoritesFragment.newInstance()
        openChildFragment(fragment, true)
    }
}
