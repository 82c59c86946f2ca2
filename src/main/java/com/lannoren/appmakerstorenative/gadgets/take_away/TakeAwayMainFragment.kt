/*
 * Shows one level of a take-away catalog, either subcategories or products, in a paged
 * RecyclerView, and acts as the passive view for a TakeAwayMainPresenter that decides what to load
 * and calls back into the view methods here. Startup order matters. onCreate restores the category
 * and builds the endless-scroll listener. onActivityCreated then creates the view-mode controller
 * before attaching the presenter, whose callbacks initCurrentItem, initUI and
 * processGadgetItemsResponse fill the adapter page by page. The adapter, the scroll listener and
 * the header row are shared state; in reverse mode paging starts from the last page and the header
 * is held back until the starting page arrives. Search text, tab clicks, grid/list toggling,
 * over-scroll swipes and the category chooser result all feed back into the presenter or the
 * adapter, and the companion's openChildFragment passes a child the same argument keys that
 * restoreState reads.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.app.Activity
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
import android.widget.RelativeLayout
import android.content.Intent

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment
import com.lannoren.appmakerstorenative.gadgets.promo.PromoTabsAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.AutoScrollPositionsHolder
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TabsHolder
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.chooser.ChooseCategoryActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.details.TakeAwayDetailsFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.TakeAwaySubsDetailsFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.main.ActionBarController
import com.lannoren.appmakerstorenative.gadgets.take_away.main.BottomBarInteractionListener
import com.lannoren.appmakerstorenative.gadgets.take_away.main.OnItemClickListener
import com.lannoren.appmakerstorenative.gadgets.take_away.main.TakeAwayFragmentAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.main.TakeAwayMainMvpPresenter
import com.lannoren.appmakerstorenative.gadgets.take_away.main.TakeAwayMainPresenter
import com.lannoren.appmakerstorenative.gadgets.take_away.main.TakeAwayMainView
import com.lannoren.appmakerstorenative.gadgets.take_away.main.ViewModeController
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.view.GridDividerItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_gadget_take_away_main.*

import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

/**
 * Implements several listener interfaces so the item adapter, the tab adapter, the hosting
 * activity and the presenter all call into this one instance; it keeps only UI state and forwards
 * catalog decisions to mPresenter.
 */
class TakeAwayMainFragment : TakeAwayBaseFragment(), GadgetParentFragment, OnItemClickListener, TakeAwayActivity.TakeAwayUpdatesListener,
        PromoTabsAdapter.OnTabClickListener, TakeAwayMainView {

    /**
     * Assigned in onActivityCreated, so setRecyclerViewLayoutManager and onCreateOptionsMenu must
     * not run before that.
     */
    private lateinit var mViewModeController: ViewModeController
    private var actionBarController: ActionBarController? = null
    /**
     * Created once by initRecyclerView and reused on later initUI calls, so the loaded pages and
     * the display flags survive a rebind.
     */
    internal var mAdapter: TakeAwayFragmentAdapter? = null
    private var mSearchQuery: String? = null
    /**
     * Set by initUI; when the view mode is auto, it decides between grid and list.
     */
    private var mCurrentLevelContainsProducts: Boolean = false
    /**
     * Armed while a drag is past the threshold and cleared on bounce-back, so one swipe asks for
     * at most one neighbor.
     */
    private var mActivateSwipe: Boolean = false
    /**
     * Mirrors the bottom progress bar; while it is true, a drag cannot arm a swipe.
     */
    internal var mIsLoading: Boolean = false
    private var mSelectedTab: Int = 0
    private var mTabsAdapter: PromoTabsAdapter? = null
    /**
     * Replaced wholesale by initScrollListener, so a new category or query starts from the
     * listener's initial paging state; setRecyclerViewLayoutManager rebinds whichever instance is
     * current.
     */
    internal lateinit var mScrollListener: EndlessRecyclerViewScrollListener
    private val mPresenter: TakeAwayMainMvpPresenter = TakeAwayMainPresenter()
    /**
     * Carries raw search text; initSearchDisposable turns it into throttled searches.
     */
    private val mSearchSubject: PublishSubject<String> = PublishSubject.create<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the category first so that the presenter already holds it when it is attached
        // later.
        restoreState(savedInstanceState)
        // Must exist before any presenter callback, because initUI and processGadgetItemsResponse
        // read mScrollListener.
        initScrollListener()
        if (isRootLevel)
            initRootSubgadgets()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Saved state wins over the arguments, so after recreation the fragment shows the category
        // the presenter last held rather than the one it was opened with; the return-to-root flag
        // always comes from the arguments.
        val item = if (savedInstanceState == null)
            arguments?.getParcelable<RealmTakeAwayItem>(ARG_PRODUCT)
        else
            savedInstanceState.getParcelable(ARG_PRODUCT)
        val catPickerReturnToRoot = arguments?.getBoolean(ARG_CAT_PICKER_RETURN_TO_ROOT, false) ?: false
        mPresenter.restoreState(item, catPickerReturnToRoot)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_take_away_main, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Built before attachView because presenter callbacks reach setRecyclerViewLayoutManager,
        // which reads this lateinit field.
        mViewModeController = ViewModeController(gadgetId, true)
        if (!isPoppingBackStack) {
            initSearchDisposable()
            mPresenter.attachView(this)
            mPresenter.viewIsReady()
        }
    }

    private fun initSearchDisposable() {
        // Typing "pizza" quickly yields one search, 500 ms after the last key;
        // distinctUntilChanged drops a settled query equal to the previous one; results are moved
        // to the main thread because debounce emits on a background scheduler and searchQuery
        // touches views.
        val disposable = mSearchSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query -> searchQuery(query) }
        addDisposable(disposable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the presenter's current category, which can differ from the arguments after a
        // chooser pick, so that restoreState reopens it.
        outState.putParcelable(ARG_PRODUCT, mPresenter.getCurrentCategory())
    }

    /**
     * Clearing allTabData makes initUI and processGadgetItemsResponse treat the next data as a
     * first load; the fresh listener takes the new item's page count; isNext false switches on
     * reverse mode.
     */
    override fun initCurrentItem(item: RealmTakeAwayItem, isNext: Boolean) {
        mAdapter?.allTabData = null
        initScrollListener()
        mScrollListener.totalPagesCount = item.totalPagesCount
        mScrollListener.isReverseMode = !isNext
    }

    override fun initUI(item: RealmTakeAwayItem?, currentLevelContainsProducts: Boolean) {
        // Must be set before setRecyclerViewLayoutManager, whose auto mode reads it.
        mCurrentLevelContainsProducts = currentLevelContainsProducts
        adjustSubgadgetsPanel(item)
        initRecyclerView()
        setRecyclerViewLayoutManager()

        // Hide header if in reverse mode we are not there yet
        val allTabData = mAdapter?.allTabData
        // First load only. In reverse mode the first page requested is totalPagesCount (with 4
        // pages it asks for page 4); otherwise it asks for STARTING_PAGE_INDEX.
        if (allTabData == null) {
            mPresenter.onAdapterInitialized(if (mScrollListener.isReverseMode) mScrollListener.totalPagesCount else EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX)
        }
        if (mScrollListener.isReverseMode) {
            // With itemsCount 30 and 20 rows loaded the header stays hidden; once 30 or more rows
            // are loaded it is shown. A missing count counts as 0.
            setHeader(if ((mAdapter?.getAllTabDataCount() ?: 0) < (item?.itemsCount ?: 0)) null else item)
        } else {
            setHeader(item)
        }
        // Only when data is already present does it jump to the position remembered for this
        // category.
        if (allTabData != null && item != null) {
            autoScrollList(item.id)
        }
    }

    private fun adjustSubgadgetsPanel(item: RealmTakeAwayItem?) {
        if (item != null) {
            initSubgadgets(item.subGadgetIds)
        }
    }

    private fun adjustSwipeRefreshLayout() {
        if (jumpToNextItemWhileScrolling) {
            // The bounce effect is attached only when jumpToNextItemWhileScrolling is set.
            val verticalEffect = VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(rvProducts))
            verticalEffect.setOverScrollUpdateListener(object : IOverScrollUpdateListener {
                override fun onOverScrollUpdate(decor: IOverScrollDecor?, state: Int, offset: Float) {
                    // A drag more than SWIPE_THRESHOLD past either edge arms the swipe, unless a
                    // page is loading.
                    if (Math.abs(offset) > SWIPE_THRESHOLD && (state == IOverScrollState.STATE_DRAG_START_SIDE || state == IOverScrollState.STATE_DRAG_END_SIDE)) {
                        if (!mIsLoading) {
                            mActivateSwipe = true
                        }
                    } else if (state == IOverScrollState.STATE_BOUNCE_BACK && mActivateSwipe) {
                        mActivateSwipe = false
                        val fromRight = offset < 0
                        val reverseMode = mScrollListener.isReverseMode
                        val allDataLoaded = mScrollListener.isAllDataLoaded()
                        // Dragging at the start side (offset >= 0) opens the neighbor in normal
                        // mode, and in reverse mode only when all data is loaded. Dragging at the
                        // end side (negative offset) opens it in reverse mode, and in normal mode
                        // only when all data is loaded. In normal mode with 2 of 5 pages loaded,
                        // an end-side pull does nothing here.
                        if (!fromRight && !reverseMode || !fromRight && reverseMode && allDataLoaded || fromRight && reverseMode || fromRight && !reverseMode && allDataLoaded) {
                            mPresenter.openNeighbor(fromRight)
                        }
                    }
                }
            })
        }
    }

    override fun adjustCategoryPicker() {
        // The picker click is only forwarded to the presenter.
        actionBarController = ActionBarController(supportActivity, realmGadget?.title,
                View.OnClickListener { mPresenter.onCategoryPickerPressed() })
    }

    override fun setActionBarTitle(item: RealmTakeAwayItem?) {
        // Ignores presenter calls made while detached or before adjustCategoryPicker has built the
        // controller.
        if (isAdded && actionBarController != null) {
            actionBarController?.setActionBarTitle(item?.rootItem?.name, item?.name)
        }
    }

    override fun showCategoryChooser(item: RealmTakeAwayItem?) {
        // Started with this fragment so that the result comes back to onActivityResult below.
        ChooseCategoryActivity.start(this, item, gadgetId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 22 with RESULT_OK and an intent is handled; a cancelled chooser
        // changes nothing.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            val chosenCategory = data.getParcelableExtra<RealmTakeAwayItem>("category_arg")
            mPresenter.onCategoryChooserPicked(chosenCategory)
        }
    }

    private fun autoScrollList(itemId: Long) {
        // The holder maps a category to a remembered row id, which is then searched linearly in
        // the loaded data.
        val id = AutoScrollPositionsHolder.getIdForCategory(itemId)
        val adapter = mAdapter
        if (id != null && adapter != null) {
            var position = -1
            val allTabData = adapter.allTabData
            if (allTabData != null) {
                for ((i, item) in allTabData.withIndex()) {
                    if (item.id == id) {
                        position = i
                        break
                    }
                }
            }
            // Adapter positions include header rows: data index 5 with one header scrolls to 6. If
            // the id is not loaded, reverse mode goes to the first data row and normal mode goes
            // to the last row.
            if (position >= 0) {
                postListScrolling(position + adapter.getHeadersCount())
            } else {
                if (mScrollListener.isReverseMode) {
                    postListScrolling(adapter.getHeadersCount())
                } else {
                    postListScrolling(adapter.itemCount - 1)
                }
            }
        }
    }

    private fun initRecyclerView() {
        // Built only once; later calls just reattach it to rvProducts.
        if (mAdapter == null) {
            // Passing ::getCountInCart lets each row ask the cart for its own quantity.
            mAdapter = TakeAwayFragmentAdapter(this, currency, ::getCountInCart)
            mAdapter?.setHasStableIds(true)
            mAdapter?.applyFFG = applyFFG
            mAdapter?.hideQty = hideQty
            mAdapter?.allowPurchaseWithZeroPrice = allowPurchaseWithZeroPrice
            mAdapter?.showCategoryPhoto = showCategoryPhoto
            mAdapter?.isHidePrice = isHidePrices
            mAdapter?.onItemClickListener = this
        }
        rvProducts.adapter = mAdapter
        // Reapplies the tab data now that an adapter exists.
        onTabItemsUpdated()
    }

    private fun getCountInCart(itemId: Long): Int {
        return CartController.getTotalProductCount(realm, gadgetId, itemId)
    }

    private fun setHeader(item: RealmTakeAwayItem?) {
        val oldHeader = mAdapter?.headerViewItem
        // headlineCull means the old header is absent and headerCull means the new one is absent.
        // Absent to present inserts row 0, present to absent removes it, two different present
        // headers change it, and absent to absent notifies nothing.
        val headlineCull = oldHeader == null
        mAdapter?.headerViewItem = item
        // Keeps the scroll listener's header count in step with the adapter.
        mScrollListener.headersCount = mAdapter?.getHeadersCount() ?: 0
        val headerCull = item == null
        if (oldHeader != item) {
            if (headlineCull && !headerCull) {
                mAdapter?.notifyItemInserted(0)
            } else if (!headlineCull && headerCull) {
                mAdapter?.notifyItemRemoved(0)
            } else if (!headlineCull && !headerCull) {
                mAdapter?.notifyItemChanged(0)
            }
        }
    }

    override fun processGadgetItemsResponse(headerItem: RealmTakeAwayItem?, items: List<RealmTakeAwayItem>?, totalPagesCount: Int, page: Int, replaceResults: Boolean) {
        val allTabData = mAdapter?.allTabData
        // On the first page after a reset, the layout manager is chosen now.
        if (allTabData == null) {
            setRecyclerViewLayoutManager()
        }
        mScrollListener.totalPagesCount = totalPagesCount

        mAdapter?.let {
            // Replaces the rows on a first load or when replaceResults is set; otherwise it
            // appends, passing the reverse flag so the adapter knows which direction the new page
            // belongs to.
            if (allTabData == null || replaceResults) {
                it.allTabData = items
            } else if (items != null) {
                it.addAllTabData(items, mScrollListener.isReverseMode)
            }
            if (mScrollListener.isReverseMode) {
                // In reverse mode the starting page arrives last, so the header is attached only
                // then.
                if (page == EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX) {
                    setHeader(headerItem)
                }
                // totalPagesCount is the first page loaded in reverse mode, so the list opens at
                // its last row.
                if (page == totalPagesCount) {
                    postListScrolling(it.itemCount - 1)
                }
            }
        }

    }

    private fun postListScrolling(position: Int) {
        // Posting defers the scroll until after the pending layout, so the position reflects rows
        // that were just notified.
        rvProducts.post {
            rvProducts.scrollToPosition(position)
        }
    }

    override fun showBottomProgress(show: Boolean) {
        if (isAdded) {
            // Both the flag and the progress bar change only while the fragment is attached.
            mIsLoading = show
            var rlProgress = requireView().findViewById<RelativeLayout>(R.id.rlProgress);
            rlProgress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.take_away_menu, menu)
        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        // After the menu is recreated, the search view is re-expanded with the last settled query
        // and is not submitted.
        if (!TextUtils.isEmpty(mSearchQuery)) {
            searchItem.expandActionView()
            searchView.setQuery(mSearchQuery, false)
        }
        searchView.setOnQueryTextListener(mOnQueryTextListener)
        val changeViewMode = menu.findItem(R.id.take_away_view_mode)
        mViewModeController.setActionBarIcon(changeViewMode)
    }

    private val mOnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submit to SearchView's default handling; searching is driven
            // only by text changes.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            mSearchSubject.onNext(newText)
            return false
        }
    }

    private fun searchQuery(query: String) {
        if (isAdded) {
            // Stores the query so that the menu can restore it, and a new scroll listener makes
            // the results page from the start.
            mSearchQuery = query
            initScrollListener()
            mPresenter.searchQuery(query)
        }
    }

    private fun initScrollListener() {
        // Each call makes a new listener, which only forwards the requested page to the presenter.
        mScrollListener = object : EndlessRecyclerViewScrollListener() {

            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                mPresenter.onLoadMore(page)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.take_away_view_mode) {
            switchViewMode(item)
        }
        // The toggle still falls through to super, and that result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun switchViewMode(item: MenuItem) {
        // GridLayoutManager extends LinearLayoutManager, so both modes give the first visible row,
        // which is restored after the switch.
        var firstVisiblePosition = 0
        val layoutManager = rvProducts.layoutManager
        if (layoutManager is LinearLayoutManager) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        }
        mViewModeController.toggle()
        setRecyclerViewLayoutManager()
        mViewModeController.setActionBarIcon(item)
        rvProducts.scrollToPosition(firstVisiblePosition)
    }

    private fun setRecyclerViewLayoutManager() {
        // Does nothing until initRecyclerView has created the adapter.
        val adapter = mAdapter ?: return

        var viewType = mViewModeController.currentMode
        // Auto mode becomes grid on levels holding products and list on levels holding categories.
        if (viewType == ViewModeController.VIEW_TYPE_AUTO) {
            viewType = if (mCurrentLevelContainsProducts)
                ViewModeController.VIEW_TYPE_GRID
            else
                ViewModeController.VIEW_TYPE_LIST
        }

        // Rebuilds only when there is no layout manager or the mode changed, so an unchanged mode
        // keeps the existing manager and its scroll position.
        if (rvProducts.layoutManager == null || adapter.currentMode != viewType) {
            mAdapter?.currentMode = viewType
            if (viewType == ViewModeController.VIEW_TYPE_GRID) {
                // Uses 3 columns in landscape and 2 otherwise; the header row spans the whole
                // width and every other row takes one cell.
                val gridSize = if (resources.getBoolean(R.bool.isLand)) 3 else 2
                val gridLayoutManager = GridLayoutManager(activity, gridSize)
                val spanCount = gridSize
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val viewType = mAdapter?.getItemViewType(position);
                        return if (viewType != null && viewType == TakeAwayFragmentAdapter.VIEW_TYPE_HEADER) spanCount else 1
                    }
                }
                rvProducts.layoutManager = gridLayoutManager
            } else {
                rvProducts.layoutManager = LinearLayoutManager(activity)
            }
            initRecyclerViewDecorations()
        }
        // Always rebinds, because initScrollListener may have replaced mScrollListener since the
        // last call.
        mScrollListener.setLayoutManager(rvProducts.layoutManager!!)
        rvProducts.setOnScrollListener(mScrollListener)

        adjustSwipeRefreshLayout()
    }

    private fun initRecyclerViewDecorations() {
        if (mAdapter != null && mAdapter?.currentMode == ViewModeController.VIEW_TYPE_GRID) {
            // In grid mode a transparent divider as wide as default_margin_tiny is added once,
            // leaving gaps between cells.
            if (rvProducts.itemDecorationCount == 0) {
                val dividerItemDecoration = GridDividerItemDecoration(activity!!, LinearLayoutManager.HORIZONTAL)
                val shape = ShapeDrawable()
                shape.paint.color = Color.TRANSPARENT
                shape.intrinsicWidth = resources.getDimensionPixelSize(R.dimen.default_margin_tiny)
                dividerItemDecoration.setDrawable(shape)
                rvProducts.addItemDecoration(dividerItemDecoration)
            }
        } else {
            // Remove ItemDecoration if it was set, cause it isn't necessary in 'list' mode
            if (rvProducts.itemDecorationCount > 0) {
                // Removes index 0, the only decoration this class ever adds.
                rvProducts.removeItemDecorationAt(0)
            }
        }
    }

    override fun onTabItemsUpdated() {
        // Tab data comes from TabsHolder keyed by gadgetId and may be null; the adapter is then
        // told to show the selected tab.
        mAdapter?.let { adapter ->
            val tabsGadgetItems = TabsHolder.tabsMap[gadgetId] as TakeAwayTabsGadgetItems?
            adjustTabLayout(tabsGadgetItems)
            adapter.takeAwayTabsGadgetItems = tabsGadgetItems
            adapter.showTab(mSelectedTab)
        }
    }

    private fun adjustTabLayout(tabsGadgetItems: TakeAwayTabsGadgetItems?) {
        if (tabsGadgetItems != null) {
            rvTabs.isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rvTabs.layoutManager = layoutManager
            val promos = ArrayList<Int>()
            // Tab 0 is always present, while 1, 2 and 3 are added only for non-empty newest, hot
            // and discounted lists. Only hot items gives [0, 2], so two tabs are shown.
            promos.add(0)
            if (!ListUtils.isEmpty(tabsGadgetItems.newestItems)) promos.add(1)
            if (!ListUtils.isEmpty(tabsGadgetItems.hotItems)) promos.add(2)
            if (!ListUtils.isEmpty(tabsGadgetItems.discountedItems)) promos.add(3)
            val tabsAdapter = PromoTabsAdapter(activity!!, promos)
            tabsAdapter.currentTab = mSelectedTab
            tabsAdapter.setOnTabClickListener(this)
            mTabsAdapter = tabsAdapter
            rvTabs.adapter = tabsAdapter
        }
        // With null tab data the previous tab adapter's count still decides visibility, and one
        // tab or none hides the bar.
        val tabsCount = mTabsAdapter?.itemCount ?: 0
        if (tabsCount > 1) {
            rvTabs.visibility = View.VISIBLE
        } else {
            rvTabs.visibility = View.GONE
        }
    }

    override fun onTabClicked(menuId: Int) {
        // A repeated click on the selected tab is ignored; otherwise the list is scrolled to the
        // top before the adapter switches tabs.
        if (mAdapter != null && mSelectedTab != menuId) {
            mSelectedTab = menuId
            rvProducts.scrollToPosition(0)
            mAdapter?.showTab(menuId)
        }
    }

    override fun onItemClicked(item: RealmTakeAwayItem) {
        mPresenter.onItemClicked(item)
    }

    override fun onAddRemoveItemClicked(product: RealmTakeAwayItem, isAdded: Boolean) {
        mPresenter.onAddRemoveItemClicked(product, isAdded)
    }

    override fun showBaseQtyMinAmountAlert(qty: Int, okUnit: () -> Unit) {
        AlertDialog.Builder(activity!!)
                .setMessage(context!!.getString(R.string.warning_cart_minimum_amount_of_product, qty))
                .setPositiveButton(android.R.string.ok, TakeAwayMainFragmentShowBaseQtyMinAmountAlertClosure(okUnit))
                .setNegativeButton(android.R.string.cancel, TakeAwayMainFragmentShowBaseQtyMinAmountAlertClosure2)
                .show()
    }

    override fun onDestroyView() {
        // Detaches before super so the presenter stops calling view methods while the views are
        // torn down.
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun loadChildFragment(item: RealmTakeAwayItem, addToBackStack: Boolean, returnToRoot: Boolean) {
        openChildFragment(item, addToBackStack, returnToRoot)
    }

    override fun onCartUpdated() {
        // A full rebind makes every row re-read its cart count.
        mAdapter?.notifyDataSetChanged()
    }

    override fun openRootLevel() {
        // Switches tabs only when the host implements BottomBarInteractionListener.
        if (activity is BottomBarInteractionListener) {
            (activity as BottomBarInteractionListener).openFragmentById(R.id.btnProducts)
        }
    }

    /**
     * Items open a details fragment; everything else opens another level of this fragment.
     */
    override fun getChildFragmentClass(isItem: Boolean): Class<out TakeAwayBaseFragment> = if (isItem) TakeAwayDetailsFragment::class.java else TakeAwayMainFragment::class.java

    companion object {
        const val ARG_PRODUCT = "arg_product"
        const val ARG_CAT_PICKER_RETURN_TO_ROOT = "arg_cat_picker_return_to_root"
        /**
         * Compared against the absolute over-scroll offset in adjustSwipeRefreshLayout.
         */
        const val SWIPE_THRESHOLD = 50 // Sensitivity

        fun TakeAwayBaseFragment.openChildFragment(item: RealmTakeAwayItem,
                                                   addToBackStack: Boolean,
                                                   returnToRootLevel: Boolean) {
            // "category" opens another main level, and "item" opens subscription details when
            // isIs_subscription is set or plain details otherwise. Any other type yields null and
            // nothing is opened.
            val childFragment: TakeAwayBaseFragment? = when (item.type) {
                "category" -> TakeAwayMainFragment.newInstance()
                "item" -> {
                    if (item.isIs_subscription)
                        TakeAwaySubsDetailsFragment.newInstance() else TakeAwayDetailsFragment.newInstance()
                }
                else -> null
            }
            childFragment?.let {
                val bundle = Bundle()
                // These are the keys restoreState reads back in the child.
                bundle.putLong("gadget_id", gadgetId)
                bundle.putParcelable(ARG_PRODUCT, item)
                bundle.putBoolean(ARG_CAT_PICKER_RETURN_TO_ROOT, returnToRootLevel)
                it.arguments = bundle
                // Hands the prepared fragment to the two-argument openChildFragment.
                openChildFragment(it, addToBackStack)
            }
        }

        fun newInstance(): TakeAwayMainFragment {
            return TakeAwayMainFragment()
        }
    }

}
