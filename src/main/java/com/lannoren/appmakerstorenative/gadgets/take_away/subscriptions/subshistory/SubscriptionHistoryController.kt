/*
 * Fills a RecyclerView with the user's existing subscriptions, optionally narrowed to one gadget,
 * and opens an edit screen when a row is tapped. setSubsMode builds a fresh adapter, wires the tap
 * handler and then calls fetchData. fetchData shows any cached list at once, or the loading
 * indicator when nothing is cached. It then requests the list on a background coroutine and hands
 * the result to the adapter on the UI thread, caching it. The loading indicator is hidden after
 * the request whether it succeeds or fails.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.BaseAppActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.SpinnerAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription.EditSubscriptionFragment
import com.lannoren.appmakerstorenative.utils.log

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubscriptionHistoryController(recyclerView: RecyclerView, private val activity: Activity,
                                    val gadgetsList: List<SpinnerAdapter.SpinnerItem>,
                                    private val mCurrency: String,
                                    val showLoading: (loading: Boolean) -> Unit,
                                    ) {


    var recyclerView: RecyclerView = recyclerView

    /**
     * This adapter is replaced each time setSubsMode runs.
     */
    private var adapter = SubscriptionHistryAdapter(activity, gadgetsList, mCurrency)
    /**
     * A tap opens the edit screen only when this is set, because the fragment needs it.
     */
    var gadgetId: Long? = null

    fun setSubsMode() {

        log("setSubsMode", "SUBS_HISTORY")
        adapter = SubscriptionHistryAdapter(activity, gadgetsList, mCurrency)
        recyclerView.adapter = adapter
        // An existing layout manager is kept, so repeated calls do not reset it.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        log("setSubsMode: $recyclerView", "SUBS_HISTORY")
        adapter.setOnItemClickListener(object : SubscriptionHistryAdapter.OnItemClickListener {
            override fun onClick(item: Subscription) {
                val fr =
                    (activity as? BaseAppActivity)?.supportFragmentManager?.beginTransaction()
                val fragment =
                    gadgetId?.let { EditSubscriptionFragment.newInstance(item, it) }
                if (fragment != null && fr != null) {
                    // The back-stack entry lets Back return to this list. commitAllowingStateLoss
                    // also commits after the activity state has been saved.
                    fr?.replace(R.id.container, fragment)?.addToBackStack("EditSubscriptionFragment")
                        ?.commitAllowingStateLoss()
                }
            }
        })
        fetchData()
    }

    /**
     * A value of 0 or below means no filter. A positive value keeps only subscriptions whose
     * addedWidgetId equals it, and it takes effect on the next fetchData.
     */
    private var filterGadgetID: Long = 0 // =0 -> no filter

    fun applyGadgetFilter(gadgetId: Long) {
        this.filterGadgetID = gadgetId
    }

    /**
     * Holds the unfiltered server response, so a new filter can be applied to it without waiting
     * for the network.
     */
    private var lastData: List<Subscription>? = null

    private fun fetchData() {
        Exception("SUBS_HISTORY").printStackTrace()
        log("fetchData, last =  $lastData", "SUBS_HISTORY")
        recyclerView.adapter = adapter

        if (lastData == null) {
            showLoading.invoke(true)
        } else {
            // For example, with filterGadgetID 5, only rows whose addedWidgetId is 5 are kept, and
            // rows with a null id are dropped.
            adapter.setData(((
                    if (filterGadgetID > 0) lastData?.filter { it.addedWidgetId?.toLong() == filterGadgetID }
                    else lastData) as MutableList<Subscription>?)!!, filterGadgetID)
        }

        // The request runs off the main thread. Results and the cache are written only inside
        // runOnUiThread.
        GlobalScope.launch {
            try {
                log("getExistingSubscriptions", "SUBS_HISTORY_BEFORE")

                val deferred =
                    AMSApplication.app.apiComponent.getSubsApi().getExistingSubscriptions()
                val data = deferred.await()
                data.log("SUBS_HISTORY_getExistingSubscriptions")
                activity.runOnUiThread {
                    adapter.setData((
                            if (filterGadgetID > 0) data.filter{ it.addedWidgetId?.toLong() == filterGadgetID }
                            else data) as MutableList<Subscription>, filterGadgetID)
                    lastData = data
                }
            } catch (e: Exception) {
                // On failure the error is only logged, and the adapter keeps whatever it last
                // showed.
                e.printStackTrace()
                e.log("SUBS_HISTORY")
            }
            // This runs on both the success and the failure paths, so the loading indicator always
            // clears.
            activity.runOnUiThread {
                showLoading.invoke(false)
            }
        }
    }

    private fun openDetailsForSubscription() {

    }

}
