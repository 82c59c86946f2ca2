/*
 * Handles a dialog button in the take-away order history. If the dialog concerns the cart
 * currently in use, the hosting activity switches to its cart tab. Otherwise a new take-away
 * activity is started for the tied gadget's cart.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.order_history

import android.content.DialogInterface
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.main.BottomBarInteractionListener

class TakeAwayOrderHistoryFragmentCompanionOpenCartClosure(
        private val fragment: TakeAwayBaseFragment,
        private val isTiedToCurrentCart: Boolean,
        private val tiedGadgetId: Long) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (isTiedToCurrentCart) {
            val routableActivity = fragment.activity
            // Only a host activity that implements BottomBarInteractionListener can switch tabs,
            // so for any other host the click does nothing.
            if (routableActivity is BottomBarInteractionListener) {
                routableActivity.openFragmentById(R.id.btnCart)
            }
        } else {
            TakeAwayActivity.startFromCart(fragment.activity!!, tiedGadgetId)
        }
    }
}
