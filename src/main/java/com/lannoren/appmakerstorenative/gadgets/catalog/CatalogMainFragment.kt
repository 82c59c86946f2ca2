/*
 * Shows a gadget's catalog entries, fetched over the network and narrowed by optional search
 * filters. onCreate builds the adapter and starts the first request before any view exists.
 * onViewCreated attaches the adapter and shows the progress again if isShowProgress says a request
 * is still pending. The filter button opens a child fragment whose callback stores the chosen
 * SearchFields and requests again. getSearchFieldsForRequest turns those fields into a JSON string
 * for GetCatalogRequest, and the listener either fills the adapter or shows the empty text.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.GetCatalogRequest
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResult
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResultResponse
import kotlinx.android.synthetic.main.fragment_gadget_catalog_main.*

class CatalogMainFragment : BaseRealmGadgetFragment(), View.OnClickListener {

    // Created in onCreate so it already exists when onViewCreated attaches it; tapping an item
    // opens CatalogDetailsFragment with that result and title.
    private lateinit var adapter: CatalogAdapter

    // Set to true when a request starts and back to false when it finishes, so a view recreated in
    // between can show the progress again.
    private var isShowProgress = false
    // Holds the last filters chosen; it starts empty and is handed to FiltersListFragment so that
    // screen can start from the current selection.
    private var searchFields: SearchFields = SearchFields()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_catalog_main, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
        getCatalogs(searchFields)
    }

    private fun initAdapter() {
        adapter = CatalogAdapter(emptyList()) { formResult: FormLastResult, title: String ->
            openChildFragment(CatalogDetailsFragment.newInstance(gadgetId, formResult, title), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnFilter).setOnClickListener(this)

        rvFiltersList.adapter = adapter

        rvFiltersList.layoutManager = LinearLayoutManager(activity)

        //show the progress again if the view is recreated while a request is still running
        if (isShowProgress) {
            startProgress()
        }
    }

    private fun getSearchFieldsForRequest(searchFields: SearchFields): String {
        // With no fields the request carries an empty string instead of a JSON object.
        if (searchFields.searchFields.size <= 0) {
            return ""
        }

        val searchFieldMap = HashMap<Long, ArrayList<String>>()

        searchFields.searchFields.forEach { field ->
            val result: ArrayList<String>? = searchFieldMap[field.id]
            // The condition is true when the id has no list yet or its list is empty, and then a
            // new one-item list is stored; for fields (5,"a"), (5,"b"), (7,"c") the map becomes 5
            // to [a, b] and 7 to [c].
            if (result?.isEmpty() != false) {
                val list = arrayListOf(field.text)
                searchFieldMap[field.id] = list
            } else {
                result.add(field.text)
                searchFieldMap[field.id] = result
            }

        }
        val request = StringBuilder()

        // For the example map this builds {"search_fields":{"5":["a", "b"],"7":["c"]}}, with ids
        // in HashMap iteration order rather than the order they were added.
        request.append("{").append("\"").append("search_fields").append("\"")
            .append(":")
            .append("{")

        for (position in searchFieldMap.entries) {
            request.append("\"")
            request.append(position.key)
            request.append("\"")
                .append(":")
                .append("[")
                .append(getSearchItem(position.value))
                .append("]")
                .append(",")
        }
        // Removes the comma after the last entry; the map holds at least one id here because the
        // size check above returned early otherwise.
        request.deleteCharAt(request.length - 1)
            .append("}")
            .append("}")

        return request.toString()
    }

    private fun getSearchItem(list: ArrayList<String>): String {
        val itemListStr = StringBuilder()

        // Values are joined with ", " and nothing follows the last one.
        for (i in 0 until list.size) {
            // escape backslashes and quotes so the values stay valid JSON strings
            val value = list[i]?.replace("\\", "\\\\")?.replace("\"", "\\\"")
            if (i == list.size - 1) {
                itemListStr.append("\"")
                    .append(value)
                    .append("\"")
            } else {
                itemListStr.append("\"")
                    .append(value)
                    .append("\"")
                    .append(", ")
            }
        }
        return itemListStr.toString()
    }

    private fun getCatalogs(searchFields: SearchFields) {
        isShowProgress = true
        startProgress()

        spiceManager.execute(GetCatalogRequest(gadgetId, getSearchFieldsForRequest(searchFields)), object :
            BaseErrorRequestListener<List<FormLastResultResponse>>(activity) {
            // A failed request hides the list and shows the empty text instead of keeping earlier
            // results.
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                isShowProgress = false
                if (!success) {
                    Log.e("CatalogMainFragment", "can not get catalogs from network")
                    stopProgress(true)
                    rvFiltersList.visibility = View.GONE
                    emptyText.visibility = View.VISIBLE
                }
            }

            override fun onRequestSuccess(result: List<FormLastResultResponse>?) {
                super.onRequestSuccess(result)
                stopProgress(false)
                isShowProgress = false
                // A null result leaves the list and the visibility of both views unchanged.
                result?.let {
                    Log.e("CatalogMainFragment", "size ${result.size}")
                    if (result.isNotEmpty()) {
                        rvFiltersList.visibility = View.VISIBLE
                        emptyText.visibility = View.GONE
                        val list = result.map { it.result }.toMutableList()
                        // Each response is reduced to its result field, and the list is reversed,
                        // so the adapter shows the entries in the opposite order to the response.
                        list.reverse()
                        adapter.setData(list)
                    } else {
                        adapter.setData(emptyList())
                        rvFiltersList.visibility = View.GONE
                        emptyText.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDefaultTitle()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnFilter -> {
                openChildFragment(FiltersListFragment.newInstance(gadgetId, searchFields) { searchFields ->
                    this.searchFields = searchFields
                    // The new filters are stored either way, but the request is only sent while
                    // the fragment is still attached to its activity.
                    if (isAdded) getCatalogs(searchFields)
                }, true)
            }
        }
    }
}
