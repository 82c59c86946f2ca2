/*
 * Cart user actions and pause, forwarded from the fragment to its presenter.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.cart

import com.lannoren.appmakerstorenative.base.MvpPresenter

interface TakeAwayCartMvpPresenter : MvpPresenter<TakeAwayCartView> {
    fun onPause()
    fun onDeleteAndContinuePressed()
    fun onContinueWithoutDeletePressed()
    fun onContinuePressed()
}
