/*
 * What a gadget screen supplies to its presenter: network access, the ids of the gadget and its
 * parent, a Realm that may be absent, and progress and error display.
 */
package com.lannoren.appmakerstorenative.base

import androidx.annotation.StringRes
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import io.realm.Realm

interface GadgetMvpView : MvpView {

    val spiceManager: AppSpiceManager

    val gadgetId: Long
    val parentId: Long
    val realmInstance: Realm?

    fun startProgress()
    fun stopProgress(isEmptyData: Boolean)
    /**
     * Show error message
     */
    fun showError(error: String)
    fun showError(@StringRes error: Int)

}
