/*
 * The presenter contract for the take-away activity, with a hook that onCreate calls once the main
 * fragment loads.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.activity

import com.lannoren.appmakerstorenative.base.MvpPresenter

interface TakeAwayActivityMvpPresenter : MvpPresenter<TakeAwayActivityView> {
    fun onMainFragmentLoaded()
}
