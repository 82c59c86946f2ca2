/*
 * Lets a tap on any view this listener is attached to check the given radio button.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.view.View
import android.widget.RadioButton

internal class TakeAwaySubsDetailsFragmentShowVariantsClosure2x1x1x2(
    private val radioButton: RadioButton) : View.OnClickListener {

    override fun onClick(v: View?) {
        radioButton.isChecked = true
    }
}
