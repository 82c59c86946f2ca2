/*
 * Lifecycle contract for presenters; BaseMvpPresenter implements attachView and detachView.
 */
package com.lannoren.appmakerstorenative.base

interface MvpPresenter<V : MvpView> {

    fun attachView(mvpView: V)
    fun viewIsReady()
    fun detachView()

}
