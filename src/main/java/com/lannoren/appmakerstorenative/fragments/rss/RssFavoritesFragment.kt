/*
 * Shows the user's favorite RSS items, newest first, in a list that updates itself from a Realm
 * query. onViewCreated sets up the list and starts an asynchronous query for items whose favorite
 * flag is true, sorted by pubDateMillis in descending order. A change listener then pushes each
 * result set into the adapter and marks every shown id as a favorite. Clicking an item opens a
 * details child fragment with a detached copy of that item. onDestroyView removes the listener, so
 * it stops firing once the view is gone.
 */
package com.lannoren.appmakerstorenative.fragments.rss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.android.synthetic.main.recycler_view_with_progress.view.*

class RssFavoritesFragment : BaseRealmGadgetFragment() {
    private var adapter: RssAdapter? = null
    private var favoriteResults: RealmResults<RssItem>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recycler_view_with_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().recyclerView.layoutManager = LinearLayoutManager(activity)
        requireView().recyclerView.addItemDecoration(DividerItemDecoration(activity ?: throw NullPointerException(), DividerItemDecoration.VERTICAL))
        ActionBarUtils.setTitle(activity, getString(R.string.favorite))
        // findAllAsync returns an unloaded result at once; the listener below receives the loaded
        // rows and then every later change to matching items.
        favoriteResults = realm.where(RssItem::class.java).equalTo("favorite", true).sort("pubDateMillis", Sort.DESCENDING).findAllAsync()
        // The adapter lives on the fragment instance, so it survives view recreation; it is built
        // only once and reattached to the new RecyclerView at the end of this method.
        if (adapter == null) {
            adapter = RssAdapter(activity ?: throw NullPointerException()).apply { setOnItemClick { item -> openDetailsFragment(item) } }
        }

        favoriteResults?.addChangeListener { items ->
            stopProgress(items.isEmpty())
            adapter?.setRssItems(items)
            // The query only matches favorites, so every listed id is passed as part of the
            // favorite set.
            adapter?.setFavorites(items.map { it.id })
        }
        requireView().recyclerView?.adapter = adapter
    }

    private fun openDetailsFragment(item: RssItem) {
        // copyFromRealm gives an unmanaged copy, so the details fragment does not read through
        // this fragment's Realm instance.
        openChildFragment(RssDetailsFragment.newInstance(realm.copyFromRealm(item)), true)
    }

    companion object {
        fun newInstance(): RssFavoritesFragment {
            val args = Bundle()
            val fragment = RssFavoritesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        favoriteResults?.removeAllChangeListeners()
        super.onDestroyView()
    }
}
