/*
 * Lists the gadget's search fields, each showing the options chosen in it, and lets the user
 * choose again for one field at a time. onViewCreated fills unmanaged copies of the fields from
 * searchFields and binds them to the list. A tap opens SelectFilterFragment, whose answer goes to
 * onFilterSelected; that method rebuilds searchFields and the tapped row. onDestroy hands the last
 * searchFields to resultCallback.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import kotlinx.android.synthetic.main.fragment_recycler_view.*

/**
 * The gadget's search fields with the options chosen in each; a field opens [SelectFilterFragment].
 * Hands the chosen search back when it closes.
 */
class FiltersListFragment(private var searchFields: SearchFields = SearchFields(), private val resultCallback: ((SearchFields) -> Unit)? = null) :
    BaseRealmGadgetFragment() {

    // Only the gadget id goes into the arguments Bundle; the search and the callback live in this
    // instance's constructor values.
    companion object {
        fun newInstance(gadgetId: Long, searchFields: SearchFields, resultCallback: (SearchFields) -> Unit) =
                FiltersListFragment(searchFields, resultCallback).apply {
                    arguments = Bundle().apply {
                        putLong("gadget_id", gadgetId)
                    }
                }
    }

    private var filters: List<RealmFormEditorItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_recycler_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // copyFromRealm detaches the items, so value can be set below without a write transaction
        // and stays out of the database; a missing gadget or field list gives an empty list.
        filters = realmGadget?.fanaSearchFields?.let { realm.copyFromRealm(it) } ?: emptyList()
        // For example, entries (1, "Oslo") and (1, "Bergen") make field 1 show "Oslo, Bergen".
        filters.forEach { filter ->
            filter.value = searchFields.searchFields.filter { it.id == filter.id }.joinToString(", ") { it.text }
        }
        rvFiltersList.adapter = FiltersListAdapter(filters) { filter ->
            openChildFragment(SelectFilterFragment.newInstance(gadgetId, filter.id, filter.value) { text, id ->
                onFilterSelected(text, id)
            }, true)
        }
        rvFiltersList.layoutManager = LinearLayoutManager(activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.filters))
    }

    private fun onFilterSelected(text: String, filterId: Long) {
        val others = searchFields.searchFields.filter { it.id != filterId }
        // Text "Oslo, Bergen," for field 1 gives (1, "Oslo") and (1, "Bergen"), appended after the
        // other fields' entries; blank pieces are dropped.
        val chosen = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { SearchFields.SearchField(filterId, it) }
        searchFields = SearchFields(others + chosen)
        filters.find { it.id == filterId }?.value = text
        rvFiltersList?.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs even when nothing was changed.
        resultCallback?.invoke(searchFields)
    }
}
