/*
 * Handles a tap on one custom dropdown row. It offers that dropdown's options in a prompt titled
 * with its name, sends the pick to the presenter together with the dropdown, and shows it in the
 * row's text view.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.view.View
import android.widget.TextView
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CustomDropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views.createSelectFeature
import java.util.concurrent.atomic.AtomicReference

internal class TakeAwaySubsDetailsFragmentShowCustomDropdownsInlinedForEachLambda1(
    private val dropdown: CustomDropdown,
    private val valueTv: AtomicReference<TextView?>,
    private val fragment: TakeAwaySubsDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Null options give an empty list, and a null has_free_text counts as false, so free text
        // is allowed only when it is explicitly true.
        val options = dropdown.options ?: emptyList()
        fragment.createSelectFeature(
            options,
            "Select ${dropdown.name}",
            dropdown.has_free_text ?: false, {
            fragment.mPresenter.onCustomDropDownSelected(dropdown, it)
            valueTv.get()?.text = it
        })
    }
}
