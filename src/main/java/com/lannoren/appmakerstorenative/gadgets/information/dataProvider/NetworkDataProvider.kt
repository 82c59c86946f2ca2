/*
 * Loads information items for a gadget from the network through a spice manager and reports them
 * through the inherited callbacks. The search text, category and last known location are sent as
 * form parameters. On success, a first-page load replaces the adapter data and a later page
 * appends to it. Loading start and finish are always signalled around the request.
 */
package com.lannoren.appmakerstorenative.gadgets.information.dataProvider

import android.app.Activity
import android.location.Location
import android.view.Menu

import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.InformationGadgetRequest
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.realm.RealmGadget

/**
 * Network data provider for information gadgets
 */
class NetworkDataProvider(var context: Activity?,
                                         val spiceManager: AppSpiceManager?,
                                         gadgetId: Long,
                                         callbacks: DataProviderCallbacks?,
                                         isLocationFilter: Boolean,
                                         isShowMore: Boolean) : BaseDataProvider(gadgetId, callbacks, isLocationFilter, isShowMore) {
    /**
     * Current location of user
     */
    private var currentLocation: Location? = null

    public override fun load(page: Int?) {
        // Only this start notification uses the snapshot. Later calls re-read the field, so
        // destroy() before the response arrives silences them.
        val c = callbacks

        // notify callbacks that loading has started
        c?.startLoading(true)

        val searchTags = if (hasSearchQuery()) filterString else null
        // Category 0 means root, and then no category filter is sent.
        val categories = if (isRootLevel) null else categoryId

        // Null values are dropped before the request is built. Without a location fix, latitude
        // and longitude are omitted entirely.
        val formParams = mapOf(
                "latitude" to currentLocation?.latitude?.toString(),
                "longitude" to currentLocation?.longitude?.toString(),
                "search[text]" to searchTags,
                "per_page" to "200",
                "page" to (page?.toString() ?: "1"),
                "category_id" to categories?.toString()
        )

        // send request
        @Suppress("UNCHECKED_CAST")
        val request = InformationGadgetRequest(gadgetId, formParams.filterValues { it != null } as Map<String, String>)
        spiceManager?.execute(request, object : BaseErrorRequestListener<RealmGadget>(context) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                // Runs after both success and failure, so the loading indicator is always cleared.
                this@NetworkDataProvider.callbacks?.startLoading(false)
            }

            override fun onRequestSuccess(gadget: RealmGadget?) {
                super.onRequestSuccess(gadget)

                // A null context skips the result handling.
                if (this@NetworkDataProvider.context != null && gadget != null) {
                    this@NetworkDataProvider.callbacks?.updateGadgetInfo(gadget)
                    // Replacement depends on page being null, not on its value. An explicit
                    // load(1) also requests page "1", but it appends.
                    processGadgetData(gadget, page == null)
                }
            }
        })
    }

    /**
     * Null items clear the adapter when replacing, but are ignored when appending.
     */
    protected fun processGadgetData(gadget: RealmGadget, replaceResults: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val resultItems = gadget.contentItems as List<RealmInformationItem>?
        if (replaceResults) {
            callbacks?.setAdapterData(resultItems)
        } else if (resultItems != null) {
            callbacks?.addAdapterData(resultItems)
        }
    }

    override fun initMenu(menu: Menu) {
        //nothing to do, no menu items
    }

    /**
     * Only stored here; the next load() sends it.
     */
    override fun onLocationReady(currentLocation: Location) {
        this.currentLocation = currentLocation
    }
}
