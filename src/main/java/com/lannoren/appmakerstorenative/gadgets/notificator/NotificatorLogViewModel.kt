/*
 * Loads a gadget's notificator logs page by page from the API and exposes them as one LiveData of
 * ViewModelResult, and can send a new log entry for the same gadget. Reading logListLiveData the
 * first time creates the LiveData and starts fetchLogs. fetchLogs posts progress, then builds a
 * paged list whose data source asks the API for numbered pages of ten. The source posts empty or
 * error results itself, and the RxPagedListBuilder subscription posts each non-empty list as
 * success. All Rx subscriptions are passed to addToCompositeDisposable, and Factory supplies the
 * gadget id the constructor needs.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseAndroidViewModel
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorLog
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NotificatorLogViewModel(app: Application, val gadgetId: Long): BaseAndroidViewModel(app) {
    companion object {
        /**
         * Page numbers start at 1, so the first request asks for page 1 and the next full page is
         * key 2.
         */
        const val START_PAGE = 1
        /**
         * Used both as the page size sent to the API and as the full-page test: a page shorter
         * than this ends paging.
         */
        const val DEFAULT_ITEMS_PER_PAGE = 10
    }

    internal val mApi: LannorenApi

    private var mLogListLiveData: MutableLiveData<ViewModelResult<PagedList<NotificatorLog>>>? = null

    /**
     * The first read creates the LiveData and starts loading, and later reads return the same
     * instance, so logs are fetched once per view model.
     */
    val logListLiveData: LiveData<ViewModelResult<PagedList<NotificatorLog>>>
        get() {
            if (mLogListLiveData == null) {
                mLogListLiveData = MutableLiveData()
                fetchLogs()
            }

            return mLogListLiveData!!
        }

    init {
        mApi = AMSApplication.get(app).apiComponent.api
    }

    private fun fetchLogs() {
        // Returns early if the getter has not created the LiveData yet, so results are never
        // posted to a missing holder.
        val logListLiveData = mLogListLiveData ?: return

        logListLiveData.value = ViewModelResult.progress()

        val sourceFactory = object : DataSource.Factory<Int, NotificatorLog>() {
            override fun create(): DataSource<Int, NotificatorLog> {
                return object : PageKeyedDataSource<Int, NotificatorLog>() {

                    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, NotificatorLog>) {
                        // An empty or null first page posts an empty result and skips the
                        // callback, so no success is posted for it.
                        addToCompositeDisposable(Single.fromCallable { getMembers(START_PAGE) }
                                .subscribe({
                                    if (it == null || it.isEmpty()) {
                                        val result: ViewModelResult<PagedList<NotificatorLog>>? = ViewModelResult.empty()
                                        logListLiveData.postValue(result)
                                    } else {
                                        // There is no previous key, and the next key is 2 only if
                                        // page 1 is full: 10 items give key 2, while 7 items give
                                        // null and no further loads.
                                        callback.onResult(it, null, if (it.size < DEFAULT_ITEMS_PER_PAGE) null else START_PAGE + 1)
                                    }
                                }, {
                                    logListLiveData.postValue(ViewModelResult.error(it))
                                    it.printStackTrace()
                                }))
                    }

                    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NotificatorLog>) {

                    }

                    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NotificatorLog>) {
                        // params.key is the page number chosen by the previous load, for example 2
                        // after a full first page.
                        addToCompositeDisposable(Single.fromCallable { getMembers(params.key) }
                                .subscribe({
                                    // The same full-page rule ends paging: a short page returns a
                                    // null next key, so loadAfter is not called again.
                                    callback.onResult(it, if (it.size < DEFAULT_ITEMS_PER_PAGE) null else params.key + 1)
                                }, {
                                    // A failed later page replaces the whole LiveData value with
                                    // an error, not just the missing page.
                                    logListLiveData.postValue(ViewModelResult.error(it))
                                    it.printStackTrace()
                                }))
                    }

                    private fun getMembers(key: Int) =
                            mApi.getAllNotificatorLogs(gadgetId, key, DEFAULT_ITEMS_PER_PAGE)
                }
            }
        }

        // Empty lists are not posted as success here, because loadInitial has already posted the
        // empty result for them.
        addToCompositeDisposable(RxPagedListBuilder(sourceFactory, DEFAULT_ITEMS_PER_PAGE).buildObservable().subscribe {
            if (!it.isEmpty()) logListLiveData.postValue(ViewModelResult.success(it))
        })
    }

    /**
     * Sends a body shaped as message_log with recipient_name and marker to the create endpoint on
     * an IO thread, and both subscribe callbacks do nothing with the outcome.
     */
    fun createLog(name: String? = null, marker: String) {
        addToCompositeDisposable(Single.fromCallable {
            val body = JsonObject().apply {
                    add("message_log", JsonObject().apply {
                        addProperty("recipient_name", name)
                        addProperty("marker", marker)
                    })
                }
            mApi.createNotificatorLog(gadgetId, body)
        }.subscribeOn(Schedulers.io()).subscribe({
        }, {

        }))
    }

    class Factory(val app: Application, val gadgetId: Long): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Refuses any class that NotificatorLogViewModel cannot be assigned to, which makes
            // the unchecked cast below hold.
            if (!modelClass.isAssignableFrom(NotificatorLogViewModel::class.java)) {
                throw IllegalArgumentException("Such class is not supported by factory")
            }

            return NotificatorLogViewModel(app, gadgetId) as T
        }
    }
}
