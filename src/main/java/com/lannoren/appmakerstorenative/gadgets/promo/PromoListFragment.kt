/*
 * Shows take-away products grouped by gadget from the first stored promo content record, one list
 * per type (newest, hot, discounted, promo), and lets the user add or remove products from the
 * cart. onViewCreated reads the arguments, builds the tabs and the RecyclerView, loads the Realm
 * data, fetches cart contents from the server and watches the cart table. Realm change listeners
 * on both queries refresh the adapter, and onDestroyView removes them. In the limited promo list,
 * a submitted search replaces the Realm data with paged server results. Tab taps and "more" taps
 * open another instance of this fragment with different arguments.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.PromoCarts
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.AllTakeAwayGadgetItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.PromoShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddRemoveCartFastRequest
import com.lannoren.appmakerstorenative.data.realm.PromoGadget
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayMainFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.details.TakeAwayDetailsFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.main.ViewModeController
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.GridDividerItemDecoration
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.android.synthetic.main.fragment_gadget_promo_tab.*

class PromoListFragment : BaseRealmGadgetFragment(), OnItemClickListener, PromoTabsAdapter.OnTabClickListener {

    private var mAdapter: PromoFragmentAdapter? = null
    // Live query of every RealmPromoContent row. Only the first row is read, and its listener
    // reapplies data only while no search query is set.
    private var mPromoGadgetResults: RealmResults<RealmPromoContent>? = null

    // One of TYPE_NEWEST, TYPE_HOT, TYPE_DISCOUNTED or TYPE_PROMO. It selects which list of the
    // promo content is shown and the title, and TYPE_PROMO alone enables tabs, the header and
    // search.
    private var mType: Int = 0
    // Take-away gadget id set by the filtering newInstance. It is 0 when absent, because getLong
    // defaults to 0. It filters the adapter data when mLimitItems is false and is the target of
    // the shop and cart menu items.
    private var mFilterGadgetId: Long = 0
    // True for lists opened by the three-argument newInstance (top level and tabs). The filtering
    // overload always passes false.
    private var mLimitItems: Boolean = false

    private var mCartResults: RealmResults<RealmCart>? = null
    private var mViewModeController: ViewModeController? = null
    // Non-null only while a submitted search is active. An empty query sets it back to null.
    private var mScrollListener: EndlessRecyclerViewScrollListener? = null
    // Built lazily on the first submitted search and reused afterwards. It maps a take-away gadget
    // id to its PromoGadget.
    private var mGadgetsArray: LongSparseArray<PromoGadget>? = null
    // Last text typed in the search view. Null or empty means the Realm data is shown.
    private var mSearchQuery: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gadget_promo_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initTabs and setData, because both branch on mType and mLimitItems.
        extractArgs()
        setHasOptionsMenu(true)

        // The controller must exist before initRecyclerView, which reads currentMode through a
        // non-null assertion.
        mViewModeController = ViewModeController(gadgetId, false)

        initTabs()
        initRecyclerView()

        // Needs mAdapter from initRecyclerView, because setRecyclerViewData pushes data into it.
        setData()
        fetchCartItems()

        initCartListener()
    }

    private fun extractArgs() {
        val arguments = arguments
        // Throws if the fragment has no arguments; both newInstance overloads set them.
        mType = arguments!!.getInt(TYPE_ARG)
        mLimitItems = arguments.getBoolean(LIMIT_ITEMS_ARG)
        mFilterGadgetId = arguments.getLong(FILTER_GADGET_ID_ARG)
    }

    private fun initTabs() {
        // checkTabsVisibility also hides rvTabs when tabs are not wanted, so the layout is updated
        // in either branch.
        if (checkTabsVisibility()) {
            rvTabs.isNestedScrollingEnabled = false
            rvTabs.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            val menuIdArray = listOf(TYPE_NEWEST, TYPE_DISCOUNTED, TYPE_HOT)
            val tabsAdapter = PromoTabsAdapter(activity!!, menuIdArray)
            tabsAdapter.setOnTabClickListener(this)
            rvTabs.adapter = tabsAdapter
        }
    }

    override fun onTabClicked(menuId: Int) {
        // Opens a limited list of the tapped type. It builds the new fragment's arguments from
        // this fragment's arguments.
        openChildFragment(newInstance(arguments!!, menuId, true), true)
    }

    private fun initCartListener() {
        // Any change to the cart table re-renders the adapter, so the shown cart quantities follow
        // the database.
        mCartResults = realm.where(RealmCart::class.java).findAll()
        if (mCartResults != null) {
            mCartResults!!.addChangeListener(object : RealmChangeListener<RealmResults<RealmCart>> {
                override fun onChange(results: RealmResults<RealmCart>) {
                    mAdapter?.notifyDataSetChanged()
                }
            })
        }
        // Refreshes once at once, so rows reflect the cart as it is now and not only after the
        // next change.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Re-renders when the fragment returns to the foreground, so cart state changed elsewhere
        // is picked up.
        mAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        mAdapter = PromoFragmentAdapter(activity!!, realm, gadgetId)
        mAdapter?.setOnItemClickListener(this@PromoListFragment)
        rvProducts.adapter = mAdapter
        setRecyclerViewLayoutManager()
    }

    private fun setData() {
        // The matching stopProgress call happens in setRecyclerViewData or in the empty branch of
        // setData(contentResults).
        startProgress()

        mPromoGadgetResults = realm.where(RealmPromoContent::class.java).findAll()
        setData(mPromoGadgetResults!!)
        // While a search is active, Realm updates are ignored so they do not overwrite the search
        // results in the adapter.
        mPromoGadgetResults!!.addChangeListener(object : RealmChangeListener<RealmResults<RealmPromoContent>> {
            override fun onChange(results: RealmResults<RealmPromoContent>) {
                if (TextUtils.isEmpty(mSearchQuery)) {
                    setData(results)
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle()
    }

    private fun setTitle() {
        // Limited promo lists use the gadget title, limited tab lists use a fixed string per type,
        // and filtered lists use the title passed to the filtering newInstance.
        if (mLimitItems) {
            if (mType == TYPE_PROMO) {
                val promoGadget = realmGadget
                if (promoGadget != null) {
                    ActionBarUtils.setTitle(activity, promoGadget.title)
                }
            } else {
                var title = 0
                when (mType) {
                    TYPE_NEWEST -> title = R.string.take_away_tab_new
                    TYPE_HOT -> title = R.string.take_away_tab_hot
                    TYPE_DISCOUNTED -> title = R.string.take_away_tab_sale
                }
                ActionBarUtils.setTitle(activity, getString(title))
            }
        } else {
            ActionBarUtils.setTitle(activity, arguments!!
                    .getString(FILTER_GADGET_TITLE_ARG))
        }
    }

    private fun setData(contentResults: RealmResults<RealmPromoContent>) {
        // Only the first row is used. An empty result just stops the progress with the empty flag,
        // the same flag setRecyclerViewData passes for an empty list.
        if (!contentResults.isEmpty()) {
            val promoContent = contentResults[0]
            when (mType) {
                TYPE_NEWEST -> setRecyclerViewData(promoContent?.newest)
                TYPE_HOT -> setRecyclerViewData(promoContent?.hot)
                TYPE_DISCOUNTED -> setRecyclerViewData(promoContent?.discounted)
                TYPE_PROMO -> {
                    // The header is set before the data, and only for the promo type.
                    setRecyclerViewHeader()
                    setRecyclerViewData(promoContent?.promo)
                }
            }
        } else {
            stopProgress(true)
        }
    }

    private fun checkTabsVisibility(): Boolean {
        // Tabs show only for the promo type with no query. The visibility is applied here as well
        // as returned, and searchQuery calls this again to hide or restore them.
        val visible = mType == TYPE_PROMO && TextUtils.isEmpty(mSearchQuery)
        rvTabs.visibility = (if (visible) View.VISIBLE else View.GONE)
        return visible
    }

    private fun setRecyclerViewHeader() {
        // The header exists only in limited lists. copyFromRealm hands the adapter a detached copy
        // of the stored item.
        if (mLimitItems) {
            var promoItem : RealmPromoItem? = realm.where(RealmPromoItem::class.java)
                    .equalTo("gadgetId", gadgetId).findFirst()
            if (promoItem != null) {
                promoItem = realm.copyFromRealm(promoItem)
            }
            mAdapter?.setHeaderViewItem(promoItem)
        }
    }

    private fun setRecyclerViewData(gadgets: List<PromoGadget>?) {
        // Limited lists show all gadgets. Otherwise the adapter is given mFilterGadgetId to narrow
        // the data.
        stopProgress(ListUtils.isEmpty(gadgets))
        if (mLimitItems) {
            mAdapter?.setData(gadgets)
        } else {
            mAdapter?.setData(gadgets, mFilterGadgetId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.promo_list, menu)

        val viewMode = menu.findItem(R.id.view_mode)
        mViewModeController?.setActionBarIcon(viewMode)

        // The shop and cart items are made visible only in the filtered list, where
        // mFilterGadgetId identifies the take-away gadget.
        if (!mLimitItems) {
            menu.findItem(R.id.shop).isVisible = true
            menu.findItem(R.id.cart).isVisible = true
        }

        // Search is offered only in the limited promo list, the only place the search flow
        // applies.
        if (mType == TYPE_PROMO && mLimitItems) {
            val searchItem = menu.findItem(R.id.search)
            val searchView = searchItem.actionView as SearchView
            searchView.setOnQueryTextListener(mOnQueryTextListener)
            searchItem.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.view_mode -> {
                switchViewMode(item)
                return true
            }
            R.id.shop -> {
                openTakeAway(mFilterGadgetId)
                return true
            }
            R.id.cart -> {
                TakeAwayActivity.startFromCart(activity!!, mFilterGadgetId)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    // Keeps the scroll position across a mode switch. GridLayoutManager extends
    // LinearLayoutManager, so the first visible row is read in both modes and restored after the
    // new manager is installed. The endless scroll listener is pointed at the new manager so
    // paging keeps working.
    private fun switchViewMode(item: MenuItem) {
        var firstVisiblePosition = 0
        val oldLayoutManager = rvProducts.layoutManager
        if (oldLayoutManager is LinearLayoutManager) {
            firstVisiblePosition = oldLayoutManager.findFirstVisibleItemPosition()
        }
        mViewModeController?.toggle()

        setRecyclerViewLayoutManager()
        mScrollListener?.setLayoutManager(rvProducts.layoutManager!!)
        mViewModeController?.setActionBarIcon(item)

        rvProducts.layoutManager?.scrollToPosition(firstVisiblePosition)
    }

    private fun setRecyclerViewLayoutManager() {
        val viewMode = mViewModeController!!.currentMode
        mAdapter?.setCurrentMode(viewMode)
        if (viewMode == ViewModeController.VIEW_TYPE_GRID) {
            // Three columns in landscape and two otherwise. Headers span the whole row: in
            // portrait a header at position 0 returns 2 and fills the row, and each product
            // returns 1, so two products sit side by side.
            val spanCount = if (resources.getBoolean(R.bool.isLand)) 3 else 2
            val gridLayoutManager = GridLayoutManager(activity, spanCount)
            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = mAdapter?.getItemViewType(position)
                    return if (viewType != null && viewType == PromoFragmentAdapter.VIEW_TYPE_HEADER ||
                            viewType == PromoFragmentAdapter.VIEW_TYPE_GROUP_HEADER) spanCount else 1
                }
            })
            rvProducts.layoutManager = gridLayoutManager
        } else {
            rvProducts.layoutManager = LinearLayoutManager(activity)
        }

        initRecyclerViewDecorations()
    }

    // Grid mode adds one transparent divider, as wide as default_margin_tiny, only when no
    // decoration is present. List mode removes the decoration at index 0. Repeated switches
    // therefore never stack dividers.
    private fun initRecyclerViewDecorations() {
        if (mViewModeController?.currentMode == ViewModeController.VIEW_TYPE_GRID) {
            if (rvProducts.itemDecorationCount == 0) {
                val dividerItemDecoration = GridDividerItemDecoration(activity!!, DividerItemDecoration.HORIZONTAL)
                val shapeDrawable = ShapeDrawable()
                shapeDrawable.paint.color = Color.TRANSPARENT
                shapeDrawable.intrinsicWidth = resources.getDimensionPixelSize(R.dimen.default_margin_tiny)
                dividerItemDecoration.setDrawable(shapeDrawable)
                rvProducts.addItemDecoration(dividerItemDecoration)
            }
        } else {
            if (rvProducts.itemDecorationCount > 0) {
                rvProducts.removeItemDecorationAt(0)
            }
        }
    }

    // Opens product details in TakeAwayActivity, keyed by the product's owning widget id and its
    // own id.
    override fun onItemClicked(item: RealmTakeAwayItem) {
        val bundle = Bundle()
        bundle.putLong("gadget_id", item.addedWidgetId)
        bundle.putLong("param_id", item.id)

        val intent = TakeAwayActivity.getStartIntent(activity!!,
                TakeAwayDetailsFragment::class.java.name, bundle)
        startActivity(intent)
    }

    override fun onMoreClicked(gadget: PromoGadget) {
        val title = gadget.title
        // Opens a filtered list of the same type for the tapped gadget, with limitItems false.
        openChildFragment(newInstance(arguments!!, mType, title, gadget.id), true)
    }

    override fun onCartClicked(gadget: PromoGadget) {
        TakeAwayActivity.startFromCart(activity!!, gadget.id)
    }

    private fun openTakeAway(gadgetId: Long) {
        val bundle = Bundle()
        bundle.putLong("gadget_id", gadgetId)

        val intent = TakeAwayActivity.getStartIntent(activity!!,
                TakeAwayMainFragment::class.java.name, bundle)
        startActivity(intent)
    }

    // The cart is updated locally first, then confirmed by the server, and reverted when the
    // request fails or changes nothing. Example: adding a product when the response has itemsAdded
    // 0 restores the count by calling addProduct with false and shows the not-available toast.
    override fun onAddRemoveItemClicked(gadget: PromoGadget, product: RealmTakeAwayItem, isAdded: Boolean) {
        CartController.addProduct(realm, gadgetId, product, isAdded)
        mAdapter?.notifyDataSetChanged()
        spiceManager.execute(TakeAwayAddRemoveCartFastRequest(gadget.id,
                product.id, isAdded), object : RequestListener<TakeAwayAddToCartResponse> {
            override fun onRequestFailure(spiceException: Throwable) {
                restoreProductCount()
            }

            override fun onRequestSuccess(response: TakeAwayAddToCartResponse?) {
                // This isAdded is Fragment.isAdded, not the parameter. Success callbacks arriving
                // after the fragment is detached are ignored.
                if (this@PromoListFragment.isAdded) {
                    if (response != null) {
                        val isSuccess = if (isAdded) response.itemsAdded != 0 else response.itemsRemoved != 0
                        if (!isSuccess) {
                            restoreProductCount()
                        }
                        if (response.itemsAdded == 0 && isAdded) {
                            Toaster.showShort(activity, R.string.take_away_product_not_available_msg)
                        }
                    }
                }
            }

            // Reverts the local cart change made before the request
            private fun restoreProductCount() {
                if (mAdapter != null) {
                    CartController.addProduct(realm, gadgetId, product, !isAdded)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    // Typing only stores the query, or clears the search when it is empty; the server request is
    // made on submit. Returning false leaves the SearchView's default handling in place.
    private val mOnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(s: String): Boolean {
            searchQuery(s, false)
            return false
        }

        override fun onQueryTextSubmit(s: String): Boolean {
            searchQuery(s, true)
            return false
        }
    }

    // A non-empty query that is not yet submitted still blocks the Realm listener in setData(),
    // because mSearchQuery is already non-empty.
    private fun searchQuery(s: String, isSubmit: Boolean) {
        mSearchQuery = s
        if (mAdapter == null) {
            return
        }
        if (TextUtils.isEmpty(s)) {
            checkTabsVisibility()
            // Clearing the query detaches endless paging, restores the tabs and reapplies the
            // Realm data.
            rvProducts.setOnScrollListener(null)
            mScrollListener = null
            setData(mPromoGadgetResults!!)
        } else if (isSubmit) {
            checkTabsVisibility()
            initGadgetsArray()
            initScrollListener()
            searchProducts(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX)
        }
    }

    // Gadgets with the key "take_away" are wrapped as PromoGadget objects with detached settings.
    // Search results whose addedWidgetId is not in this map are dropped.
    private fun initGadgetsArray() {
        if (mGadgetsArray == null) {
            mGadgetsArray = LongSparseArray()
            val gadgets = realm
                    .where(RealmGadget::class.java)
                    .equalTo("key", "take_away").findAll()
            for (gadget in gadgets) {
                val promoTakeAwayGadget = PromoGadget()
                promoTakeAwayGadget.id = gadget.id
                promoTakeAwayGadget.title = gadget.title
                promoTakeAwayGadget.setSettings(realm.copyFromRealm(gadget.settings))
                mGadgetsArray!!.put(gadget.id, promoTakeAwayGadget)
            }
        }
    }

    private fun initScrollListener() {
        // Each further page that the endless listener asks for is fetched with the same stored
        // query.
        mScrollListener = object : EndlessRecyclerViewScrollListener() {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                searchProducts(page)
            }
        }
        mScrollListener?.setLayoutManager(rvProducts.layoutManager!!)
        rvProducts.setOnScrollListener(mScrollListener)
    }

    private fun searchProducts(page: Int) {
        // The starting page replaces the adapter list, and later pages are appended.
        val replaceResults = page == EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX
        rlProgress.visibility = View.VISIBLE

        spiceManager.execute(AllTakeAwayGadgetItemsRequest(page, mSearchQuery), object : RequestListener<TakeAwayGadgetItemWrapper> {
            override fun onRequestFailure(spiceException: Throwable) {
                rlProgress.visibility = View.GONE
            }

            override fun onRequestSuccess(gadgetItemWrapper: TakeAwayGadgetItemWrapper?) {
                rlProgress.visibility = View.GONE
                processGadgetItemsResponse(gadgetItemWrapper, replaceResults)
            }
        })
    }

    private fun processGadgetItemsResponse(gadgetItemWrapper: TakeAwayGadgetItemWrapper?, replaceResults: Boolean) {
        if (mAdapter != null && gadgetItemWrapper != null) {
            // Hands the server's page count to the scroll listener for its paging.
            mScrollListener?.totalPagesCount = gadgetItemWrapper.totalPagesCount
            if (gadgetItemWrapper.items != null) {
                val items = ArrayList<ListItem>()
                for (gadgetItem in gadgetItemWrapper.items) {
                    val promoTakeAwayGadget = mGadgetsArray?.get(gadgetItem.addedWidgetId)
                    if (promoTakeAwayGadget != null) {
                        items.add(ListItem(gadgetItem, promoTakeAwayGadget))
                    }
                }
                if (replaceResults) {
                    mAdapter?.setListData(items)
                } else {
                    mAdapter?.addListData(items)
                }
            }
        }
    }

    // Loads this gadget's carts from the server into Realm. A null or empty list leaves local data
    // untouched, and the failure handler does nothing here.
    private fun fetchCartItems() {
        val request = PromoShowCartItemsRequest(gadgetId)
        spiceManager.execute(request, object : BaseErrorRequestListener<PromoCarts>(activity) {
            override fun onRequestSuccess(promoCarts: PromoCarts?) {
                if (promoCarts != null && !ListUtils.isEmpty(promoCarts.carts)) {
                    val carts = promoCarts.carts
                    CartController.updatePromoCart(carts, realm, gadgetId)
                    mAdapter?.notifyDataSetChanged()
                }
            }

            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {

            }
        })
    }

    override fun onDestroyView() {
        // Removes the Realm listeners before the view goes away, so their callbacks no longer
        // reach the adapter.
        mPromoGadgetResults?.removeAllChangeListeners()
        mCartResults?.removeAllChangeListeners()
        super.onDestroyView()
    }

    companion object {

        /**
         * Argument keys read by extractArgs and setTitle.
         */
        const val TYPE_ARG = "type_arg"
        const val FILTER_GADGET_TITLE_ARG = "filter_gadget_title_arg"
        const val FILTER_GADGET_ID_ARG = "filter_gadget_id_arg"
        const val LIMIT_ITEMS_ARG = "limit_items_arg"

        /**
         * Values for mType; TYPE_PROMO alone enables tabs, the header and search.
         */
        const val TYPE_NEWEST = 1
        const val TYPE_HOT = 2
        const val TYPE_DISCOUNTED = 3
        const val TYPE_PROMO = 4

        /**
         * Wraps initArgs in a GadgetParamBundle, sets its parentId to 0, and adds the type and
         * limit flag before attaching the bundle as arguments.
         */
        fun newInstance(initArgs: Bundle, type: Int, limitItems: Boolean): PromoListFragment {
            val fragment = PromoListFragment()
            val bundle = GadgetParamBundle(initArgs)
            bundle.parentId = 0

            bundle.bundle.putInt(TYPE_ARG, type)
            bundle.bundle.putBoolean(LIMIT_ITEMS_ARG, limitItems)
            fragment.arguments = bundle.bundle
            return fragment
        }

        /**
         * Writes the filter title and id into the passed bundle itself, then delegates with
         * limitItems false. onMoreClicked passes this fragment's arguments here.
         */
        fun newInstance(initArgs: Bundle, type: Int, filterGadgetTitle: String, filterGadgetId: Long): PromoListFragment {
            initArgs.putString(FILTER_GADGET_TITLE_ARG, filterGadgetTitle)
            initArgs.putLong(FILTER_GADGET_ID_ARG, filterGadgetId)
            return PromoListFragment.newInstance(initArgs, type, false)
        }
    }
}
