/*
 * Reports whether a gadget key counts as finished: any key that is not in the fixed list of five
 * keys below, compared by exact, case-sensitive match, is finished.
 */
package com.lannoren.appmakerstorenative.gadgets

object NotIncludedGadget {

    private val NOT_FINISHED_GADGET_KEYS = arrayOf(
            "stock_market",
            "products",
            "fblike",
            "admob",
            "share")

    fun isFinished(key: String): Boolean {
        return !(NOT_FINISHED_GADGET_KEYS.contains(key))
    }
}
