/*
 * Sends a new comment for a newsfeed item to the API and reports each state through one live data
 * stream. addComment posts a progress state first. It then runs the request on an IO thread and
 * posts either success with the created comment or an error. The subscription is added to the base
 * class's composite disposable.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseAndroidViewModel
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedComment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsfeedCommentsViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    private val mApi: LannorenApi = AMSApplication.get(application).apiComponent.api
    /**
     * A single stream carries the states of every request, so observers see only the latest value.
     */
    private var mLiveData = MutableLiveData<ViewModelResult<NewsfeedComment>>()

    fun getLiveData(): LiveData<ViewModelResult<NewsfeedComment>> = mLiveData

    fun addComment(gadgetId: Long, item: NewsfeedItem, description: String) {
        mLiveData.postValue(ViewModelResult.progress())
        // fromCallable defers the blocking API call until subscription on the IO scheduler; the
        // body holds the post id and the comment text.
        val disposable = Single.fromCallable { mApi.createNewsfeedPostComment(
            gadgetId, JsonObject().apply {
                addProperty("post_id", item.id)
                addProperty("description", description)
            }) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mLiveData.postValue(ViewModelResult.success(it))
            }, {
                mLiveData.postValue(ViewModelResult.error(it))
            })
        // The subscription is kept in the base class's composite disposable rather than left
        // untracked.
        addToCompositeDisposable(disposable)
    }
}
