/*
 * Dialog click listener, kept as a single shared object, that does nothing when a button is
 * pressed.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.content.DialogInterface

internal object LoginSignUpFragmentRemoveAvatarClosure : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
