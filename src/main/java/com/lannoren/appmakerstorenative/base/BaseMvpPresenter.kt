/*
 * Keeps the attached view and a set of subscriptions; detachView clears the subscriptions first
 * and then drops the view.
 */
package com.lannoren.appmakerstorenative.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseMvpPresenter<V : MvpView> : MvpPresenter<V> {

    /**
     * Null before attachView and after detachView, which is what isViewAttached checks.
     */
    var view: V? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Adds a disposable that is cleared when the view is detached
     */
    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun attachView(mvpView: V) {
        view = mvpView
    }

    override fun detachView() {
        compositeDisposable.clear()
        view = null
    }

    protected fun isViewAttached(): Boolean = view != null

}
