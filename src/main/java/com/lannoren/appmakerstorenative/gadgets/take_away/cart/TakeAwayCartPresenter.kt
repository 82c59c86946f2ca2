/*
 * Shows the take-away cart for one gadget: it fetches the order from the server, stores it through
 * CartController, turns it into adapter rows and keeps totals, taxes and the badge count in step
 * with every edit. The fetched TakeAwayOrder and the row list mCartItems are the shared state;
 * each removal changes both and also sends a server removal request. Call viewIsReady first,
 * because every later action depends on a fetched, non-empty order. Leaving the screen or pressing
 * continue sends the current quantities back, and only the continue path opens the process-order
 * screen.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.cart

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.BaseGadgetMvpPresenter
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.OrderItem
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.network.ErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayRemoveItemFromCartRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayUpdateCartItemsRequest
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier
import com.lannoren.appmakerstorenative.utils.ListUtils

class TakeAwayCartPresenter : BaseGadgetMvpPresenter<TakeAwayCartView>(), TakeAwayCartMvpPresenter {

    /**
     * Set only when a fetched order has at least one item; while null, the total calculation and
     * the order update do nothing.
     */
    private var mTakeAwayOrder: TakeAwayOrder? = null
    /**
     * The same list instance that is handed to the adapter, so removals made here change the rows
     * that updateAdapterData and updateAdapterDataAfterRemoval receive.
     */
    private var mCartItems: MutableList<CartAdapter.CartItem>? = null
    /**
     * Cleared once the user proceeds to processing, so a later onPause does not send another
     * background update.
     */
    private var mAutoUpdateCart: Boolean = false
    private var mAllowUnavailable: Boolean = false
    private var mUpdatedCartLogic: Boolean = false

    override fun viewIsReady() {
        mAutoUpdateCart = true
        initSettings()
        fetchCartItems()
    }

    private fun initSettings() {
        val gadgetSettings = gadgetSettings
        if (gadgetSettings != null) {
            mAllowUnavailable = gadgetSettings.isAllowUnavailable
            mUpdatedCartLogic = gadgetSettings.isUpdatedCartLogic
        }
    }

    private fun fetchCartItems() {
        // Progress is stopped by every branch of the listener, including the network-failure
        // branch.
        view?.startProgress()
        view?.singleThreadSpiceManager?.execute(TakeAwayShowCartItemsRequest(gadgetId), object : ErrorRequestListener<TakeAwayOrder> {

            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                view?.showError(errorResponse.error.message)
                view?.stopProgress(true)
            }

            override fun onRequestSuccess(result: TakeAwayOrder?) {
                if (isViewAttached()) {
                    // The server copy is written to local storage before any rows are built, and
                    // only while a view is attached.
                    CartController.updateCart(result, view?.realmInstance, gadgetId)
                    processCartResponse(result)
                }
            }

            override fun onNoNetwork() {
                view?.stopProgress(true)
                view?.showError(R.string.error_no_connection)
            }
        })
    }

    private fun processCartResponse(takeAwayOrder: TakeAwayOrder?) {
        // A null order or one with no items ends the progress with true, the same call used when
        // the fetched cart is empty.
        if (takeAwayOrder != null && !ListUtils.isEmpty(takeAwayOrder.items)) {
            mTakeAwayOrder = takeAwayOrder

            val items = convertOrderToCartItems(takeAwayOrder).toMutableList()

            mCartItems = items

            val callback = object : CartAdapter.CartCallback {
                override fun onRemoveAllUnavailable() {
                    this@TakeAwayCartPresenter.removeAllUnavailable()
                }

                override fun onCartItemRemoved(cartItem: CartAdapter.CartItem) {
                    removeCartItemFromAdapter(cartItem)

                    removeItem(cartItem)

                    if (!isUnavailableProductsInCart()) {
                        removeHeaders()
                    }
                }

                // A product row is removed together with every row that shares its order item id,
                // which covers its sub-product rows. Each position is reported relative to the
                // list as it is after earlier removals: matches at 2, 3 and 4 are all reported as
                // position 2.
                private fun removeCartItemFromAdapter(itemToRemove: CartAdapter.CartItem) {
                    val orderItem = itemToRemove.orderItem
                    if (itemToRemove.isProduct && orderItem != null) {
                        val iterator = mCartItems!!.iterator()
                        var index = 0
                        var removed = 0
                        while (iterator.hasNext()) {
                            val im = iterator.next()
                            if (im.getOrderItemId() == orderItem.itemId) {
                                iterator.remove()

                                view?.updateAdapterDataAfterRemoval(mCartItems!!, index - removed)
                                removed++
                            }
                            index++
                        }
                    } else {
                        val index = mCartItems!!.indexOf(itemToRemove)

                        mCartItems!!.remove(itemToRemove)

                        view?.updateAdapterDataAfterRemoval(mCartItems!!, index)
                    }
                }

                // Drops both header row types, 3 and 4, and refreshes the adapter only if at least
                // one header was found.
                private fun removeHeaders() {
                    var needUpdate = false
                    val iterator = mCartItems!!.iterator()
                    while (iterator.hasNext()) {
                        val it = iterator.next()
                        if (it.type == 3 || it.type == 4) {
                            iterator.remove()
                            needUpdate = true
                        }
                    }

                    if (needUpdate) {
                        view?.updateAdapterData(mCartItems!!)
                    }
                }

                override fun recalculate() {
                    calcAndSetTotal()
                }

            }
            view?.initAdapter(items, callback)
            calcAndSetTotal()

            view?.stopProgress(items.isEmpty())
        } else {
            view?.stopProgress(true)
        }
    }

    /**
     * In the split layout, unavailable rows come first under a type 4 header, then available rows
     * under a type 3 header. With 2 unavailable and 3 available products, the rows are header, 2
     * products, header, 3 products. With no unavailable items, the plain available rows are
     * returned with no headers.
     */
    private fun convertOrderToCartItems(takeAwayOrder: TakeAwayOrder): List<CartAdapter.CartItem> {
        return if (mUpdatedCartLogic && CustomAppVerifier.isWeGou()) {
            val availableItems = getFilteredOrders(takeAwayOrder.items, true)
            val unAvailableItems = getFilteredOrders(takeAwayOrder.items, false)

            if (unAvailableItems.isEmpty()) {
                availableItems
            } else {
                // The two extra slots hold the header rows.
                val items = ArrayList<CartAdapter.CartItem>(availableItems.size + unAvailableItems.size + 2)

                items.add(CartAdapter.CartItem(4, null, null, 0, false))
                items.addAll(unAvailableItems)

                if (!availableItems.isEmpty()) {
                    items.add(CartAdapter.CartItem(3, null, null, 0, false))
                    items.addAll(availableItems)
                }
                items
            }
        } else {
            getAllOrdersWithTrimmedQuantity(takeAwayOrder.items)
        }
    }

    /**
     * Each matching item yields a type 1 row, then one type 2 row per sub-product. Every row
     * carries the parent's item id, which removal later uses to find a product's rows or a
     * sub-product's parent.
     */
    private fun getFilteredOrders(orderItems: List<OrderItem>, avalible: Boolean): List<CartAdapter.CartItem> {
        val items = ArrayList<CartAdapter.CartItem>()

        orderItems.filter { it.available == avalible }.forEach { item ->

            val categoryId = item.product?.addedWidgetId
            items.add(CartAdapter.CartItem(1, item, categoryId, item.itemId, avalible))

            item.subProducts?.forEach {
                items.add(CartAdapter.CartItem(2, it, categoryId, item.itemId, avalible))
            }
        }

        return items
    }

    /**
     * Changes the order's own item list: unavailable products and products whose max available
     * quantity is 0 are dropped there and a server removal is sent for each. Items whose product
     * is null are kept as rows without any check.
     */
    private fun getAllOrdersWithTrimmedQuantity(orderItems: MutableList<OrderItem>): MutableList<CartAdapter.CartItem> {
        val items = ArrayList<CartAdapter.CartItem>()

        val tmpList = orderItems.iterator()
        while (tmpList.hasNext()) {
            val item = tmpList.next()
            val isAvailable = item.available
            val categoryId = item.product?.addedWidgetId
            if (item.product != null) {
                if (!isAvailable) {
                    startRemoveRequest(item)
                    tmpList.remove()
                    continue
                }

                val product = item.product
                if (!product!!.isQuantityNotLimited) {
                    val maxAvailableQuantity = product.maxAvailableQuantity
                    if (maxAvailableQuantity == 0) {
                        startRemoveRequest(item)
                        tmpList.remove()
                        continue
                    } else if (maxAvailableQuantity < Integer.MAX_VALUE && item.quantity > maxAvailableQuantity) {
                        item.quantity = maxAvailableQuantity
                    }
                }
            }

            items.add(CartAdapter.CartItem(1, item, categoryId, item.itemId, isAvailable))

            if (item.subProducts != null) {
                for (subItem in item.subProducts!!) {
                    items.add(CartAdapter.CartItem(2, subItem, categoryId, item.itemId, isAvailable))
                }
            }
        }

        return items
    }

    /**
     * Header rows are built with isAvailable false, so they are removed here too. Their null order
     * item keeps them out of removeItem, so no server call is made for them.
     */
    private fun removeAllUnavailable() {
        val tmpList = mCartItems!!.iterator()

        while (tmpList.hasNext()) {
            val item = tmpList.next()
            if (!item.isAvailable) {
                tmpList.remove()
                if (item.orderItem != null) {
                    removeItem(item)
                }
            }
        }
        view?.updateAdapterData(mCartItems!!)
    }

    /**
     * For a product row, the item leaves the order list and local storage. For a sub-product row,
     * the parent is found by the row's order item id and the sub-product is removed from that
     * parent. Either way a server removal follows.
     */
    private fun removeItem(cartItem: CartAdapter.CartItem) {
        val orderItem = cartItem.orderItem
        if (orderItem != null) {
            val defaultSubItem = cartItem.isProduct
            if (defaultSubItem) {
                if (mTakeAwayOrder != null && mTakeAwayOrder!!.items != null) {
                    mTakeAwayOrder!!.items!!.remove(orderItem)
                }
                CartController.removeProduct(view?.realmInstance, gadgetId, orderItem.product!!)
            } else {
                var parentItem: OrderItem? = null
                if (mTakeAwayOrder != null && mTakeAwayOrder!!.items != null) {
                    for (tmp in mTakeAwayOrder!!.items!!) {
                        if (tmp.itemId == cartItem.orderItemId) {
                            parentItem = tmp
                            break
                        }
                    }

                    parentItem?.subProducts?.remove(orderItem)
                }
            }


            startRemoveRequest(orderItem)
            // When the last product has left the order, progress is stopped with true, the same
            // call used for an empty cart.
            if (defaultSubItem && mTakeAwayOrder != null) {
                val items = mTakeAwayOrder!!.items
                if (items != null && items.isEmpty()) {
                    view?.stopProgress(true)
                }
            }
        }
    }

    /**
     * Fire-and-forget: the local order has already been changed, so success and failure are both
     * ignored.
     */
    private fun startRemoveRequest(item: OrderItem) {
        // The result of the removal is not needed here
        view?.singleThreadSpiceManager?.execute(TakeAwayRemoveItemFromCartRequest(gadgetId, item.itemType, item.itemId), object : RequestListener<Void> {
            override fun onRequestSuccess(result: Void?) {
            }

            override fun onRequestFailure(throwable: Throwable) {
            }
        })
    }

    /**
     * The badge counts only top-level quantities. The price includes sub-products: for example, a
     * 5.0 product times 2 plus one 1.5 sub-product times 2 gives 13.0. The result is written back
     * to local storage on every call.
     */
    private fun calcAndSetTotal() {
        val order = mTakeAwayOrder ?: return
        val items = order.items

        var itemsCounter = 0
        for (item in items) {
            itemsCounter += item.quantity
        }
        view?.setBottomBarBadgeCount(itemsCounter)
        var totalPrice = 0.0
        for (orderItem in order.items) {
            totalPrice += orderItem.price * orderItem.quantity
            if (orderItem.subProducts != null) {
                for (subItem in orderItem.subProducts!!) {
                    totalPrice += subItem.price * subItem.quantity
                }
            }
        }

        var taxSum = 0.0
        val taxPercent = order.taxPercent
        // When tax is included, the tax is taken out of the total: 110 at 10% gives 110·10/110 =
        // 10. Otherwise it is added on top: 100 at 10% gives 10.
        if (taxPercent > 0) {
            taxSum = if (order.taxIsIncluded) {
                (totalPrice * taxPercent / (100 + taxPercent).toDouble())
            } else {
                taxPercent / 100f * totalPrice
            }
            view?.setTaxes(order.taxTitle, taxPercent, taxSum)
        }

        // The total grows only when tax is not included, so 100 at 10% is shown as 110, while an
        // included-tax total stays unchanged.
        if (!order.taxIsIncluded) {
            totalPrice += order.taxPercent / 100f * totalPrice
        }
        view?.setTotalAmount(totalPrice)

        view?.setPricesBlockVisibile(totalPrice > 0)

        CartController.updateCart(order, view?.realmInstance, gadgetId)
    }

    /**
     * When leaving the screen, quantities are saved silently without opening the next screen.
     */
    public override fun onPause() {
        if (mAutoUpdateCart) {
            updateOrder(false)
        }
    }

    private fun showUnavailableProductsRemovalDialog() {
        if (mAllowUnavailable) {
            view?.showUnavailableProductsRemovalDialog()
        } else {
            view?.showError(R.string.alert_need_to_delete_unavailable_products)
        }
    }

    /**
     * The update is skipped if removing unavailable rows left nothing to show.
     */
    override fun onDeleteAndContinuePressed() {
        removeAllUnavailable()
        if (mCartItems!!.isEmpty()) {
            view?.stopProgress(true)
        } else {
            updateOrder(true)
        }
    }

    override fun onContinueWithoutDeletePressed() {
        updateOrder(true)
    }

    /**
     * Does nothing until an order has been fetched. Only the continue path turns off the auto
     * update, shows progress, reports server errors and opens the process-order screen. A
     * background save stops progress quietly on every outcome.
     */
    private fun updateOrder(goToProcessOrder: Boolean) {
        if (mTakeAwayOrder == null) return

        if (goToProcessOrder) {
            mAutoUpdateCart = false
            view?.startProgress()
        }

        val gadgetId = this.gadgetId
        val entity = generateCartEntity()

        view?.singleThreadSpiceManager?.execute(TakeAwayUpdateCartItemsRequest(gadgetId, entity), object : ErrorRequestListener<Void> {
            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                view?.stopProgress(false)
                if (goToProcessOrder) {
                    view?.showError(errorResponse.error.message)
                }
            }

            override fun onRequestSuccess(result: Void?) {
                view?.stopProgress(false)
                if (goToProcessOrder && isViewAttached()) {
                    // Opens with the order as edited locally, not a fresh server copy.
                    view?.openProcessOrderFragment(mTakeAwayOrder!!)
                }
            }

            override fun onNoNetwork() {
                view?.stopProgress(false)
            }
        })
    }

    /**
     * Checks the order's items rather than the adapter rows, so it reflects removals made through
     * removeItem.
     */
    private fun isUnavailableProductsInCart(): Boolean {
        val order = mTakeAwayOrder
        if (order?.items != null && order.items!!.isNotEmpty()) {
            for (takeAwayItem in order.items!!) {
                if (!takeAwayItem.available) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only available items are sent. Products with a size go into the sizes map and the rest into
     * the products map, both keyed by the item id as a string. Each map is created only when its
     * first entry appears, so a category with no entries stays null.
     */
    private fun generateCartEntity(): TakeAwayUpdateCartEntity {
        val takeAwayUpdateCartEntity = TakeAwayUpdateCartEntity()
        val quantitiesEntity = takeAwayUpdateCartEntity.cart
        val order = mTakeAwayOrder!!
        val items = order.items
        for (orderItem in items!!) {
            if (orderItem.available) {
                if (orderItem.size != null) {
                    if (quantitiesEntity.quantities.sizes == null) {
                        quantitiesEntity.quantities.sizes = LinkedHashMap(items.size)
                    }
                    quantitiesEntity.quantities.sizes[orderItem.itemId.toString()] = orderItem.quantity
                } else {
                    if (quantitiesEntity.quantities.products == null) {
                        quantitiesEntity.quantities.products = LinkedHashMap(items.size)
                    }
                    quantitiesEntity.quantities.products[orderItem.itemId.toString()] = orderItem.quantity
                }
                if (orderItem.subProducts != null) {
                    for (subItem in orderItem.subProducts!!) {
                        if (quantitiesEntity.quantities.subProducts == null) {
                            quantitiesEntity.quantities.subProducts = LinkedHashMap()
                        }
                        quantitiesEntity.quantities.subProducts[subItem.itemId.toString()] = subItem.quantity
                    }
                }
            }
        }
        return takeAwayUpdateCartEntity
    }

    /**
     * Unavailable items must be handled first. When they are allowed, a removal dialog appears;
     * when they are not, an error is shown and no update is sent.
     */
    override fun onContinuePressed() {
        if (isUnavailableProductsInCart()) {
            showUnavailableProductsRemovalDialog()
        } else {
            updateOrder(true)
        }
    }

}
