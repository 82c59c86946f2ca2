/*
 * Callback contract for a request: either a failure throwable or a nullable result.
 */
package com.lannoren.appmakerstorenative.data.network

interface RequestListener<T> {

    fun onRequestFailure(throwable: Throwable)

    fun onRequestSuccess(result: T?)
}
