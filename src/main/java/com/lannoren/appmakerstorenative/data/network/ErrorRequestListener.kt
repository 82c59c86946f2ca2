/*
 * Receives a request's result, a server error with its status code, or a missing network.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse

interface ErrorRequestListener<T> {
    fun onRequestSuccess(result: T?)
    fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse)
    fun onNoNetwork()
}
