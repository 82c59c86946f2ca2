/*
 * Wraps one state of a view model operation: a status, plus a Throwable for FAIL or a value for
 * SUCCESS, built through the companion factories.
 */
package com.lannoren.appmakerstorenative.base

import com.lannoren.appmakerstorenative.base.ViewModelStatus.EMPTY_DATA
import com.lannoren.appmakerstorenative.base.ViewModelStatus.FAIL
import com.lannoren.appmakerstorenative.base.ViewModelStatus.PROGRESS
import com.lannoren.appmakerstorenative.base.ViewModelStatus.SUCCESS

/*MVVM*/
open class ViewModelResult<T>(val status: ViewModelStatus, val throwable: Throwable? = null, val result: T? = null) {

    companion object {

        fun <T> error(t: Throwable) = ViewModelResult<T>(FAIL, t)

        /**
         * The type follows from result, so no explicit type argument is needed here, unlike the
         * other factories.
         */
        fun <T> success(result: T) = ViewModelResult(SUCCESS, null, result)

        /**
         * Progress and empty carry neither error nor result.
         */
        fun <T> progress() = ViewModelResult<T>(PROGRESS)

        fun <T> empty() = ViewModelResult<T>(EMPTY_DATA)
    }
}
