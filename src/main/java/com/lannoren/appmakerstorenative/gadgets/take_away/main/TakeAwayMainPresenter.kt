/*
 * Drives a take-away gadget screen that walks a category tree, pages through products and changes
 * the cart. viewIsReady starts the flow after restoreState has set the current category. If no
 * category is known but parentId is positive, that category is fetched first. Any level holding a
 * single category is then skipped by loading that category's children, until initUI builds a real
 * level. mTakeAwayCategory is the shared current level used by product paging, neighbor navigation
 * and the title. Cart taps change the local Realm cart at once, then confirm with the server and
 * undo the change when it reports no effect or fails.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.BaseGadgetMvpPresenter
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.ErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddRemoveCartFastRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayCategoryRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayGadgetItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayNextCategoryRequest
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

import java.net.HttpURLConnection
import kotlin.math.abs

class TakeAwayMainPresenter : BaseGadgetMvpPresenter<TakeAwayMainView>(), TakeAwayMainMvpPresenter {

    /**
     * Live query over all cart rows, kept in a field so detachView can remove its change listener.
     */
    private var mCartResults: RealmResults<RealmCart>? = null
    /**
     * Current level of the tree; null means the gadget's root. Every items request sends its id as
     * parent, and auto-descent and neighbor navigation replace it.
     */
    private var mTakeAwayCategory: RealmTakeAwayItem? = null
    /**
     * When true, the picker button returns to the root level instead of opening the chooser; the
     * flag is passed on to every child fragment.
     */
    private var mCategoryPickerModeReturnToRoot = false
    /**
     * Stays null until searchQuery is called, then goes with every later product page request.
     */
    private var mSearchQuery: String? = null
    /**
     * Time of the last accepted add/remove tap, used to drop rapid repeats.
     */
    private var mLastRequestTime: Long = 0

    override fun restoreState(category: RealmTakeAwayItem?, returnToRootArg: Boolean) {
        mTakeAwayCategory = category
        checkCategoryPickerMode(category, returnToRootArg)
    }

    override fun viewIsReady() {
        initCartListener()
        view?.adjustCategoryPicker()
        view?.setActionBarTitle(mTakeAwayCategory)
        // Without a category but with a positive parentId, the category comes from the server
        // first; that request's success path continues into checkForCategoryWithOneItem.
        if (mTakeAwayCategory == null && parentId > 0L) {
            fetchCurrentItem(parentId)
        } else {
            checkForCategoryWithOneItem()
        }
    }

    private fun initCartListener() {
        mCartResults = view?.realmInstance?.where(RealmCart::class.java)?.findAll()
        mCartResults?.addChangeListener(object : RealmChangeListener<RealmResults<RealmCart>> {
            override fun onChange(cartResults: RealmResults<RealmCart>) {
                val view = view
                view?.onCartUpdated()
            }
        })
        // Called once directly so the cart display is current before any change arrives.
        view?.onCartUpdated()
    }

    /**
     * At root, the picker returns to root when the gadget has zero or one category, leaving
     * nothing to choose between. Below root, the caller's flag is kept. With no Realm available,
     * the previous value stays.
     */
    private fun checkCategoryPickerMode(item: RealmTakeAwayItem?, returnToRootArg: Boolean) {
        if (item == null) {
            // count the categories of the gadget
            val realm: Realm? = view?.realmInstance
            if (realm != null) {
                val categories = realm.where(RealmGadgetItem::class.java).equalTo("gadgetId", gadgetId).equalTo("type", "category").count()
                mCategoryPickerModeReturnToRoot = categories <= 1L
            }
        } else {
            mCategoryPickerModeReturnToRoot = returnToRootArg
        }
    }

    override fun onCategoryPickerPressed() {
        if (mCategoryPickerModeReturnToRoot) {
            view?.openRootLevel()
        } else {
            view?.showCategoryChooser(mTakeAwayCategory)
        }
    }

    override fun onCategoryChooserPicked(item: RealmTakeAwayItem?) {
        // A null pick is ignored.
        item ?: return

        view?.loadChildFragment(item, false, mCategoryPickerModeReturnToRoot)
    }

    /**
     * At root, Realm is asked for all of the gadget's items. If there is exactly one and it is a
     * category, it is expanded from the server with no parent id. Below root, an itemsCount of
     * exactly 1 expands the current category; a null count does not. Any other case builds the UI
     * for this level.
     */
    private fun checkForCategoryWithOneItem() {
        if (mTakeAwayCategory == null) {
            val realm: Realm? = view?.realmInstance
            val items: RealmResults<RealmGadgetItem>? = realm?.where(RealmGadgetItem::class.java)?.equalTo("gadgetId", gadgetId)?.findAll()
            val item = items?.singleOrNull()
            if (item != null && item.isCategory) {
                loadNestedLevel()
            } else {
                initUI()
            }
        } else {
            if (mTakeAwayCategory?.itemsCount == 1) {
                loadNestedLevel(mTakeAwayCategory?.id)
            } else {
                initUI()
            }
        }
    }

    private fun initUI() {
        view?.initUI(mTakeAwayCategory, currentLevelContainsProducts())
        view?.setActionBarTitle(mTakeAwayCategory)
    }

    /**
     * At root, true when Realm holds any row of type "item" for the gadget, and false without a
     * Realm. Below root, productsCount is used.
     */
    private fun currentLevelContainsProducts(): Boolean {
        return if (mTakeAwayCategory == null) {
            val realm: Realm = view?.realmInstance ?: return false
            val items: Long = realm.where(RealmGadgetItem::class.java).equalTo("gadgetId", gadgetId).equalTo("type", "item").count()
            items > 0L
        } else {
            // Elvis binds tighter than the comparison, so this reads (productsCount ?: 0) > 0 and
            // a null count gives false.
            mTakeAwayCategory?.productsCount ?: 0 > 0
        }
    }

    /**
     * Requests the first page of children of parentCategoryId, where null means root. A one-page
     * answer holding exactly one category makes that category current, with the old level as its
     * rootItem. The check then repeats, costing one request per lone category. Failure shows the
     * message and builds the UI for the unchanged level.
     */
    private fun loadNestedLevel(parentCategoryId: Long? = null) {
        view?.startProgress()
        view?.spiceManager?.execute(TakeAwayGadgetItemsRequest(gadgetId, parentCategoryId, EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX, null, null), object : RequestListener<TakeAwayGadgetItemWrapper> {
            override fun onRequestFailure(spiceException: Throwable) {
                view?.stopProgress(false)
                spiceException.message?.let {
                    view?.showError(it)
                }
                initUI()
            }

            override fun onRequestSuccess(result: TakeAwayGadgetItemWrapper?) {
                // Returning here leaves the progress indicator running when the view has gone.
                if (!isViewAttached() || result == null) return
                view?.stopProgress(false)
                val category = result?.items?.singleOrNull()
                if (result.totalPagesCount == 1 && category != null && category.isCategory) {
                    // This back link is what openNeighborCategory climbs through.
                    category.rootItem = mTakeAwayCategory
                    mTakeAwayCategory = category
                    checkForCategoryWithOneItem()
                } else {
                    initUI()
                }
            }
        })
    }

    override fun onItemClicked(item: RealmTakeAwayItem) {
        item.rootItem = mTakeAwayCategory
        view?.loadChildFragment(item, true, mCategoryPickerModeReturnToRoot)
    }

    /**
     * Taps closer than SEND_RESPONSE_THRESHOLD to the last accepted one are dropped, and abs also
     * covers a clock moving backwards. Example: taps at 1000 and 1300 ms drop the second, so the
     * 1000 ms mark stays and a tap at 1600 ms passes (600 ≥ 500).
     */
    override fun onAddRemoveItemClicked(product: RealmTakeAwayItem, isAdded: Boolean) {
        val requestTime = System.currentTimeMillis()
        if (abs(mLastRequestTime - requestTime) < SEND_RESPONSE_THRESHOLD) {
            return
        }
        mLastRequestTime = requestTime

        checkBaseQty(product, isAdded)
    }

    /**
     * A removal that would take a product with baseQty below that amount needs confirmation first.
     * The request is sent only from the alert's callback. Adds and products without baseQty go
     * straight through.
     */
    private fun checkBaseQty(product: RealmTakeAwayItem, isAdded: Boolean) {
        if (!isAdded && product.baseQty != null) {
            val count = CartController.getTotalProductCount(view?.realmInstance, gadgetId, product.id)
            if (product.baseQty != null && count == product.baseQty) {
                view?.showBaseQtyMinAmountAlert(product.baseQty) {
                    sendAddRemoveRequest(product, isAdded)
                }
                return
            }
        }
        sendAddRemoveRequest(product, isAdded)
    }

    /**
     * The local cart changes first, then the request runs on the view's single-thread spice
     * manager. Undoing applies the opposite operation.
     */
    private fun sendAddRemoveRequest(product: RealmTakeAwayItem, isAdded: Boolean) {
        CartController.addProduct(view?.realmInstance, gadgetId, product, isAdded)
        view?.singleThreadSpiceManager?.execute(
            TakeAwayAddRemoveCartFastRequest(gadgetId, product.id, isAdded),
            object : RequestListener<TakeAwayAddToCartResponse> {
                override fun onRequestSuccess(response: TakeAwayAddToCartResponse?) {
                    if (!isViewAttached() || response == null) return

                    // Success means a nonzero count for the requested direction. For example, an
                    // add answered with itemsAdded 0 is undone and reported as unavailable.
                    val result = if (isAdded) response.itemsAdded != 0 else response.itemsRemoved != 0
                    if (!result) {
                        restoreProductCount()
                    }
                    if (response.itemsAdded == 0 && isAdded) {
                        view?.showError(R.string.take_away_product_not_available_msg)
                    }
                }

                override fun onRequestFailure(spiceException: Throwable) {
                    restoreProductCount()
                }

                private fun restoreProductCount() {
                    // With the view detached, the local change is not undone.
                    if (isViewAttached()) {
                        CartController.addProduct(view?.realmInstance, gadgetId, product, !isAdded)
                    }
                }
            }
        )
    }

    override fun onAdapterInitialized(firstPage: Int) {
        fetchProducts(firstPage, true)
    }

    override fun onLoadMore(currentPage: Int) {
        fetchProducts(currentPage, false)
    }

    override fun searchQuery(s: String) {
        mSearchQuery = s
        fetchProducts(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX, true)
    }

    /**
     * replaceResults is true for the first page and for a new search, and false for later pages.
     * Each request carries the current category id and the search text.
     */
    private fun fetchProducts(page: Int, replaceResults: Boolean) {
        // page 0 is shown without a request, as a single page
        if (page == 0) {
            view?.processGadgetItemsResponse(mTakeAwayCategory, null, 1, 1, replaceResults)
            return
        }

        view?.showBottomProgress(true)
        view?.spiceManager?.execute(TakeAwayGadgetItemsRequest(gadgetId, mTakeAwayCategory?.id, page, mSearchQuery, null), object : RequestListener<TakeAwayGadgetItemWrapper> {
            override fun onRequestFailure(spiceException: Throwable) {
                view?.showBottomProgress(false)
            }

            override fun onRequestSuccess(result: TakeAwayGadgetItemWrapper?) {
                view?.showBottomProgress(false)
                if (!isViewAttached() || result == null) return

                view?.processGadgetItemsResponse(mTakeAwayCategory, result.items, result.totalPagesCount, page, replaceResults)
            }
        })
    }

    /**
     * On success the loaded item becomes current and the flow continues as from viewIsReady. On
     * failure the error is shown and the category stays null.
     */
    private fun fetchCurrentItem(itemId: Long) {
        view?.startProgress()

        val request = TakeAwayCategoryRequest(gadgetId, itemId)
        view?.spiceManager?.execute(request, object : ErrorRequestListener<RealmTakeAwayItem> {
            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                view?.stopProgress(false)
                errorResponse.error?.message?.let {
                    view?.showError(it)
                }
            }

            override fun onNoNetwork() {
                view?.stopProgress(false)
                view?.showError(R.string.error_no_connection)
            }

            override fun onRequestSuccess(takeAwayGadgetItem: RealmTakeAwayItem?) {
                view?.stopProgress(false)
                mTakeAwayCategory = takeAwayGadgetItem
                checkForCategoryWithOneItem()
            }
        })
    }

    /**
     * Asks the server for the next or previous sibling of the current category, and a found
     * sibling inherits the current rootItem. A 404 means this level has none, so the search moves
     * up. Missing network is ignored silently.
     */
    override fun openNeighbor(isNext: Boolean) {
        val parentId = mTakeAwayCategory?.id ?: return
        val request = TakeAwayNextCategoryRequest(gadgetId, parentId, isNext)
        view?.spiceManager?.execute(request, object : ErrorRequestListener<RealmTakeAwayItem> {
            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                if (!isViewAttached()) return

                if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    openNeighborCategory(isNext, mTakeAwayCategory)
                }
            }

            override fun onNoNetwork() {}

            override fun onRequestSuccess(item: RealmTakeAwayItem?) {
                if (!isViewAttached()) return

                item?.let {
                    it.rootItem = mTakeAwayCategory?.rootItem
                    updateCurrentItem(it, isNext)
                }
            }
        })
    }

    /**
     * Asks for the sibling of parentCategory by its parentId; the !! throws if that id is null.
     * Each 404 climbs one more level through rootItem, and the search stops at a null rootItem.
     * Example: leaf B under A with no next sibling gives 404 for B, then asks for A's sibling; if
     * C is found, C takes A's rootItem.
     */
    private fun openNeighborCategory(isNext: Boolean, parentCategory: RealmTakeAwayItem?) {
        parentCategory ?: return
        view?.spiceManager?.execute(TakeAwayNextCategoryRequest(gadgetId, parentCategory.parentId!!, isNext), object : ErrorRequestListener<RealmTakeAwayItem> {
            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                if (!isViewAttached()) return

                if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    openNeighborCategory(isNext, parentCategory.rootItem)
                }
            }

            override fun onNoNetwork() {}

            override fun onRequestSuccess(item: RealmTakeAwayItem?) {
                if (!isViewAttached()) return

                item?.let {
                    it.rootItem = parentCategory.rootItem
                    updateCurrentItem(it, isNext)
                }
            }
        })
    }

    override fun getCurrentCategory(): RealmTakeAwayItem? {
        return mTakeAwayCategory
    }

    /**
     * The view receives the direction before the UI is rebuilt for the new level.
     */
    private fun updateCurrentItem(item: RealmTakeAwayItem, isNext: Boolean) {
        mTakeAwayCategory = item
        view?.initCurrentItem(item, isNext)
        initUI()
    }

    override fun detachView() {
        // Without this, cart changes would keep calling into a view that is gone.
        mCartResults?.removeAllChangeListeners()
        super.detachView()
    }

    companion object {
        /**
         * Milliseconds, compared against differences of System.currentTimeMillis.
         */
        const val SEND_RESPONSE_THRESHOLD = 500 // 0.5 seconds
    }
}
