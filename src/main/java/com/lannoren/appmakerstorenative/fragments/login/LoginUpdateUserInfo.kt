/*
 * Builds a LoginShowProfileRequest and runs it through the given AppSpiceManager with a listener
 * typed for a nullable RealmUser. When no manager is passed, the safe call skips execution
 * entirely and no request is made.
 */
package com.lannoren.appmakerstorenative.fragments.login

import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.LoginShowProfileRequest
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser

object LoginUpdateUserInfo {

    fun updateUserFromServer(spiceManager: AppSpiceManager?) {
        val request = LoginShowProfileRequest()
        spiceManager?.execute(request, object : RequestListener<RealmUser?> {
            override fun onRequestFailure(throwable: Throwable) {
            }

            override fun onRequestSuccess(result: RealmUser?) {
            }
        })
    }
}
