package com.lannoren.appmakerstorenative.data.network

abstract class BaseRetrofitRequest<T> {

    /**
     * A lower value means a higher priority: PRIORITY_HIGH is 0 and PRIORITY_LOW is 100.
     */
    open var priority: Int = PRIORITY_NORMAL
    /**
     * Set by AppSpiceManager just before loading. It is null when the manager has not been
     * started.
     */
    var service: LannorenApi? = null

    /**
     * http request with retrofit.
     * actual request implementation
     * @return [T] type of response
     */
    @Throws(Exception::class)
    abstract fun loadDataFromNetwork(): T?

    companion object {
        const val PRIORITY_HIGH = 0
        const val PRIORITY_NORMAL = 50
        const val PRIORITY_LOW = 100
    }
}
