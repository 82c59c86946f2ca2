/*
 * Click handler for one row of the replacement-product list. It asks the user to confirm switching
 * to the row's item and, on OK, passes that item's name to the presenter.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.view.View

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

import org.jetbrains.anko.alert

internal class EditSubscriptionFragmentReplacementProductsAdapterViewHolderSetItemClosure2(private val holder: EditSubscriptionFragment.ReplacementProductsAdapter.ViewHolder,
                                               private val item: RealmTakeAwayItem) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = holder.adapter!!.fragment
        // The alert appears only when the fragment still has a context, but the adapter's dismiss
        // callback below runs either way.
        if (null != fragment.context)
            fragment.context!!.alert {
                message = "Change product to: \n ${item.name}?"
                positiveButton(fragment.getString(R.string.ok)) { dialog ->
                    dialog.dismiss()
                    // The presenter gets only the item's name, not the item itself.
                    fragment.presenter?.onNewProductSelected(item?.name!!)
                }
                negativeButton(fragment.getString(R.string.cancel)) { dialog -> dialog.dismiss() }
            }.show()
        // This runs as soon as `show()` returns, before the user answers the alert, so the list
        // closes while the confirmation is still open.
        holder.adapter!!.dismiss?.invoke()
    }
}
