/*
 * Makes a progress dialog unclosable by the back key or by touches outside it.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.app.ProgressDialog

internal object LoginEditProfileValidateAndPostClosure : (ProgressDialog) -> Unit {
    override fun invoke(dialog: ProgressDialog) = dialog.run {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
