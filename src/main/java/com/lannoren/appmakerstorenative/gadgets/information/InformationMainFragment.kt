/*
 * Lists the information items of a gadget under one parent item, or shows a single item with its
 * header, and lets the user search, filter by tags or location, and open children or a map.
 * onCreate reads the gadget settings and picks a data provider: network paging or a local Realm
 * query. The provider answers through the DataProviderCallbacks methods here (setAdapterData,
 * addAdapterData, updateGadgetInfo, startLoading). Search text, tag dialog results and location
 * fixes all end in loadData, which asks the provider to load only while a category is shown. The
 * provider is built in onCreate, before onViewCreated wires callbacks and builds the adapter.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.InformationDataRequest
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.information.dataProvider.BaseDataProvider
import com.lannoren.appmakerstorenative.gadgets.information.dataProvider.DataProviderCallbacks
import com.lannoren.appmakerstorenative.gadgets.information.dataProvider.NetworkDataProvider
import com.lannoren.appmakerstorenative.gadgets.information.dataProvider.RealmDataProvider
import com.lannoren.appmakerstorenative.managers.LocationChecker
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.SnapTopLinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.realm.RealmList

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_gadget_information.*

import org.jetbrains.anko.AnkoLogger

/**
 * Acts as the adapter's click listener and the provider's callback target, so list updates and
 * navigation both pass through this one class.
 */
class InformationMainFragment : BaseRealmGadgetFragment(), InformationFragmentAdapter.OnItemClickListener, DataProviderCallbacks,
    AnkoLogger {

    companion object {
        val ARG_HEADER_ITEM = "arg_header_item"
        private val REQUEST_CODE_TAGS = 100

        /**
         * The header item is passed as a Parcelable so onCreate can read it straight from the
         * arguments; if it were missing while parentId is positive, onViewCreated would fetch it.
         */
        fun newInstance(itemId: Long, gadgetId: Long, item: RealmInformationItem): InformationMainFragment {
            val args = Bundle().apply {
                putLong("param_id", itemId)
                putLong("gadget_id", gadgetId)
                putParcelable(ARG_HEADER_ITEM, item)
            }
            return InformationMainFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Assigned in onCreate; every later method that touches it depends on onCreate having run
     * first.
     */
    private lateinit var dataProvider: BaseDataProvider
    /**
     * Receives every search text change; initSearchDisposable turns the stream into throttled
     * loads.
     */
    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    private var adapter: InformationFragmentAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private var searchDisposable: Disposable? = null

    private var menu: Menu? = null
    private var routeMenuItem: MenuItem? = null

    private var locationChecker: LocationChecker? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var isCommentsEnabled = false
    private var isFilterActive = false
    private var isLocationFilter = false
    private var isPagination = false
    private var showMoreEnabled = false
    private var showDistance = false
    private var hideQty = false

    private var infoItem: RealmInformationItem? = null
    /**
     * One-shot flag, so the map opens automatically at most once per fragment instance, not on
     * each reload.
     */
    private var isShowMapFirst = true

    private val onQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean = false

        // The filter string is stored at once so any load uses the latest text, but the load
        // itself waits for the debounced subject; a null text is ignored.
        override fun onQueryTextChange(newText: String?): Boolean {
            newText?.let {
                dataProvider.filterString = it
                searchSubject.onNext(it)
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }

        readGadgetSettings()

        infoItem = arguments?.getParcelable(ARG_HEADER_ITEM)

        // Pagination selects the network provider, which loads page by page; otherwise the whole
        // list is queried from Realm.
        dataProvider = if (isPagination) {
            NetworkDataProvider(
                activity,
                spiceManager,
                gadgetId,
                this,
                isLocationFilter,
                showMoreEnabled
            )
        } else {
            RealmDataProvider(realm, gadgetId, this, isLocationFilter, showMoreEnabled)
        }
        // Runs after infoItem is read, because isInCategory decides whether a scroll listener is
        // created at all.
        initScrollListener()
        dataProvider.categoryId = parentId
    }

    private fun readGadgetSettings() {
        gadgetSettings?.let {
            isFilterActive = it.isFilterActive
            isLocationFilter = it.isLocationFilter
            isCommentsEnabled = it.isCommentsEnabled
            showMoreEnabled = it.isShowMore
            hideQty = it.isHideQty
            isPagination = it.isPagination
            // Read again from gadgetSettings with a fallback, so a missing value leaves distances
            // hidden.
            showDistance = gadgetSettings?.isShow_km ?: false
        }
    }

    /**
     * Each load waits for 800 ms of no typing, so typing "abc" quickly gives one load;
     * distinctUntilChanged then skips a load when the settled text equals the last one, for
     * example "ab" retyped after briefly becoming "abc".
     */
    private fun initSearchDisposable() {
        searchDisposable = searchSubject
            .debounce(800L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadData()
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_gadget_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataProvider.callbacks = this
        initSearchDisposable()

        // The header item is fetched only when a parent id is set but no item came in the
        // arguments; otherwise the data is set up directly.
        if (parentId > 0 && infoItem == null) {
            fetchCurrentItem()
        } else {
            initData()
        }
    }

    private fun fetchCurrentItem() {
        // Without the argument the parent is treated as an item, not a category.
        val isItem = arguments?.getBoolean("is_item") ?: true
        if (isPagination) {
            if (isItem) {
                startProgress()
                spiceManager.execute(InformationDataRequest(gadgetId, parentId),
                    object : BaseErrorRequestListener<RealmInformationItem>(activity) {

                        override fun onRequestFinished(success: Boolean) {
                            super.onRequestFinished(success)
                            stopProgress(false)
                        }

                        override fun onRequestSuccess(item: RealmInformationItem?) {
                            super.onRequestSuccess(item)
                            // The request may finish after the fragment is detached, and initData
                            // needs the activity and the recycler view.
                            if (!isAdded) return

                            infoItem = item
                            infoItem?.setShowDistance(showDistance)
                            initData()
                        }
                    })
            } else {
                initData()
            }
        } else {
            val type = if (isItem) "item" else "category"
            val categoryItem = realm.where(RealmInformationItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .equalTo("type", type)
                .equalTo("id", parentId)
                .findFirst()
            // A detached copy is kept, so later changes and parceling work on a plain object
            // rather than a live Realm one.
            infoItem = if (categoryItem != null) realm.copyFromRealm(categoryItem) else null
            infoItem?.setShowDistance(showDistance)
            initData()
        }
    }

    private fun initData() {
        // True only on the first call, when the adapter is about to be created; later calls reuse
        // the adapter.
        val isAdapterInitialized = adapter == null

        if (adapter == null) {
            adapter = InformationFragmentAdapter(
                activity!!,
                this,
                showMoreEnabled,
                hideQty,
                isCommentsEnabled,
                showDistance
            ).apply {
                ratingImageUrl = RatingBarUtils.getImageUrl(realm, gadgetId)
                isItemRated = RatingBarUtils.isItemRated(realm, parentId)
            }
        }

        infoItem?.setShowDistance(showDistance)
        adapter?.setRealmInformationItem(infoItem)

        try {
            // The last known location fills in distances once it arrives; any exception, such as a
            // missing location permission, is printed instead of ending the screen.
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                adapter?.currentLocation = location
                adapter?.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = SnapTopLinearLayoutManager(activity)

        if (isPagination) {
            // The layout manager is assigned just above, so it is never null here.
            scrollListener?.setLayoutManager(recyclerView.layoutManager!!)
            recyclerView.setOnScrollListener(scrollListener)
        }

        initSubgadgets()

        // With pagination, repeat calls do not reload, because the scroll listener pages from
        // there; without pagination every call reloads.
        if (isAdapterInitialized || !isPagination) {
            // A location filter delays the first load until LocationChecker reports a fix or an
            // error; the checker is created once.
            if (isLocationFilter && locationChecker == null && isInCategory() && (isPagination || isRootLevel)) {
                initLocationChecker()
            } else {
                loadData()
            }
        }
    }

    override fun updateGadgetInfo(gadget: RealmGadget) {
        val adapterInner = adapter ?: return

        // Headers are the rows that are neither data nor "more" rows, e.g. 12 rows minus 9 data
        // minus 1 more gives 2, so the scroll listener can leave them out of its page counting.
        val headersCount = adapterInner.itemCount - adapterInner.dataSize - adapterInner.moreDataSize
        scrollListener?.headersCount = headersCount
        scrollListener?.totalPagesCount = gadget.totalPagesCount
        adapterInner.totalSearchResultsCount = gadget.totalItemsCount
    }

    private fun initScrollListener() {
        // Only paginated category views page on scroll; otherwise scrollListener stays null and
        // initData skips attaching it.
        if (isPagination && isInCategory()) {
            scrollListener = object : EndlessRecyclerViewScrollListener() {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    dataProvider.load(page)
                }
            }
        }
    }

    /**
     * No header item means the root list, which is treated as a category.
     */
    private fun isInCategory(): Boolean = infoItem == null || infoItem!!.isCategory

    private fun initLocationChecker() {
        locationChecker = LocationChecker(activity!!)
        locationChecker?.connect(false, false)
        locationChecker?.callback = object : LocationChecker.LocationCheckerCallback {
            // On a location error the list still loads, only without the location filter.
            override fun onError() {
                loadData()
            }

            override fun onLocationChanged(location: Location) {
                if (showDistance) {
                    adapter?.currentLocation = location
                    adapter?.notifyDataSetChanged()
                }
                // The provider gets the fix before the load, so results can be filtered by it.
                dataProvider.onLocationReady(location)
                loadData()
            }

            override fun onAddressReceived(address: Address) {

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        this.menu = menu
        if (isAdded) {
            inflater.inflate(R.menu.information_menu, menu)
            initMenu()
        }
    }

    private fun initMenu() {
        // The menu may not exist yet when setAdapterData calls this, so the method returns
        // quietly.
        val menu = menu ?: return

        if (!isAdded) return

        dataProvider.initMenu(menu)
        initSearchMenu(menu)
        initArticleMenu(menu)

        routeMenuItem = menu.findItem(R.id.route)
        initMapMenu()
    }

    private fun initMapMenu() {
        // The route button is changed only with pagination; otherwise its visibility stays as the
        // menu resource sets it.
        if (!isPagination) return

        val routeItem = routeMenuItem ?: return

        val dataWithCoords = adapter?.data?.filter {
            it.latitude != null && it.longitude != null
        }
        // Visible when at least one loaded item has both a latitude and a longitude.
        val isMapButtonVisible = !dataWithCoords.isNullOrEmpty()
        routeItem.isVisible = isMapButtonVisible
    }

    private fun initSearchMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.search)
        if (isFilterActive && isInCategory()) {
            val searchView = searchItem?.actionView as SearchView
            searchView.queryHint = getString(R.string.information_menu_search)
            // The saved query is restored before the listener is attached, so restoring it does
            // not push a new search into searchSubject.
            searchView.post {
                searchView.setQuery(dataProvider.filterString, true)
                searchView.setOnQueryTextListener(onQueryTextListener)
            }
        } else {
            searchItem?.isVisible = false
        }
    }

    private fun initArticleMenu(menu: Menu) {
        infoItem?.let {
            if (RealmUser.isUserTeamMember()) {
                // The add branch comes first, so an addable category never shows the edit entry.
                when {
                    it.isCategory && it.isTeamAdding -> {
                        val addMenuItem = menu.findItem(R.id.menu_item_add_article)
                        addMenuItem?.isVisible = true
                    }
                    it.isTeamEditing -> {
                        val editMenuItem = menu.findItem(R.id.menu_item_edit_article)
                        editMenuItem?.isVisible = true
                    }
                }
            }
        }
    }

    private fun initSubgadgets() {
        infoItem?.let {
            // A header item supplies its own subgadgets and title; the root level uses the
            // gadget's.
            initSubgadgets(it.subGadgetIds)
            ActionBarUtils.setTitle(activity, it.title)
        } ?: let {
            initRootSubgadgets()
            setDefaultTitle()
        }
    }

    /**
     * Paging appends rows, and the route button may become visible once items with coordinates
     * arrive.
     */
    override fun addAdapterData(data: List<RealmInformationItem>) {
        adapter?.addData(data)
        initMapMenu()
    }

    override fun setAdapterData(data: List<RealmInformationItem>?) {
        val adapterLocal = adapter ?: return
        val isSearch = dataProvider.hasSearchQuery() || dataProvider.hasCheckedTags()
        if (data != null && !isSearch && data.size == 1) {
            val firstItem = data.first()
            val isTeam = RealmUser.isUserTeamMember()
            // A single result is opened in place instead of being listed
            if ((firstItem.isCategory || !isTeam) && firstItem.id != parentId) {
                // Managed results are copied so infoItem stays usable independent of the Realm
                // query.
                infoItem = if (firstItem.isManaged) realm.copyFromRealm(firstItem) else firstItem
                parentId = firstItem.id
                dataProvider.categoryId = firstItem.id
                initMenu()
                adapter?.setRealmInformationItem(infoItem)
                adapterLocal.notifyDataSetChanged()
                initSubgadgets()
                loadData()
            } else {
                updateAdapterData(data)
            }
        } else {
            updateAdapterData(data)
        }
        initMapMenu()
    }

    private fun loadData() {
        // A single item view has no child list, so nothing is requested.
        if (isInCategory()) {
            dataProvider.load()
        }
    }

    private fun updateAdapterData(data: List<RealmInformationItem>?) {
        val shouldOpenOnMap = shouldOpenResultsOnMap()
        if (shouldOpenOnMap && isShowMapFirst) {
            isShowMapFirst = false
            showOnMap(data)
        }

        val hasSearch = dataProvider.hasSearchQuery()
        // While searching with "show more", direct children go first and other matches after; e.g.
        // with parentId 5, a category whose parentId is 5 or an item whose categoryId is 5 is a
        // child.
        if (hasSearch && showMoreEnabled) {
            val subgadgets = mutableListOf<RealmInformationItem>()
            val items = mutableListOf<RealmInformationItem>()
            data?.let {
                for (item in it) {
                    val isItemSubgadget = (item.isCategory && item.parentId == parentId) ||
                        (!item.isCategory && item.categoryId == parentId)
                    if (isItemSubgadget) {
                        subgadgets.add(item)
                    } else {
                        items.add(item)
                    }
                }
            }

            // Without pagination the count comes from the local result; with it, updateGadgetInfo
            // sets the server total.
            if (!isPagination) {
                adapter?.totalSearchResultsCount = subgadgets.size
            }
            adapter?.setData(subgadgets, items, hasSearch)
        } else {
            if (!isPagination) {
                adapter?.totalSearchResultsCount = data?.size ?: 0
            }
            adapter?.setData(data, null, hasSearch)
        }
    }

    private fun shouldOpenResultsOnMap(): Boolean {
        // At the root the gadget setting decides; below it, the header item's own flag does.
        return if (isRootLevel && gadgetSettings?.isShowMapFirst == true) {
            true
        } else {
            infoItem?.isShowMapFirst ?: false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.route -> showOnMap(adapter?.data)
            R.id.filter -> showFilterDialog()
            R.id.menu_item_add_article, R.id.menu_item_edit_article -> createOrEditArticle()
        }

        // The selection is always passed on to super, so its result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun createOrEditArticle() {
        infoItem?.let {
            openChildFragment(CreateItemFragment.newInstance(gadgetId, it), true)
        }
    }

    private fun showFilterDialog() {
        // Without a tag list no filter dialog is shown.
        dataProvider.tagsList?.let {
            val dialogTagFragment = InformationDialogTagsFragment.newInstance(it, dataProvider.selectedOrCondition)
            // The target fragment makes the dialog's result come back through onActivityResult
            // with REQUEST_CODE_TAGS.
            dialogTagFragment.setTargetFragment(this, REQUEST_CODE_TAGS)
            fragmentManager?.apply {
                dialogTagFragment.show(this, InformationDialogTagsFragment::class.java.canonicalName)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TAGS && resultCode == Activity.RESULT_OK && data != null) {
            updateTags(data)
        }
    }

    private fun updateTags(data: Intent) {
        // A result without the extra falls back to the OR condition.
        dataProvider.selectedOrCondition = data.getBooleanExtra("arg_selected_or_condition", true)
        dataProvider.tagsList = data.getParcelableArrayListExtra("arg_array_list_tags")

        loadData()
    }

    override fun onItemClick(item: RealmInformationItem) {
        // A managed object that has been deleted is ignored instead of being opened.
        if (item.isManaged && !item.isValid) return

        // A detached copy is parceled into the child fragment's arguments.
        val newItem = if(item.isManaged) realm.copyFromRealm(item) else item

        // Items inherit the editing permission of the current header; categories keep their own.
        if (!newItem.isCategory) {
            infoItem?.apply {
                newItem.isTeamEditing = isTeamEditing
            }
        }

        openChildFragment(newInstance(newItem.id, gadgetId, newItem), true)
    }

    override fun onRatingClick(item: RealmInformationItem) {
        // Ratings exist only for items, so category clicks do nothing.
        if (!item.isCategory) {
            val infoRatingsListFragment = InfoRatingsListFragment.newInstance(gadgetId, item)
            openChildFragment(infoRatingsListFragment, true)
        }
    }

    private fun showOnMap(allInfoItems: List<RealmInformationItem>?) {
        var selectedCategoryId = 0L
        var isTeamAdding = false
        infoItem?.let {
            if (it.isCategory) {
                selectedCategoryId = it.id
                isTeamAdding = it.isTeamAdding && RealmUser.isUserTeamMember()
            }
        }

        // Only items with both coordinates are sent to the map.
        val locationItems = allInfoItems?.filter {
            it.latitude != null && it.longitude != null
        }
        val items = if(!isPagination && locationItems is RealmList && !realm.isClosed) {
            realm.copyFromRealm(locationItems)
        } else {
            locationItems
        }
        RouteActivity.startLight(
            activity!!,
            gadgetId = gadgetId,
            isPagination = isPagination,
            selectedCategoryId = selectedCategoryId,
            isTeamAdding = isTeamAdding,
            itemIds = items?.map { it.id },
            items = items
        )
    }

    override fun onShowMapClick() {
        RouteActivity.start(activity!!, gadgetId, isPagination, infoItem = infoItem)
    }

    override fun onShowMoreClick(scrollPosition: Int) {
        recyclerView.smoothScrollToPosition(scrollPosition)
    }

    override fun startLoading(start: Boolean) {
        // The progress view can be null when the layout is not attached.
        rlProgress?.visibility = if (start) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Search, provider and location updates are stopped before the view goes, so no callback
        // reaches a destroyed view.
        searchDisposable?.dispose()
        dataProvider.destroy()
        locationChecker?.disconnect()

        super.onDestroyView()
    }
}
