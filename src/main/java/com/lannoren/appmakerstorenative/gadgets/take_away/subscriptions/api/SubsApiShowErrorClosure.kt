/*
 * Shows a short toast with the given message when invoked, or a fixed fallback text if the message
 * is null.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import android.content.Context
import android.widget.Toast

import com.lannoren.appmakerstorenative.AMSApplication

internal class SubsApiShowErrorClosure(private val msg: String?) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        // The toast uses AMSApplication.app, not the ctx argument passed to invoke.
        Toast
            .makeText(AMSApplication.app, msg ?: "Error occured", Toast.LENGTH_SHORT)
            .apply {
                show()
            }
    }
}
