/*
 * Adapts raw request callbacks to an ErrorRequestListener by sorting failures into three cases.
 * Retrofit network errors go to onNoNetwork. Other Retrofit errors go to onRequestFailure with the
 * HTTP status and a parsed ErrorResponse. Any other throwable gives status 0 and its localized
 * message. A null listener turns both callbacks into no-ops.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse

import retrofit.RetrofitError

class ProxyRequestListener<T> constructor(private val listener: ErrorRequestListener<T>?) : RequestListener<T> {

    override fun onRequestFailure(throwable: Throwable) {
        if (listener != null) {
            try {
                if (throwable is RetrofitError) {
                    if (throwable.kind === RetrofitError.Kind.NETWORK) {
                        listener.onNoNetwork()
                    } else {
                        val errorResponse = ErrorResponse.getFromRetrofitError(throwable)

                        val response = throwable.response
                        val status = response.status
                        listener.onRequestFailure(status, errorResponse)
                    }
                } else {
                    listener.onRequestFailure(0, ErrorResponse(throwable.localizedMessage))
                }
            } catch (e: NullPointerException) {
                listener.onRequestFailure(0, ErrorResponse(throwable.localizedMessage))
            }

        }
    }

    override fun onRequestSuccess(result: T?) {
        listener?.onRequestSuccess(result)
    }

}
