/*
 * Wires the three bottom-bar buttons to one listener and keeps exactly the chosen one selected.
 * The choice is saved into the instance-state bundle and restored in onCreate, so it survives
 * recreation. onCreate must run before the other methods' results are saved or restored.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.lannoren.appmakerstorenative.R

/**
 * The take-away shop's bottom bar: products, order history and cart buttons, the cart's badge.
 */
class BottomBarController(private val activity: Activity, private val listener: View.OnClickListener) {

    private val buttons = intArrayOf(R.id.btnProducts, R.id.btnHistory, R.id.btnCart)
    private var selectedId = R.id.btnProducts

    fun onCreate(savedInstanceState: Bundle?) {
        buttons.forEach { activity.findViewById<View>(it).setOnClickListener(listener) }
        // Without saved state, or without the key, Products is selected.
        setSelection(savedInstanceState?.getInt(STATE_SELECTION, R.id.btnProducts) ?: R.id.btnProducts)
    }

    fun setSelection(resId: Int) {
        selectedId = resId
        // An id that is not one of the three buttons leaves every button unselected.
        buttons.forEach { activity.findViewById<View>(it).isSelected = it == resId }
    }

    fun updateBadgeCount(count: Int) {
        val badge = activity.findViewById<TextView>(R.id.tvCartBadge)
        badge.text = count.toString()
        // A count of 0 or below hides the badge, so an empty cart shows no number.
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_SELECTION, selectedId)
    }

    fun setVisible(visible: Boolean) {
        activity.findViewById<View>(R.id.llBottomBar).visibility = if (visible) View.VISIBLE else View.GONE
    }

    // FFG shops take orders: the cart button reads "Order"
    fun applyFFG(applyFFG: Boolean) {
        activity.findViewById<TextView>(R.id.tvCartLabel).setText(if (applyFFG) R.string.take_away_bottom_bar_order else R.string.take_away_bottom_bar_cart)
    }

    companion object {
        private const val STATE_SELECTION = "bottom_bar_selection"
    }
}
