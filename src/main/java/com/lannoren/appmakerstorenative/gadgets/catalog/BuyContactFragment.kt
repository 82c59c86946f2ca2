/*
 * Shows the number of a contact-details order and sets the screen title. newInstance stores the
 * gadget id and the order id in the arguments, and onViewCreated reads the order id back to fill
 * the order line.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.view.ActionBarUtils

/**
 * The order for a candidate's contact details that the platform recorded; the details show once it is paid.
 */
class BuyContactFragment : BaseRealmGadgetFragment() {

    companion object {
        private const val ORDER_ID = "order_id"

        /**
         * A null order id is stored as 0, so the order line then shows 0.
         */
        fun newInstance(gadgetId: Long, orderId: Long?) = BuyContactFragment().apply {
            arguments = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putLong(ORDER_ID, orderId ?: 0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_catalog_buy_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvOrder).text = getString(R.string.catalog_order_number, requireArguments().getLong(ORDER_ID))
    }

    /**
     * The title is set here, once the hosting activity exists, and not while the view is being
     * built.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.buy_contact))
    }
}
