/*
 * Supplies a paged list of gadget members or followings to the UI as a LiveData of progress,
 * empty, error or success results, and lets the user search that list and toggle following a
 * member. The first getLiveData call creates the LiveData and starts an unfiltered load. Each
 * later search query, after debouncing, builds a new paged source that posts into that same
 * LiveData. Pages are numbered from START_PAGE and fetched from the API, with a search or list
 * endpoint chosen by query and memberType. Every Rx subscription is registered with
 * addToCompositeDisposable.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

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
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedFollowing
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class NewsfeedFollowingViewModel(private val app: Application,
                                 val gadgetId: Long, val memberType: MemberType)
    : BaseAndroidViewModel(app) {

    /**
     * Null until getLiveData is first called. fetchMembers posts into it, and the search listener
     * reuses the same instance.
     */
    private var mFeedLiveData: MutableLiveData<ViewModelResult<PagedList<NewsfeedMember>>>? = null

    val mApi: LannorenApi = AMSApplication.get(app).apiComponent.api

    //Current logged user id
    private val mCurrentUserId: Long = RealmUser.getUser()?.id?:0

    /**
     * Receives raw search text from searchMembers, and the init block turns it into fetches.
     */
    private val mSearchSubject = PublishSubject.create<String>()

    /**
     * distinctUntilChanged runs before debounce, so repeating the previous query emits nothing.
     * debounce then keeps only the last query after 300 ms without input: typing "r", "re", "rex"
     * quickly yields one fetch for "rex". Results are handled on the main thread because
     * fetchMembers sets LiveData.value synchronously.
     */
    init {
        //Listener for search input
        addToCompositeDisposable(
                mSearchSubject
                        .distinctUntilChanged()
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<String> {
                            // Each accepted query replaces the list with one built from a new data
                            // source for that query, and an empty string loads the unfiltered
                            // list.
                            fetchMembers(mFeedLiveData!!, it)
                        }) {
                            it.printStackTrace()
                        })
    }

    fun getLiveData(): LiveData<ViewModelResult<PagedList<NewsfeedMember>>> {
        // The LiveData is created once, so only the first call starts the unfiltered fetch and
        // later calls return the existing list.
        if (mFeedLiveData == null) {
            mFeedLiveData = MutableLiveData<ViewModelResult<PagedList<NewsfeedMember>>>()
            fetchMembers(mFeedLiveData!!)
        }

        return mFeedLiveData!!
    }

    /**
     * Runs the request on the io scheduler and discards the response. The feed is not reloaded
     * here.
     */
    fun toggleFollow(item: NewsfeedMember) {
        addToCompositeDisposable(
                Single.fromCallable {
                    mApi.toggleFollow(gadgetId,
                            NewsfeedFollowing(null, item.id, mCurrentUserId))
                }
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, {
                            it.printStackTrace()
                        }))
    }

    fun searchMembers(query: String) {
        mSearchSubject.onNext(query)
    }

    /**
     * Sets value directly, so it runs on the main thread. The data source callbacks below use
     * postValue instead.
     */
    private fun fetchMembers(liveData: MutableLiveData<ViewModelResult<PagedList<NewsfeedMember>>>,
                             query: String? = null) {
        liveData.value = ViewModelResult.progress()

        // The factory captures query and liveData, so every data source it creates serves the same
        // query.
        val dataSourceFactory = object : DataSource.Factory<Int, NewsfeedMember>() {

            override fun create(): DataSource<Int, NewsfeedMember> {
                return object : PageKeyedDataSource<Int, NewsfeedMember>() {
                    override fun loadInitial(
                            params: LoadInitialParams<Int>,
                            callback: LoadInitialCallback<Int, NewsfeedMember>) {
                        // With no subscribeOn, the API call runs synchronously on whichever thread
                        // the paging library calls loadInitial from.
                        addToCompositeDisposable(
                                Single.fromCallable { getMembers(START_PAGE) }
                                        .subscribe({ response ->
                                            if (response != null && !response.isEmpty()) {
                                                // A null previous key means paging never goes
                                                // backward, and next key 2 follows START_PAGE 1.
                                                callback.onResult(response, null, 2)
                                            } else {
                                                // The callback is not invoked, so the success post
                                                // below is skipped and this empty state stays
                                                // visible.
                                                liveData.postValue(ViewModelResult.empty())
                                            }
                                        }, {
                                            liveData.postValue(ViewModelResult.error(it))
                                            it.printStackTrace()
                                        }))
                    }

                    override fun loadAfter(params: LoadParams<Int>,
                                           callback: LoadCallback<Int, NewsfeedMember>) {
                        addToCompositeDisposable(
                                Single.fromCallable { getMembers(params.key) }
                                        .subscribe({
                                            // Each page passes key + 1 as the next key, so page 2
                                            // leads to a request for page 3.
                                            callback.onResult(it, params.key + 1)
                                        }, {
                                            liveData.postValue(ViewModelResult.error(it))
                                            it.printStackTrace()
                                        }))
                    }

                    /**
                     * Left empty because no previous key is ever supplied.
                     */
                    override fun loadBefore(params: LoadParams<Int>,
                                            callback: LoadCallback<Int, NewsfeedMember>) {}

                    /**
                     * A non-empty query selects a search call, and memberType FOLLOWINGS selects
                     * the followings variant. For example, query "rex" with FOLLOWINGS calls
                     * searchFollowings(gadgetId, "rex", pageKey, 10), while a null query with
                     * another type calls getAllMembers.
                     */
                    private fun getMembers(pageKey: Int) : List<NewsfeedMember> {
                        val isFollowings = memberType == MemberType.FOLLOWINGS
                        return if (!query.isNullOrEmpty()) {
                            //Make search request if there is not empty query string
                            if (isFollowings) {
                                mApi.searchFollowings(gadgetId, query!!, pageKey, DEFAULT_ITEMS_PER_PAGE)
                            } else {
                                mApi.searchMembers(gadgetId, query!!, pageKey, DEFAULT_ITEMS_PER_PAGE)
                            }
                        } else {
                            //Else usual request
                            if (isFollowings) {
                                mApi.getAllFollowings(gadgetId, pageKey, DEFAULT_ITEMS_PER_PAGE)
                            } else {
                                mApi.getAllMembers(gadgetId, pageKey, DEFAULT_ITEMS_PER_PAGE)
                            }
                        }
                    }
                }
            }
        }

        // The PagedList page size matches the page size sent to the API. Only non-empty lists are
        // posted as success.
        addToCompositeDisposable(
                RxPagedListBuilder<Int, NewsfeedMember>(dataSourceFactory, DEFAULT_ITEMS_PER_PAGE)
                        .buildObservable()
                        .subscribe { if (!it.isEmpty()) liveData.postValue(ViewModelResult.success(it)) }
        )
    }


    /**
     * Passes its arguments to the view model constructor. Any other requested class throws
     * IllegalArgumentException.
     */
    class Factory(val app: Application, val gadgetId: Long, val memberType: MemberType)
        : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(NewsfeedFollowingViewModel::class.java)) {
                return NewsfeedFollowingViewModel(app, gadgetId, memberType) as T
            } else throw IllegalArgumentException("Such class is not supported by factory")
        }
    }

    companion object {
        /**
         * Sent to the API as items per page and used as the PagedList page size.
         */
        const val DEFAULT_ITEMS_PER_PAGE = 10
        const val START_PAGE = 1
    }
}
