/*
 * Shows one feed's items from the local Realm store as a newest-first list and refreshes them from
 * the network. onViewCreated starts an async query filtered by gadgetId and parentId, and the
 * first time it builds the adapter it also calls loadRss. A change listener on that query then
 * either refreshes the list or, while a URL passed in the launching intent is pending, opens the
 * item whose guid matches it. loadRss fetches through RssReader, and onSuccess writes the result
 * in one transaction that keeps favorites and replaces every other item of the feed. Subclasses
 * supply the feed URL and title.
 */
package com.lannoren.appmakerstorenative.fragments.rss

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import io.reactivex.disposables.Disposable
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.android.synthetic.main.recycler_view_with_progress.*

abstract class RssListFragment : BaseRealmGadgetFragment() {

    // Live query result. Its listener is added in onViewCreated and removed in onDestroyView.
    private var rssResults: RealmResults<RssItem>? = null

    private var adapter: RssAdapter? = null

    // Trimmed intent extra. While it is non-null, result changes are used only to look for the
    // matching item, and it is cleared once that item is opened.
    private var autoOpenUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoOpenUrl = activity?.intent?.getStringExtra(ARG_AUTO_OPEN_URL)?.trim()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recycler_view_with_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // findAllAsync returns results that start empty, so rows arrive through the change
        // listener below.
        rssResults = realm.where(RssItem::class.java)
            .equalTo("gadgetId", gadgetId)
            .equalTo("parentId", parentId)
            .sort("pubDateMillis", Sort.DESCENDING)
            .findAllAsync()

        // adapter is not cleared in onDestroyView, so a recreated view reuses it and the feed is
        // not fetched again.
        if (adapter == null) {
            adapter = RssAdapter(activity!!)
            adapter!!.setOnItemClick(this::openDetailsFragment)
            adapter!!.setRssItems(rssResults)
            loadRss()
        }

        initFavorites()
        recyclerView.adapter = adapter

        // While a URL is waiting to be opened, updates only try to find its item
        rssResults?.addChangeListener(RealmChangeListener<RealmResults<RssItem>> { results ->
            if (autoOpenUrl == null) {
                // An empty result leaves the progress indicator running.
                if (!results.isEmpty()) {
                    stopProgress(false)
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // If no guid matches, the URL stays pending and the next change tries again, and
                // the adapter is not notified meanwhile.
                tryToAutoOpenUrl(results)
            }
        })
    }

    private fun tryToAutoOpenUrl(results: RealmResults<RssItem>): Boolean {
        val url = autoOpenUrl
        if (url != null && url.isNotEmpty()) {
            // Both sides are trimmed, so a guid with surrounding spaces still matches.
            val rssItem = results.firstOrNull { it.guid?.trim() == url }
            if (rssItem != null) {
                autoOpenUrl = null
                openDetailsFragment(rssItem)
                return true
            }
        }
        return false
    }

    protected open fun openDetailsFragment(item: RssItem) {
        // copyFromRealm hands the details screen an unmanaged copy, detached from this fragment's
        // Realm instance.
        openChildFragment(RssDetailsFragment.newInstance(realm.copyFromRealm(item)), true)
    }

    private fun initFavorites() {
        // The favorite ids come from every stored item, not only this feed's, and are read
        // synchronously once per view.
        adapter?.setFavorites(realm.where(RssItem::class.java)
            .equalTo("favorite", true)
            .findAll()
            .map { it.id }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getRssTitle())
    }

    private fun loadRss() {
        val rssUrl = getRssUrl()
        // When the device is offline or the URL is null or empty, nothing is fetched and only
        // stored items are shown.
        if (CheckInternetConnection.isConnected(activity) && !TextUtils.isEmpty(rssUrl)) {
            startProgress()
            val disposable: Disposable = RssReader()
                .getObservable(rssUrl!!)
                .subscribe(this::onSuccess, { e: Throwable ->
                    e.printStackTrace()
                    // The error may arrive after the fragment has left its activity, so the UI is
                    // touched only while attached.
                    if (activity != null) {
                        stopProgress(true)
                        showError(R.string.error_read_rss)
                    }
                })
            addDisposable(disposable)
        }
    }

    private fun onSuccess(rssItems: List<RssItem>) {
        // The argument tells stopProgress whether the feed returned no items.
        stopProgress(rssItems.isEmpty())
        realm.executeTransaction { realm: Realm ->
            // Favorites survive the refresh; everything else for this feed is replaced
            val favoriteIds = realm.where(
                RssItem::class.java
            )
                .equalTo("favorite", true)
                .findAll()
                .map { it.id }
            for (rssItem in rssItems) {
                rssItem.gadgetId = gadgetId
                rssItem.parentId = parentId
                // A fetched item keeps its favorite flag when its id was already favorited, as it
                // is re-inserted below.
                rssItem.favorite = favoriteIds.contains(rssItem.id)
            }
            // Removes this feed's non-favorite items, so entries that dropped out of the feed
            // disappear while favorites stay even if no longer published.
            realm.where(RssItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .equalTo("parentId", parentId)
                .equalTo("favorite", false)
                .findAll()
                .deleteAllFromRealm()

            realm.insertOrUpdate(rssItems)
        }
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
        openChildFragment(RssFavoritesFragment.newInstance(), true)
    }

    override fun onDestroyView() {
        // Stops updates to the destroyed view. The next onViewCreated runs a fresh query and
        // attaches a new listener.
        rssResults?.removeAllChangeListeners()
        super.onDestroyView()
    }

    // A null or empty value means loadRss fetches nothing.
    abstract fun getRssUrl(): String?

    abstract fun getRssTitle(): String?

    companion object {
        const val ARG_AUTO_OPEN_URL = "arg_auto_open_url"
    }
}
