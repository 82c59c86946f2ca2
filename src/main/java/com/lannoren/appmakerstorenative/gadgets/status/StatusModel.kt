/*
 * Wraps the gadget's three status API calls in RxJava Singles: reading the current status, listing
 * all statuses and selecting one. Each call runs lazily on the IO scheduler when subscribed and
 * delivers its result on the Android main thread, so callers can update views directly.
 */
package com.lannoren.appmakerstorenative.gadgets.status

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.gadgets.status.model.CurrentStatus
import com.lannoren.appmakerstorenative.gadgets.status.model.Status
import com.lannoren.appmakerstorenative.gadgets.status.model.StatusListResponse

import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StatusModel {

    fun getCurrentStatus(gadgetId: Long): Single<CurrentStatus> {
        return Single.fromCallable { AMSApplication.app.apiComponent.api.getCurrentStatus(gadgetId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAllStatuses(gadgetId: Long): Single<StatusListResponse> {
        return Single.fromCallable { AMSApplication.app.apiComponent.api.getAllStatuses(gadgetId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setSelectedStatuses(gadgetId: Long, status: Status): Single<Any> {
        return Single.fromCallable {
            val api = AMSApplication.app.apiComponent.api
            val json = JsonObject()
            // The request body is a JSON object holding only the chosen status id, e.g.
            // {"status_id": 3} for a status whose id is 3.
            json.addProperty("status_id", status.id)
            api.setSelectedStatus(gadgetId, json)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
