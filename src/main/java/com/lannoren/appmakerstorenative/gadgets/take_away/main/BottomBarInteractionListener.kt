/*
 * Opens the shop screen that belongs to a bottom-bar button id.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

interface BottomBarInteractionListener {
    fun openFragmentById(resId: Int)
}
