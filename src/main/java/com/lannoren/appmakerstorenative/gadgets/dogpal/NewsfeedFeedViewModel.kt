/*
 * Builds a paged newsfeed for one gadget and publishes it through LiveData as ViewModelResult
 * states: progress, success, empty or error. getFeedLiveData creates the LiveData once and starts
 * the first fetch. reloadFeed fetches again into that same LiveData, and does nothing if
 * getFeedLiveData has not run yet. Each fetch builds a PageKeyedDataSource that picks the API call
 * from the PostType. Every Rx subscription is added to the base class composite disposable.
 * toggleLike sends a like-toggle request on the io scheduler.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseAndroidViewModel
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsfeedFeedViewModel(application: Application) : BaseAndroidViewModel(application) {
    private var mFeedLiveData: MutableLiveData<ViewModelResult<PagedList<NewsfeedItem>>>? = null
    internal val mApi: LannorenApi

    init {
        mApi = AMSApplication[application].apiComponent.api
    }

    /**
     * Only the first call starts loading. Later calls return the same instance whatever gadgetId
     * or postType they pass, so switching feeds needs reloadFeed.
     */
    fun getFeedLiveData(gadgetId: Long, postType: PostType): LiveData<ViewModelResult<PagedList<NewsfeedItem>>> {
        if (mFeedLiveData == null) {
            mFeedLiveData = MutableLiveData()
            fetchFeed(gadgetId, postType)
        }
        return mFeedLiveData!!
    }

    fun reloadFeed(gadgetId: Long, postType: PostType) {
        fetchFeed(gadgetId, postType)
    }

    /**
     * When mFeedLiveData is still null, the let block is skipped and nothing is fetched.
     */
    private fun fetchFeed(gadgetId: Long, postType: PostType) {
        mFeedLiveData?.let { data ->
            data.value = ViewModelResult.progress()
            val factory = object : DataSource.Factory<Int, NewsfeedItem>() {
                override fun create(): PageKeyedDataSource<Int, NewsfeedItem> {
                    return object : PageKeyedDataSource<Int, NewsfeedItem>() {
                        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, NewsfeedItem>) {
                            // No scheduler is set, so fetchPage runs synchronously on the thread
                            // that calls loadInitial.
                            val disposable = Single.fromCallable { fetchPage(START_PAGE) }
                                .subscribe({ result ->
                                    if (result != null && !result.isEmpty()) {
                                        // Example: page 1 with 10 items gives next key 2. With 7
                                        // items the key is null and paging stops.
                                        val nextPage = if (result.size < DEFAULT_ITEMS_PER_PAGE) null else START_PAGE + 1
                                        callback.onResult(result, null, nextPage)
                                    } else {
                                        // A null or empty first page posts the empty state without
                                        // calling the callback.
                                        data.postValue(ViewModelResult.empty())
                                    }
                                }, { throwable ->
                                    data.postValue(ViewModelResult.error(throwable))
                                    throwable.printStackTrace()
                                })
                            addToCompositeDisposable(disposable)
                        }

                        /**
                         * Paging begins at START_PAGE with a null previous key, so there is
                         * nothing to load before it.
                         */
                        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NewsfeedItem>) {
                        }

                        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NewsfeedItem>) {
                            // params.key is the next key chosen by the previous load, for example
                            // 2 after the first page.
                            val disposable = Single.fromCallable { fetchPage(params.key) }
                                .subscribe({ result ->
                                    val nextPageKey = if (result.size < DEFAULT_ITEMS_PER_PAGE) null else params.key + 1
                                    callback.onResult(result, nextPageKey)
                                }, { throwable ->
                                    data.postValue(ViewModelResult.error(throwable))
                                    throwable.printStackTrace()
                                })
                            addToCompositeDisposable(disposable)
                        }

                        /**
                         * All three endpoints get the same page size. The when returns a value, so
                         * it must cover each PostType.
                         */
                        private fun fetchPage(startPage: Int): List<NewsfeedItem> = when (postType) {
                            PostType.MY_POSTS          -> mApi.getMyNewsfeedItems(gadgetId, startPage, DEFAULT_ITEMS_PER_PAGE)
                            PostType.ALL_POSTS         -> mApi.getNewsfeedItems(gadgetId, startPage, DEFAULT_ITEMS_PER_PAGE)
                            PostType.FOLLOW_POSTS      -> mApi.getNewsfeedFollowerItems(gadgetId, startPage, DEFAULT_ITEMS_PER_PAGE)
                        }
                    }
                }
            }
            // Only non-empty lists are posted as success. An empty list leaves the earlier
            // progress or empty state in place.
            val disposable = RxPagedListBuilder(factory, DEFAULT_ITEMS_PER_PAGE).buildObservable().subscribe { result ->
                if (result.isNotEmpty()) {
                    data.postValue(ViewModelResult.success(result))
                }
            }
            addToCompositeDisposable(disposable)
        }
    }

    /**
     * The server response is discarded and errors are only printed. This call does not change the
     * item's local likes.
     */
    fun toggleLike(gadgetId: Long, item: NewsfeedItem) {
        val disposable = Single.fromCallable {
            // The request body is {"post_id": item.id}.
            val body = JsonObject()
            body.addProperty("post_id", item.id)
            mApi.toggleNewsfeedPostLike(gadgetId, body)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { throwable ->
                throwable.printStackTrace()
            })
        addToCompositeDisposable(disposable)
    }

    companion object {
        /**
         * Page numbers start at 1.
         */
        const val START_PAGE = 1
        const val DEFAULT_ITEMS_PER_PAGE = 10
    }
}
