/*
 * Formats one order item as a line of a product summary: the product name, the quantity, and any
 * sub-products in parentheses.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import com.lannoren.appmakerstorenative.data.entity.OrderItem
import com.lannoren.appmakerstorenative.utils.ListUtils

object TakeAwayPaymentFragmentGetProductsListStringClosure : (OrderItem) -> String {
    override fun invoke(orderItem: OrderItem): String {
        return buildString {
            append(orderItem.product.name)
            append(" x")
            append(orderItem.quantity)
            // For example, a product named Pizza with quantity 2 and two toppings gives "Pizza x2
            // (Cheese x1, Ham x2)". Past ten sub-products, joinToString stops and appends "...".
            if (!ListUtils.isEmpty(orderItem.subProducts)) {
                val subProductsString: (OrderItem) -> String = { "${it.subProduct.name} x${it.quantity}" }
                append(" (")
                append(orderItem.subProducts.joinToString(limit = 10, transform = subProductsString))
                append(")")
            }
        }
    }
}
