/*
 * Base view model with application access that collects RxJava subscriptions and clears them all
 * when the view model is cleared.
 */
package com.lannoren.appmakerstorenative.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/*MVVM*/
open class BaseAndroidViewModel constructor(application: Application) : AndroidViewModel(application) {

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Returns the same Disposable, so it can close a subscription chain; it feeds the same
     * container as addToCompositeDisposable(d).
     */
    fun Disposable.addToCompositeDisposable() = apply { mCompositeDisposable.add(this) }

    protected fun addToCompositeDisposable(d: Disposable) {
        mCompositeDisposable.add(d)
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.clear()
    }
}
