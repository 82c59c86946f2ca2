package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.DeliveryLocationsRequest
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.view.ThemedEditText

/**
 * Pick-up (type 1) or delivery (type 2) to one of the user's delivery locations or to a new address, which is
 * stored on the server when the order goes on (id 0). The choice goes to the activity's [DeliveryChooserListener].
 */
class TakeAwayDeliveryChooserFragment : TakeAwayBaseFragment() {

    interface DeliveryChooserListener {
        fun onDeliveryChosen(intent: Intent?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_take_away_delivery_chooser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = gadgetSettings?.deliveryOptions.orEmpty().map { it.name }
        val pickUp = view.findViewById<View>(R.id.tvPickUp)
        pickUp.visibility = if (options.isEmpty() || options.contains(PICK_UP)) View.VISIBLE else View.GONE
        pickUp.setOnClickListener { choose(1, null) }
        if (options.isEmpty() || options.contains(DELIVERY)) {
            view.findViewById<View>(R.id.btnAddLocation).setOnClickListener { showEditLocationDialog() }
            loadLocations()
        } else {
            view.findViewById<View>(R.id.llDelivery).visibility = View.GONE
        }
    }

    private fun loadLocations() {
        spiceManager.execute(DeliveryLocationsRequest(), object : BaseErrorRequestListener<DeliveryLocation.DeliveryLocationList?>(activity) {
            override fun onRequestSuccess(result: DeliveryLocation.DeliveryLocationList?) {
                super.onRequestSuccess(result)
                if (isAdded) showLocations(result.orEmpty().sorted())
            }
        })
    }

    private fun showLocations(locations: List<DeliveryLocation>) {
        val list = view!!.findViewById<LinearLayout>(R.id.llLocations)
        list.removeAllViews()
        for (location in locations) {
            val row = layoutInflater.inflate(R.layout.fragment_login_profile_item, list, false)
            row.findViewById<TextView>(R.id.tvTitle).text = location.title ?: location.address
            row.findViewById<TextView>(R.id.tvSubtitle).text = listOfNotNull(location.address, location.zipcode, location.city)
                    .filter { it.isNotBlank() }.joinToString(", ")
            row.setOnClickListener { choose(2, location) }
            list.addView(row)
        }
    }

    private fun showEditLocationDialog() {
        val form = layoutInflater.inflate(R.layout.dialog_delivery_location, null)
        val fields = listOf<ThemedEditText>(form.findViewById(R.id.etTitle), form.findViewById(R.id.etAddress),
                form.findViewById(R.id.etZip), form.findViewById(R.id.etCity), form.findViewById(R.id.etPhone))
        val validator = METMassValidator()
        validator.add(fields[1], METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.add_delivery_address)
                .setView(form)
                .setNegativeButton(R.string.cancel, TakeAwayDeliveryChooserFragmentShowEditLocationDialogClosure2)
                .setPositiveButton(R.string.ok, null)
                .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (validator.validate()) {
                val location = DeliveryLocation(fields[1].text.toString())
                location.setTitle(fields[0].text.toString())
                location.setZipcode(fields[2].text.toString())
                location.setCity(fields[3].text.toString())
                location.setPhone(fields[4].text.toString())
                dialog.dismiss()
                choose(2, location)
            }
        }
    }

    private fun choose(deliveryType: Int, location: DeliveryLocation?) {
        val intent = Intent()
        intent.putExtra(ARG_DELIVERY_TYPE, deliveryType)
        intent.putExtra(ARG_DELIVERY_LOCATION, location)
        val activity = activity
        fragmentManager?.popBackStackImmediate()
        if (activity is DeliveryChooserListener) activity.onDeliveryChosen(intent)
    }

    companion object {
        const val ARG_DELIVERY_TYPE = "arg_delivery_type"
        const val ARG_DELIVERY_LOCATION = "arg_delivery_location"
        private const val PICK_UP = "pick_up"
        private const val DELIVERY = "delivery"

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
