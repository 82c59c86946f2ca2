/*
 * Generic list screen for gadget items stored in Realm. onViewCreated starts an asynchronous query
 * over getRealmClass, filtered by this gadget. It then either opens the only item at once or binds
 * the results to a BaseRealmAdapter and listens for changes. A search view in the options menu
 * sets searchString, and updateAdapterQuery swaps in new results and moves the change listener to
 * them. Tapping an item builds a child fragment with getChildFragment, adds the item and gadget
 * ids to it, and passes it to the activity with that item's subgadget ids.
 */
package com.lannoren.appmakerstorenative.gadgets

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmListItem

import io.realm.Case
import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

abstract class BaseRealmGadgetListFragment<T> : BaseRealmGadgetFragment(),
        BaseRealmAdapter.OnItemClickListener<T>, RealmChangeListener<RealmResults<T>>
    where T : RealmObject, T : RealmItem, T : RealmListItem {

    /**
     * Assigned in onViewCreated, so calling getRecyclerView before that throws.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null when the single-item shortcut runs; onChange and updateAdapterQuery then do
     * nothing.
     */
    private var listAdapter: BaseRealmAdapter<T>? = null
    private var searchString: String? = null
    private var dataResults: RealmResults<T>? = null

    fun getListAdapter(): BaseRealmAdapter<T>? {
        return listAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the gadget id from the arguments is already set.
        initRootSubgadgets()
    }

    protected abstract fun getRealmClass(): Class<T>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recycler_view_with_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<View>(com.lanunggastudio.appPERHATIKL.R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = getLayoutManager()

        val itemDecoration = itemDecoration
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration)
        }

        // Its count is taken synchronously, so the shortcut decision below does not wait for the
        // async results.
        val realmQuery = realmQuery
        dataResults = findAllAsync()

        // A single unfiltered result opens its child screen directly instead of the list
        if (isReplaceOneItem && realmQuery.count() == 1L && TextUtils.isEmpty(searchString)) {
            // load() blocks until the async results are ready, so index 0 can be read at once. On
            // first display searchString is null, so a gadget with exactly one row opens that row
            // with no back-stack entry.
            dataResults!!.load()
            dataResults!![0]?.let { replaceOneItem(it) }
        } else {
            // On this path progress ends only when onChange receives the async results.
            listAdapter = getNewAdapter()
            listAdapter!!.setData(dataResults)
            listAdapter!!.setOnItemClickListener(this)
            recyclerView.adapter = listAdapter
            dataResults!!.addChangeListener(this)
        }

    }

    protected fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    protected open fun getLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(activity)
    }

    protected open fun getNewAdapter(): BaseRealmAdapter<T> {
        return BaseRealmAdapter(activity)
    }

    protected open val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    /**
     * Null turns off both search filtering and the search menu item.
     */
    protected open fun getSearchableField(): String? = null

    open val realmQuery: RealmQuery<T>
        get() {
            // Rebuilt on every read, so it always uses the current searchString.
            var query = realm.where(getRealmClass()).equalTo("gadgetId", gadgetId)

            val searchableField = getSearchableField()
            val searchString = searchString

            // Blank text applies no filter: "  " lists every item, while "ab" keeps rows whose
            // field contains "ab", "AB" or "Ab".
            if (!searchString.isNullOrBlank() && searchableField != null) {
                query = query.contains(searchableField, searchString, Case.INSENSITIVE)
            }

            return query
        }

    protected open val isReplaceOneItem: Boolean
        get() = true

    /**
     * Passes false, so the shortcut replaces the list without adding a back-stack entry.
     */
    protected open fun replaceOneItem(item: T) {
        replaceFragment(item, false)
    }

    private fun getChildFragmentWithParentId(item: T): Fragment? {
        val childFragment = getChildFragment(item)

        if (childFragment != null) {
            // Keeps any arguments the child already has and only adds or overwrites param_id and
            // gadget_id.
            var args: Bundle? = childFragment.arguments
            if (args == null) {
                args = Bundle()
                childFragment.arguments = args
            }
            args.putLong("param_id", item.id)
            args.putLong("gadget_id", gadgetId)
            return childFragment
        }

        return null
    }

    abstract fun getChildFragment(item: T): Fragment?

    override fun onChange(results: RealmResults<T>) {
        // A null adapter means the single-item shortcut ran and there is no list to refresh;
        // stopProgress is told whether the results are empty.
        if (listAdapter != null) {
            stopProgress(results.isEmpty())
            listAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity exists by now, so the action bar title can be set.
        setDefaultTitle()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The search item appears only when a searchable field is given and the activity has a
        // support action bar.
        if (!TextUtils.isEmpty(getSearchableField()) && activity != null) {
            val appActionBar = (activity as AppCompatActivity?)!!.supportActionBar
            if (appActionBar != null) {
                // The themed context makes the SearchView use the action bar's styling.
                val actionBar = appActionBar.themedContext
                val toolbarSearchView = SearchView(actionBar)

                menu.add(R.string.base_fragment_search_view)
                        ?.setActionView(toolbarSearchView)
                        ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)


                toolbarSearchView.queryHint = getString(R.string.base_fragment_search_view)
                toolbarSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(s: String): Boolean {
                        // Returning false leaves submit to the SearchView's default handling,
                        // because filtering already happens on each text change.
                        return false
                    }

                    override fun onQueryTextChange(s: String): Boolean {
                        // Each text change runs the query again.
                        searchString = s
                        updateAdapterQuery()
                        return true
                    }
                })
            }
        }
    }

    protected fun updateAdapterQuery() {
        if (listAdapter != null) {
            // The old results lose their listener first, so their async callbacks no longer
            // refresh the adapter.
            dataResults!!.removeAllChangeListeners()
            dataResults = findAllAsync()
            dataResults!!.addChangeListener(this)
            listAdapter!!.setData(dataResults)
        }
    }

    open fun findAllAsync(): RealmResults<T> {
        return realmQuery.findAllAsync()
    }

    override fun onItemClick(position: Int, item: T) {
        replaceFragment(item, true)
    }

    private fun replaceFragment(item: T, addToBackStack: Boolean) {
        // Looked up by the tapped item's id, so the child opens with that item's subgadgets, or
        // with none when no gadget item matches.
        val gadgetItem = getGadgetItem(gadgetId, item.id)
        openChildFragment(getChildFragmentWithParentId(item), addToBackStack,
                gadgetItem?.subGadgetIds)
    }

    override fun onDestroyView() {
        // Uses a null check because dataResults stays null when the view never got as far as
        // running the query.
        dataResults?.removeAllChangeListeners()
        super.onDestroyView()
    }
}
