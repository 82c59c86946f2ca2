/*
 * Runs a search screen: it takes a query from the launching intent or the SearchView, sends a
 * SearchRequest through spiceManager and shows the grouped results in an ExpandableListView.
 * Tapping a child row opens the matching gadget through GadgetTransactionImpl. The adapter's data
 * is saved as a Parcelable and restored on recreation instead of searching again.
 * onViewStateRestored must call initListView first, because both the restore path and the search
 * path fill the adapter it creates.
 */
package com.lannoren.appmakerstorenative.gadgets.search

import android.app.SearchManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.SearchView
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.GadgetTransactionImpl
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.SearchItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.SearchRequest

class SearchMainFragment : BaseAppFragment() {


	companion object {
		const val TAG = "SearchMainFragment"

		/**
		 * Bundle key for the adapter's result list in the saved instance state.
		 */
		private const val SEARCH_RESULTS_KEY = "search_results_key"

		/**
		 * A child whose type equals this value is opened with the item flag set to true.
		 */
		private const val DATA_TYPE_ITEM = "item"
	}

	private var mGadgetTransactionImpl: GadgetTransactionImpl? = null

	private var mSearchAdapter: SearchAdapter? = null
	private var lvSearchResults: ExpandableListView? = null

	private var searchView: SearchView? = null


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// activity!! throws if the fragment is not attached when onCreate runs.
		mGadgetTransactionImpl = GadgetTransactionImpl(activity!!)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_search, container, false)

		searchView = view.findViewById<View>(R.id.search_view) as SearchView
		lvSearchResults = view.findViewById<View>(R.id.list_view_search_results) as ExpandableListView

		searchView?.run {
			setOnQueryTextListener(mOnQueryTextListener)
			visibility = View.VISIBLE
			// Not iconified means the search field shows expanded, ready for input.
			isIconified = false
		}

		return view
	}

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)

		// A fresh adapter is built each time, so the branch below has to refill it.
		initListView()

		// A null bundle means first creation, so it searches with the intent's query; otherwise it
		// restores the saved results without a network call.
		if (savedInstanceState == null) {
			val query = activity?.intent?.getStringExtra(SearchManager.QUERY)
			if (!TextUtils.isEmpty(query)) {
				searchView?.setQuery(query, true)
			}
			// startSearch does nothing for a null or empty query.
			startSearch(query)
		} else {
			mSearchAdapter?.data = savedInstanceState.getParcelable(SEARCH_RESULTS_KEY)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		outState.putParcelable(SEARCH_RESULTS_KEY, mSearchAdapter?.data)
	}


	private fun initListView() {
		mSearchAdapter = SearchAdapter()

		lvSearchResults?.run {
			setGroupIndicator(null)
			// Returning true consumes group taps, so tapping a header never expands or collapses
			// it.
			setOnGroupClickListener { _: ExpandableListView, _: View, _: Int, _: Long -> true }
			setOnChildClickListener(mOnChildClickListener)
			setAdapter(mSearchAdapter)
		}
	}

	private fun startSearch(query:String?) {
		if (!TextUtils.isEmpty(query)) {
			startProgress()

			// The list stays hidden until a non-empty result arrives.
			lvSearchResults?.visibility = View.GONE

			spiceManager.execute(SearchRequest(query!!), object : BaseErrorRequestListener<SearchItem.SearchItemsList>(activity) {
				override fun onRequestSuccess(items: SearchItem.SearchItemsList?) {
					items?.run {
						// stopProgress is told whether the result was empty; a null result skips
						// this block.
						stopProgress(isEmpty())

						if (!isEmpty()) {
							mSearchAdapter?.data = items

							lvSearchResults?.visibility = View.VISIBLE
						}
					}
				}
			})
		}
	}


	private val mOnQueryTextListener = object : SearchView.OnQueryTextListener {
		override fun onQueryTextSubmit(query: String): Boolean {
			startSearch(query)
			// Returning false leaves the SearchView's default submit handling in place.
			return false
		}

		override fun onQueryTextChange(newText: String): Boolean {
			return false
		}
	}


	private val mOnChildClickListener = ExpandableListView.OnChildClickListener { _: ExpandableListView, _: View, groupPosition: Int, childPosition: Int, _: Long ->
		val group = mSearchAdapter?.getGroup(groupPosition)
		val item = group?.datas?.get(childPosition)

		if (group != null && item != null) {
			val isDataTypeItem = DATA_TYPE_ITEM == item.type
			val gadgetType = group.widgetType
			// search widget types that are opened under a different gadget name
			val mappedGadgetType = when (gadgetType) {
				"employers" -> "employees"
				"youtube" -> "you_tube"
				"guestlist" -> "events"
				"about" -> "about_us"
				else -> group.widgetType
			}

			// For example, a group whose widgetType is "youtube" opens the gadget "you_tube" with
			// the group's addWidgetId and the item's id.
			mGadgetTransactionImpl?.openGadget(mappedGadgetType, group.addWidgetId, item.id, isDataTypeItem)
		}

		// Returning false reports the child click as not consumed.
		false
	}

}
