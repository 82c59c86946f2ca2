/*
 * Handles a tap on the collection location row. It lists the product's location names in a
 * selection prompt, passes the chosen name to the presenter, and then writes it into the row's
 * text view.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.view.View
import android.widget.TextView
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views.createSelectFeature
import java.util.concurrent.atomic.AtomicReference

internal class TakeAwaySubsDetailsFragmentShowCollectionLocationsInlinedLinearLayoutLambda1(
    private val fragment: TakeAwaySubsDetailsFragment,
    private val valueTv: AtomicReference<TextView?>,
    private val subsSettings: ProductSubsDetails
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A location with a null name is shown as "No name". A null location list gives an empty
        // prompt instead of failing.
        val items = subsSettings.collection_locations?.map { it.name ?: "No name" } ?: emptyList()

        fragment.createSelectFeature(items, "Select location", false, {
            fragment.mPresenter.onCCollectionLocationSelected(it)
            // The text view is read from the reference only when the choice is made, so a null
            // reference skips the update.
            valueTv.get()?.text = it
        })
    }
}
