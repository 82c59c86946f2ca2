/*
 * The four states a ViewModelResult can report: failure, success, loading and no data.
 */
package com.lannoren.appmakerstorenative.base

/*MVVM*/
enum class ViewModelStatus {
    FAIL, SUCCESS, PROGRESS, EMPTY_DATA
}
