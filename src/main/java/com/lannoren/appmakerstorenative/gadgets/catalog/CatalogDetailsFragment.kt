/*
 * Shows the details of one saved form result and hides some of its fields until the server reports
 * the result as paid. On every resume it asks the server for the paid state. The answer picks the
 * list: all values, or values with the gadget's hidden fields masked by a placeholder, plus a buy
 * button. Pressing the button requests a catalog order and opens BuyContactFragment with that
 * order's id. Each request starts the progress indicator, and its onRequestFinished stops it,
 * whether the request succeeded or failed.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.CatalogOrderResponse
import com.lannoren.appmakerstorenative.data.entity.CatalogPayedResponse
import com.lannoren.appmakerstorenative.data.entity.program.FormValue
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.GetCatalogOrderRequest
import com.lannoren.appmakerstorenative.data.network.request.GetIsCatalogPayedRequest
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResult
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.ThemedButton

class CatalogDetailsFragment : BaseRealmGadgetFragment() {

    companion object {
        private const val RESULT_ID = "result_id"
        private const val RESULT_VALUES = "result_values"
        private const val TITLE = "title"

        /**
         * Values are stored as an ArrayList so they fit in the Bundle as a parcelable list. Null
         * values stay null, which later gives an empty list.
         */
        fun newInstance(gadgetId: Long, result: FormLastResult, title: String) =
                CatalogDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putLong("gadget_id", gadgetId)
                        putInt(RESULT_ID, result.id)
                        putParcelableArrayList(RESULT_VALUES, result.values?.let { ArrayList(it) })
                        putString(TITLE, title)
                    }
                }
    }

    /**
     * Rebuilt from the arguments on first access, so newInstance must have set them. The id is
     * sent in both server requests, and the values feed the list.
     */
    private val result: FormLastResult by lazy {
        FormLastResult().apply {
            id = requireArguments().getInt(RESULT_ID)
            values = requireArguments().getParcelableArrayList<FormValue>(RESULT_VALUES)
        }
    }
    private val title by lazy { requireArguments().getString(TITLE).orEmpty() }

    private lateinit var adapter: FormValueAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_catalog_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener is attached only once. initView later hides or shows the button to
        // match the paid state.
        requireView().findViewById<ThemedButton>(R.id.btnBuyContact).setOnClickListener {
            buyContact()
        }
    }

    /**
     * Runs after every paid-state check, so the adapter is recreated on each resume instead of
     * being updated in place.
     */
    private fun initView(showAllFiles: Boolean) {
        requireView().findViewById<ThemedButton>(R.id.btnBuyContact).visibility =
                if (showAllFiles) View.GONE else View.VISIBLE
        initAdapter(showAllFiles)
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume rebuilds the paid state and the list each time the fragment
        // comes back to the foreground.
        getIsCatalogPayed(result.id)
    }

    private fun initAdapter(showAllFiles: Boolean) {
        val data = if (showAllFiles) getDataWithAllFields() else getDataWithHiddenFields()
        adapter = FormValueAdapter(data)
        initRVList()
    }

    private fun initRVList() {
        requireView().findViewById<RecyclerView>(R.id.rvFiltersList).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvFiltersList).layoutManager = LinearLayoutManager(requireActivity())
    }

    /**
     * Replaces the value of every entry whose id matches a hidden field. For example, values with
     * ids 1, 2 and 3 and hidden field 2 show the placeholder text only for id 2. With no hidden
     * fields configured, or no gadget, everything is shown.
     */
    private fun getDataWithHiddenFields(): List<FormValue> {
        val text = getString(R.string.available_after_payment)
        val data = getDataWithAllFields()
        var hiddenFields: List<RealmFormEditorItem> = listOf()
        realmGadget?.fanaHiddenFields?.let {
            // copyFromRealm returns unmanaged copies, so the ids can be read outside the Realm
            // instance's lifetime.
            hiddenFields = realm.copyFromRealm(it) ?: listOf()
        }
        if (hiddenFields.isNotEmpty()) {
            for (dataValue in data) {
                for (hd in hiddenFields) {
                    if (dataValue.id == hd.id) {
                        dataValue.value = text
                    }
                }
            }
        }
        return data
    }

    /**
     * Builds new FormValue objects, so masking changes these and not the entries held in
     * result.values.
     */
    private fun getDataWithAllFields(): List<FormValue> {
        val data: MutableList<FormValue> = mutableListOf()
        result.values?.forEach {
            data.add(FormValue(it))
        }
        return data
    }

    /**
     * A failed request logs the error and falls back to the masked list with the buy button, so
     * unpaid content is never shown on error.
     */
    private fun getIsCatalogPayed(resultId: Int) {
        startProgress()
        spiceManager.execute(GetIsCatalogPayedRequest(gadgetId, resultId),
                object : BaseErrorRequestListener<CatalogPayedResponse>(requireActivity()) {

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                        if (!success) {
                            Log.e("CatalogDetailsFragment", "can not get is catalog payed from network")
                            initView(false)
                        }
                    }

                    override fun onRequestSuccess(result: CatalogPayedResponse?) {
                        super.onRequestSuccess(result)
                        // A missing response or missing paid flag counts as unpaid.
                        initView(result?.paid ?: false)
                    }
                })
    }

    /**
     * Starts the purchase. The child screen opens only once the server returns an order.
     */
    private fun getCatalogOrder(resultId: Int) {
        startProgress()
        spiceManager.execute(GetCatalogOrderRequest(gadgetId, resultId),
                object : BaseErrorRequestListener<CatalogOrderResponse>(requireActivity()) {

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                        if (!success) {
                            Log.e("CatalogDetailsFragment", "can not get catalog order from network")
                        }
                    }

                    override fun onRequestSuccess(result: CatalogOrderResponse?) {
                        super.onRequestSuccess(result)
                        result?.run {
                            // The order id comes from the response's endUserCatalogOrders. A null
                            // response opens nothing.
                            openChildFragment(BuyContactFragment.newInstance(gadgetId, endUserCatalogOrders.id), true)
                        }
                    }
                })
    }

    private fun buyContact() {
        getCatalogOrder(result.id)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title comes from the arguments. A missing title is set as an empty string.
        ActionBarUtils.setTitle(requireActivity(), title)
    }

}
