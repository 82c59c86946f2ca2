/*
 * Shows one subscription order as a single padded line of text with its id and status, and puts
 * the id in the action bar title too. Callers build it with newInstance, which stores the Order
 * and the gadget id in the arguments. onCreateView reads the Order back from those arguments each
 * time the view is made.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Order
import com.lannoren.appmakerstorenative.view.ActionBarUtils

import org.jetbrains.anko.bundleOf

/** One order of a subscription: its number and status. */
class SubsOrderDetailsFragment : TakeAwayBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val order = arguments?.getParcelable<Order>(ORDER_ARG)
        // With no Order in the arguments, order?.id is null and the title ends in the text "null".
        ActionBarUtils.setTitle(activity, getString(R.string.edit_subs_order_number) + order?.id)
        return TextView(context).apply {
            setPadding(48, 48, 48, 48)
            text = getString(R.string.subs_order_status, order?.id, order?.status)
        }
    }

    companion object {
        private const val ORDER_ARG = "order_arg"

        fun newInstance(order: Order, gadgetId: Long): SubsOrderDetailsFragment =
                SubsOrderDetailsFragment().apply { arguments = bundleOf(ORDER_ARG to order, "gadget_id" to gadgetId) }
    }
}
