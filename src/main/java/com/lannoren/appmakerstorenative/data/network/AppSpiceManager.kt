/*
 * Runs each BaseRetrofitRequest on a background scheduler and returns its result to a listener on
 * the main thread. start supplies the API that requests read, and shouldStop removes it and
 * cancels pending work.
 */
package com.lannoren.appmakerstorenative.data.network

import android.annotation.SuppressLint

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AppSpiceManager(private val singleThread: Boolean = false) {
    private var api: LannorenApi? = null
    private val compositeDisposable = CompositeDisposable()

    fun <T : Any?> execute(request: BaseRetrofitRequest<out T>, requestListener: ErrorRequestListener<T>?) {
        // Wraps an ErrorRequestListener so it can be used by the RequestListener overload.
        execute(request, requestListener?.let { ProxyRequestListener(it) })
    }

    @SuppressLint("CheckResult")
    fun <T : Any?> execute(request: BaseRetrofitRequest<out T>, requestListener: RequestListener<in T>?) {
        // The API is assigned when execute runs, so it is null before start and after shouldStop.
        request.service = api
        compositeDisposable.add(Single.fromCallable {
            // The wrapper carries a possibly null result, which RxJava does not allow as a Single
            // emission.
            ResponseWrapper<T>().also {
                // actually accessing the network
                it.response = request.loadDataFromNetwork()
            }
        }
        .subscribeOn(if (singleThread) Schedulers.single() else Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            @Suppress("UNCHECKED_CAST")
            requestListener?.onRequestSuccess(it.response as T)
        }, {
            it.printStackTrace()
            requestListener?.onRequestFailure(it)
        }))
    }

    fun shouldStop() {
        api = null
        // clear, unlike dispose, leaves the composite usable after another start.
        compositeDisposable.clear()
    }

    fun start(api: LannorenApi) {
        this.api = api
    }

    private data class ResponseWrapper<T> (
        var response: T? = null
    )
}
