/*
 * Accepts a Template and ignores it, for places where a (Template) -> Unit handler is required.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template

internal object NotificatorMainFragmentInitAdapterEventClosure4 : (Template) -> Unit {
    override fun invoke(template: Template) {
        // do nothing
    }
}
