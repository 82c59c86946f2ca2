package com.lannoren.appmakerstorenative.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.network.request.CreateDeliveryLocationRequest
import com.lannoren.appmakerstorenative.data.network.request.DeliveryLocationsRequest
import com.lannoren.appmakerstorenative.data.network.request.RemoveDeliveryLocationRequest
import com.lannoren.appmakerstorenative.data.network.request.UpdateDeliveryLocationRequest
import com.lannoren.appmakerstorenative.fragments.login.LoginUpdateUserInfo
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.ThemedEditText
import kotlinx.android.synthetic.main.fragment_my_delivery_locations.*

/**
 * The delivery addresses the server keeps for the signed-in user: a tap edits or removes one, the button adds one.
 */
class MyDeliveryLocationsFragment : BaseAppFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_delivery_locations, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnAddLocation.setOnClickListener { showEditLocationDialog(null) }
        loadLocations()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.my_delivery_addresses))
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
        llLocations.removeAllViews()
        for (location in locations) {
            val row = layoutInflater.inflate(R.layout.fragment_login_profile_item, llLocations, false)
            row.findViewById<TextView>(R.id.tvTitle).text = location.title ?: location.address
            row.findViewById<TextView>(R.id.tvSubtitle).text = listOfNotNull(location.address, location.zipcode, location.city)
                .filter { it.isNotBlank() }.joinToString(", ")
            row.setOnClickListener { showEditLocationDialog(location) }
            llLocations.addView(row)
        }
        tvNoLocations.visibility = if (locations.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showEditLocationDialog(location: DeliveryLocation?) {
        val form = layoutInflater.inflate(R.layout.dialog_delivery_location, null)
        val fields = listOf<ThemedEditText>(form.findViewById(R.id.etTitle), form.findViewById(R.id.etAddress),
            form.findViewById(R.id.etZip), form.findViewById(R.id.etCity), form.findViewById(R.id.etPhone))
        if (location != null) {
            listOf(location.title, location.address, location.zipcode, location.city, location.phone)
                .forEachIndexed { i, value -> fields[i].setText(value) }
        }
        val validator = METMassValidator()
        validator.add(fields[1], METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))

        val builder = AlertDialog.Builder(requireContext())
            .setTitle(if (location == null) R.string.add_delivery_address else R.string.edit_delivery_address)
            .setView(form)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.save, null)
        if (location != null) {
            builder.setNeutralButton(R.string.remove) { _, _ -> execute(RemoveDeliveryLocationRequest(location.id)) }
        }
        val dialog = builder.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (validator.validate()) {
                val edited = DeliveryLocation(fields[1].text.toString())
                edited.setTitle(fields[0].text.toString())
                edited.setZipcode(fields[2].text.toString())
                edited.setCity(fields[3].text.toString())
                edited.setPhone(fields[4].text.toString())
                execute(if (location == null) CreateDeliveryLocationRequest(edited) else UpdateDeliveryLocationRequest(edited, location.id))
                dialog.dismiss()
            }
        }
    }

    /** Sends a change, then shows the list and the user (its locations count) as the server has them. */
    private fun execute(request: BaseRetrofitRequest<DeliveryLocation>) {
        spiceManager.execute(request, object : BaseErrorRequestListener<DeliveryLocation?>(activity) {
            override fun onRequestSuccess(result: DeliveryLocation?) {
                super.onRequestSuccess(result)
                if (!isAdded) return
                loadLocations()
                LoginUpdateUserInfo.updateUserFromServer(spiceManager)
            }
        })
    }

    companion object {
        fun newInstance(): MyDeliveryLocationsFragment = MyDeliveryLocationsFragment()
    }
}
