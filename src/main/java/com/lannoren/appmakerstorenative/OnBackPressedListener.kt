/*
 * Declares a single callback, onBackPressed, that answers a back press with a Boolean.
 */
package com.lannoren.appmakerstorenative

interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
