/*
 * Runs the create, update and remove calls for newsfeed posts off the main thread and reports
 * their state through one LiveData. Each call first posts progress, then runs the API call on the
 * io scheduler, then posts success(true) or the error. Each subscription is added to the composite
 * disposable. Because all three operations share createPostLiveData, an observer cannot tell from
 * a result alone which operation produced it.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseAndroidViewModel
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsfeedCreatePostViewModel(app: Application) : BaseAndroidViewModel(app) {
    private val api: LannorenApi = AMSApplication.get(app).apiComponent.api

    private val mutableCreatePostLiveData = MutableLiveData<ViewModelResult<Boolean>>()
    val createPostLiveData: LiveData<ViewModelResult<Boolean>> = mutableCreatePostLiveData

    /**
     * edit chooses updateNewsfeedPost instead of createNewsfeedPost, with the same gadgetId and
     * body.
     */
    fun createPost(gadgetId: Long, body: JsonObject, edit: Boolean = false) {
        mutableCreatePostLiveData.postValue(ViewModelResult.progress())
        // The ?: true fallback matters because RxJava's fromCallable signals an error when the
        // callable returns null. The API's actual return value is ignored, and success always
        // reports true.
        val disposable = Single.fromCallable {
            (if (edit) api.updateNewsfeedPost(gadgetId, body)
            else api.createNewsfeedPost(gadgetId, body)) ?: true
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            mutableCreatePostLiveData.postValue(ViewModelResult.success(true))
                        },
                        { error ->
                            error.printStackTrace()
                            // Any exception from the API call arrives here, is printed and is
                            // forwarded as a ViewModelResult error.
                            mutableCreatePostLiveData.postValue(ViewModelResult.error(error))
                        }
                )
        addToCompositeDisposable(disposable)
    }

    fun removePost(gadgetId: Long, postId: Long) {
        mutableCreatePostLiveData.postValue(ViewModelResult.progress())
        // This call has no null fallback, unlike createPost. A null return from removeNewsfeedPost
        // would therefore go to the error branch.
        val disposable = Single.fromCallable {
            api.removeNewsfeedPost(gadgetId, postId)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            mutableCreatePostLiveData.postValue(ViewModelResult.success(true))
                        },
                        { error ->
                            error.printStackTrace()
                            mutableCreatePostLiveData.postValue(ViewModelResult.error(error))
                        }
                )
        addToCompositeDisposable(disposable)
    }
}
