/*
 * Error handler that only prints the stack trace; nothing is posted or shown, so the failure is
 * silent to callers.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import io.reactivex.functions.Consumer

internal object NotificatorViewModelGetAllTemplatesClosure3 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
