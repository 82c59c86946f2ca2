/*
 * Keeps Realm RealmCart records in step with take-away orders and with single add or remove taps.
 * updateCart and updatePromoCart delete a gadget's carts and rebuild them from the orders inside
 * one transaction. addProduct and removeProduct change one product's count in place. Every public
 * method does nothing, or returns 0, when realm is null.
 */
package com.lannoren.appmakerstorenative.managers

import androidx.collection.LongSparseArray
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import io.realm.Realm
import io.realm.RealmList

object CartController {

    fun updateCart(order: TakeAwayOrder?, realm: Realm?, gadgetId: Long) {
        // A null order leaves the existing cart untouched instead of clearing it.
        order ?: return
        realm?.executeTransaction { realmDb ->
            removeOldProducts(realmDb, gadgetId)
            addProducts(order, realmDb, gadgetId)
        }
    }

    /**
     * Matches carts whose addedWidgetIds list holds a RealmLong whose value equals gadgetId.
     */
    internal fun removeOldProducts(realm: Realm, gadgetId: Long) {
        realm.where(RealmCart::class.java)
                .equalTo("addedWidgetIds.value", gadgetId)
                .findAll().deleteAllFromRealm()
    }

    internal fun addProducts(order: TakeAwayOrder?, realm: Realm, gadgetId: Long) {
        order ?: return
        // An order with no items or null widgets adds nothing, so after the delete the cart is
        // empty.
        order.items?.takeIf { it.isNotEmpty() } ?: return
        order.widgets ?: return

        // Keyed by product id, so repeated lines for the same product merge into one record.
        val cartItems = LongSparseArray<RealmCart>()

        order.items.forEach {
            val product = it.product ?: return@forEach
            val quantity = it.quantity
            val maxAvailableQuantity: Int

            // Unavailable or unlimited items keep their ordered quantity. Otherwise stock caps it:
            // stock 4 and quantity 6 give 4, and stock 0 drops the item.
            if (!it.available || product.isQuantityNotLimited) {
                maxAvailableQuantity = quantity
            } else {
                if (product.maxAvailableQuantity == 0)
                    return@forEach

                maxAvailableQuantity =
                        if (product.maxAvailableQuantity >= Int.MAX_VALUE)
                            quantity
                        else
                            if (quantity > product.maxAvailableQuantity)
                                product.maxAvailableQuantity
                            else
                                quantity
            }

            // Adds to any count already gathered for this product, so lines of 2 and 3 give 5.
            val cartItem = cartItems.get(product.id)?.run {
                this.count + maxAvailableQuantity
            } ?: maxAvailableQuantity

            // Each record links to all widget ids of the order rather than to gadgetId.
            val widgetIds: RealmList<RealmLong> = RealmList<RealmLong>().also {
                order.widgets.forEach { id ->
                    it.add(RealmLong(id))
                }
            }

            cartItems.put(product.id,
                    RealmCart(product.id,
                            widgetIds,
                            cartItem,
                            product.quantityInPack))
            
        }

        for (i in 0 until cartItems.size())
            realm.insertOrUpdate(cartItems.valueAt(i))
    }

    fun updatePromoCart(carts: List<TakeAwayOrder>, realm: Realm?, gadgetId: Long) {
        // The old carts are removed once, before any order is added, so one order's products don't
        // wipe out another's.
        realm?.executeTransaction { realmDb ->
            removeOldProducts(realmDb, gadgetId)

            carts.forEach { cart ->
                addProducts(cart, realmDb, gadgetId)
            }

        }
    }

    fun getTotalCount(realm: Realm?, gadgetId: Long): Int {
        var count = 0

        realm?.let {
            count = it.where(RealmCart::class.java)
                    .equalTo("addedWidgetIds.value", gadgetId)
                    .sum("count")
                    .toInt()
        }

        return count
    }

    fun getTotalProductCount(realm: Realm?, gadgetId: Long, productId: Long): Int {
        var count = 0

        realm?.let {
            count = it.where(RealmCart::class.java)
                    .equalTo("productId", productId)
                    .sum("count")
                    .toInt()
        }

        return count
    }


    fun removeProduct(realm: Realm?, gadgetId: Long, product: RealmTakeAwayItem) {
        realm?.executeTransaction {
            val productId = product.id

            val existCart = it.where(RealmCart::class.java)
                    .equalTo("productId", productId)
                    .findFirst()

            // The record is kept with a count of 0 rather than deleted.
            existCart?.run { count = 0 }
        }
    }

    fun addProduct(realm: Realm?, gadgetId: Long, product: RealmTakeAwayItem, add: Boolean) {
        realm?.executeTransaction {
            val productId = product.id
            val quantityInPack = product.quantityInPack
            // A null baseQty counts as 1.
            val baseQty = product.baseQty ?: 1

            val existCart = it.where(RealmCart::class.java)
                    .equalTo("productId", productId)
                    .findFirst()

            // If there is no record, a removal does nothing and an add creates one with baseQty,
            // linked only to gadgetId.
            if (existCart == null) {
                if (add) {
                    val widgetIds: RealmList<RealmLong> = RealmList<RealmLong>().also {
                        it.add(RealmLong(gadgetId))
                    }

                    it.insertOrUpdate(
                            RealmCart(productId,
                                    widgetIds,
                                    baseQty,
                                    quantityInPack))
                }
            } else {
                existCart.setQuantityInPack(quantityInPack)

                val count = existCart.count
                if (add) {
                    // From 0 the count jumps to baseQty and then grows by one, so with baseQty 3
                    // it goes 0, 3, 4. A negative count is left unchanged.
                    if (count == 0) {
                        existCart.count = baseQty
                    } else if (count > 0) {
                        existCart.count = count + 1
                    }

                } else {
                    // A removal at or below baseQty empties the entry: with baseQty 3 it goes 4,
                    // 3, 0.
                    if (count <= baseQty) {
                        existCart.count = 0
                    } else {
                        existCart.count = count - 1
                    }
                }
            }
        }
    }
}
