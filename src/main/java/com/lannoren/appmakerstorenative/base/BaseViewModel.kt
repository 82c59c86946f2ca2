/*
 * View model base without application access that gathers RxJava subscriptions through the
 * addToCompositeDisposable extension and clears them in onCleared.
 */
package com.lannoren.appmakerstorenative.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/*MVVM*/
open class BaseViewModel : ViewModel() {

    private val mCompositeDisposable = CompositeDisposable()

    fun Disposable.addToCompositeDisposable() = apply { mCompositeDisposable.add(this) }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.clear()
    }
}
