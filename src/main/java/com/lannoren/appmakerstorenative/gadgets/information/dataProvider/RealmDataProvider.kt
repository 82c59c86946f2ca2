/*
 * Runs Realm queries over RealmInformationItem rows of one gadget, sorts them by distance or
 * position, and hands the live results to the callbacks. Realm's change notifications on those
 * results send them to the callbacks again. load moves the change listener from the old results to
 * the new ones, so only the latest query feeds the adapter. onLocationReady writes a distance into
 * every item of the gadget inside one transaction, and the distance sort in load reads those
 * values. initMenu builds the tag list and the map item's visibility from the same main query that
 * load uses by default, and destroy removes the listeners.
 */
package com.lannoren.appmakerstorenative.gadgets.information.dataProvider

import android.location.Location
import android.view.Menu

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.gadgets.information.TagInfoHolder

import io.realm.Case
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmQuery
import io.realm.RealmResults

class RealmDataProvider(val realm: Realm, gadgetId: Long, callbacks: DataProviderCallbacks?,
                        isLocationFilter: Boolean, isShowMore: Boolean) :
        BaseDataProvider(gadgetId, callbacks, isLocationFilter, isShowMore),
        RealmChangeListener<RealmResults<RealmInformationItem>> {

    /**
     * Latest results, with this provider as their change listener; kept so the next load or
     * destroy can detach it.
     */
    private var mResults: RealmResults<RealmInformationItem>? = null

    override fun load(page: Int?) {
        // Detaching first stops the replaced result set from still calling setAdapterData once a
        // new query takes over.
        mResults?.removeChangeListener(this)

        val checkedTags = getCheckedTags()
        val hasSearchQuery = hasSearchQuery()

        // With show-more on and a tag or search filter active, the query spans the whole gadget
        // instead of only the current category level.
        var query = if (isShowMore && (hasCheckedTags() || hasSearchQuery)) {
            realm.where(RealmInformationItem::class.java).equalTo("gadgetId", gadgetId)
        } else getMainQuery()

        if (checkedTags != null && !checkedTags.isEmpty()) {

            // The group keeps any or() between tags from reaching the conditions already on the
            // query. For tags [a, b] with selectedOrCondition this gives gadget AND (a OR b);
            // without it every tag condition is ANDed.
            query = query.beginGroup()
            val size = checkedTags.size

            for (i in 0 until size) {
                query = query.equalTo("tags.stringValue", checkedTags[i])
                // or() goes only between terms, never after the last one, so n tags get n-1 or()
                // calls.
                if (selectedOrCondition && i < checkedTags.size - 1) {
                    query = query.or()
                }
            }
            query = query.endGroup()
        }

        if (hasSearchQuery) {
            // Case-insensitive prefix match on searchableTitle; filterString!! assumes
            // hasSearchQuery is true only when the filter is set.
            query = query.beginsWith("searchableTitle", filterString!!.toUpperCase(), Case.INSENSITIVE)
        }

        // Distances come from onLocationReady, where items without coordinates get
        // Integer.MAX_VALUE and so sort last.
        val results = if (isLocationFilter) {
            query.sort("distance").findAll()
        } else {
            query.sort("position").findAll()
        }

        mResults = results
        results.addChangeListener(this)
        callbacks?.setAdapterData(results)
    }

    /**
     * Selects items of the current category plus categories whose parent is that category, all
     * within this gadget.
     */
    private fun getMainQuery(): RealmQuery<RealmInformationItem> {
        return realm.where(RealmInformationItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .beginGroup()
                .equalTo("type", "item")
                .equalTo("categoryId", categoryId)
                .or()
                .equalTo("type", "category")
                .equalTo("parentId", categoryId)
                .endGroup()
    }

    override fun initMenu(menu: Menu) {
        initTagsMenu(menu)
        initMapMenu(menu)
    }

    private fun initTagsMenu(menu: Menu) {
        val itemTags = menu.findItem(R.id.filter)
        // Built once and then reused: the distinct tags of the main query's items, as unchecked
        // TagInfoHolder values, sorted.
        if (tagsList == null) {
            tagsList = ArrayList(getMainQuery().findAll()
                    .flatMap { it.tags }
                    .toSet()
                    .map { it.value }
                    .map { TagInfoHolder(it, false) }
                    .sorted()
            )
        }
        val hasTags = !tagsList!!.isEmpty()
        itemTags?.isVisible = hasTags
    }

    private fun initMapMenu(menu: Menu) {
        val itemMap = menu.findItem(R.id.route)
        // This only ever shows the route item, never hides it; it shows when at least one item in
        // the main query has both latitude and longitude.
        if (itemMap != null && getMainQuery().isNotNull("latitude")
                .isNotNull("longitude")
                .count() > 0) {
            itemMap.isVisible = true
        }
    }

    override fun onLocationReady(currentLocation: Location) {
        // Every item of the gadget gets a distance, not just the current level, so any later query
        // can sort by it.
        val results = realm.where(RealmInformationItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .findAll()

        // Realm writes must happen inside a transaction; one transaction covers all items.
        realm.beginTransaction()

        results.forEach { informationItem ->
            val latitude = informationItem.latitude
            val longitude = informationItem.longitude

            if (latitude != null && longitude != null) {
                val itemLocation = Location("")
                itemLocation.latitude = latitude
                itemLocation.longitude = longitude
                // distanceTo returns meters as a Float, which is truncated: 1523.8 m is stored as
                // 1523.
                informationItem.distance = itemLocation.distanceTo(currentLocation).toInt()
            } else {
                // items without coordinates go to the end of a distance sort
                informationItem.distance = Integer.MAX_VALUE
            }
        }

        realm.commitTransaction()
    }

    /**
     * Realm calls this when the results held in mResults change, so the adapter gets the refreshed
     * rows.
     */
    override fun onChange(results: RealmResults<RealmInformationItem>) {
        callbacks?.setAdapterData(results)
    }

    override fun destroy() {
        super.destroy()
        mResults?.removeAllChangeListeners()
    }

}
