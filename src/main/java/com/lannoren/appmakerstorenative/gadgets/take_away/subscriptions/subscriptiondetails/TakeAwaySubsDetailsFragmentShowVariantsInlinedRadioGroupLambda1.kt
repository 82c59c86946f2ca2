/*
 * Reacts when a plan's radio button changes state. Once it is checked, it clears every other radio
 * in the list and reports this listener's plan to the presenter, so only one plan stays selected.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.widget.CompoundButton
import android.widget.RadioButton
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails
import org.jetbrains.anko._RadioGroup

internal class TakeAwaySubsDetailsFragmentShowVariantsInlinedRadioGroupLambda1(
    private val plan: Plan,
    private val radioGroup: _RadioGroup,
    private val fragment: TakeAwaySubsDetailsFragment,
    private val subsSettings: ProductSubsDetails,
    private val radios: List<Any?>) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // Manually unselect all other radios
        for (radioAny in radios) {
            // Every entry in radios must be a RadioButton, or this cast throws.
            val radio = radioAny as RadioButton
            // If a cleared radio carries a listener like this one, its callback gets isChecked
            // false and does nothing, so clearing cannot loop back.
            if (radio != buttonView && isChecked) {
                radio.isChecked = false
            }
        }

        if (isChecked) {

            fragment.mPresenter.onPlanSelected(plan)
        }
    }
}
