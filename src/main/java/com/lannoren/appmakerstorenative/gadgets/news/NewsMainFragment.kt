/*
 * Lists news gadget items stored in Realm, searchable by their title field, and opens a news RSS
 * list as the child for any item. Its onCreate enables the options menu, and the favorite entry of
 * the inflated RSS menu opens the RSS favorites screen as a child fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.news

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem
import com.lannoren.appmakerstorenative.fragments.rss.RssFavoritesFragment
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

class NewsMainFragment : BaseRealmGadgetListFragment<RealmNewsItem>(), GadgetParentFragment {

    override fun getSearchableField(): String {
        return "title"
    }

    /**
     * The same class is returned whether isItem is true or false.
     */
    override fun getChildFragmentClass(isItem: Boolean): Class<out Fragment> = NewsListFragment::class.java

    /**
     * The item is not passed; the child loads its own through getContentGadgetItem in onCreate.
     */
    override fun getChildFragment(item: RealmNewsItem): Fragment = NewsListFragment.newInstance()

    override fun getRealmClass(): Class<RealmNewsItem> = RealmNewsItem::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.rss_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_favorite -> {
                openFavoritesFragment()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openFavoritesFragment() {
        val fragment = RssFavoritesFragment.newInstance()
        openChildFragment(fragment, true)
    }
}
