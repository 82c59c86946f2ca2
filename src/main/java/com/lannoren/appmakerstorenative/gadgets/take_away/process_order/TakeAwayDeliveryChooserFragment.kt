/*
 * Lets the user choose pick-up or delivery for a take-away order. The gadget's delivery options
 * decide which sections appear, and an empty list shows both. Delivery lists the user's stored
 * locations and offers a dialog form for a new address. Every choice goes through choose(), which
 * pops this fragment off the back stack and then passes an Intent with the type and location to
 * the host activity.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.fragments.DeliveryLocationForm
import com.lannoren.appmakerstorenative.fragments.loadDeliveryLocations
import com.lannoren.appmakerstorenative.fragments.showDeliveryLocations
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment

/**
 * Pick-up (type 1) or delivery (type 2) to one of the user's delivery locations or to a new address, which is
 * stored on the server when the order goes on (id 0). The choice goes to the activity's [DeliveryChooserListener].
 */
class TakeAwayDeliveryChooserFragment : TakeAwayBaseFragment() {

    /**
     * Implemented by the host activity; choose() always passes a non-null Intent.
     */
    interface DeliveryChooserListener {
        fun onDeliveryChosen(intent: Intent?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_take_away_delivery_chooser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Names of the configured options; with no settings this is an empty list.
        val options = gadgetSettings?.deliveryOptions.orEmpty().map { it.name }
        val pickUp = view.findViewById<View>(R.id.tvPickUp)
        // An empty list means no restriction, so pick-up shows then too.
        pickUp.visibility = if (options.isEmpty() || options.contains(PICK_UP)) View.VISIBLE else View.GONE
        // Pick-up carries no location.
        pickUp.setOnClickListener { choose(1, null) }
        if (options.isEmpty() || options.contains(DELIVERY)) {
            view.findViewById<View>(R.id.btnAddLocation).setOnClickListener { showEditLocationDialog() }
            // The loaded locations are listed in llLocations, and tapping one chooses delivery
            // with that location.
            loadDeliveryLocations { showDeliveryLocations(view.findViewById(R.id.llLocations), it) { location -> choose(2, location) } }
        } else {
            // This hides the whole delivery block, including the add-address button.
            view.findViewById<View>(R.id.llDelivery).visibility = View.GONE
        }
    }

    private fun showEditLocationDialog() {
        val form = DeliveryLocationForm(this, null)
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.add_delivery_address)
                .setView(form.view)
                .setNegativeButton(R.string.cancel, TakeAwayDeliveryChooserFragmentShowEditLocationDialogClosure2)
                .setPositiveButton(R.string.ok, null)
                .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (form.validate()) {
                dialog.dismiss()
                // The dialog closes only after the form validates, and the new location is passed
                // on as a delivery choice.
                choose(2, form.location())
            }
        }
    }

    private fun choose(deliveryType: Int, location: DeliveryLocation?) {
        val intent = Intent()
        intent.putExtra(ARG_DELIVERY_TYPE, deliveryType)
        intent.putExtra(ARG_DELIVERY_LOCATION, location)
        // The activity is kept before the pop because the fragment can lose its activity once it
        // is removed.
        val activity = activity
        // Popping reverses the transaction that hid the order form, so that form is shown again
        // before the listener is called.
        fragmentManager?.popBackStackImmediate()
        // When the activity does not implement the listener, the choice is dropped without a
        // message.
        if (activity is DeliveryChooserListener) activity.onDeliveryChosen(intent)
    }

    companion object {
        const val ARG_DELIVERY_TYPE = "arg_delivery_type"
        const val ARG_DELIVERY_LOCATION = "arg_delivery_location"
        private const val PICK_UP = "pick_up"
        private const val DELIVERY = "delivery"

        /**
         * The type is stored here as a String, while choose() sends an Int under the same key. The
         * caller adds "gadget_id" after this returns.
         */
        fun newInstance(deliveryType: String?, deliveryLocation: DeliveryLocation?): TakeAwayDeliveryChooserFragment {
            val args = Bundle()
            args.putString(ARG_DELIVERY_TYPE, deliveryType)
            args.putParcelable(ARG_DELIVERY_LOCATION, deliveryLocation)
            val fragment = TakeAwayDeliveryChooserFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
