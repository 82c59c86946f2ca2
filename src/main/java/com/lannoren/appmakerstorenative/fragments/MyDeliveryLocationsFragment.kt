/*
 * Lists, adds, edits and removes the signed-in user's delivery locations, each change going to the
 * server and the list then being reloaded. `loadDeliveryLocations` fetches and sorts the list, and
 * `showDeliveryLocations` turns it into tappable rows. A tap or the add button opens a dialog
 * built around a `DeliveryLocationForm`. Saving sends a create or update request, and the remove
 * button sends a remove request. Every successful change reloads the rows and refreshes the user
 * from the server. Results are only applied while the fragment is still added.
 */
package com.lannoren.appmakerstorenative.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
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
        // A null location makes the dialog an add form: add title, no remove button, and a create
        // request on save.
        btnAddLocation.setOnClickListener { showEditLocationDialog(null) }
        loadLocations()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.my_delivery_addresses))
    }

    // Each load rebuilds the whole row list, so calling it after every change never leaves stale
    // or duplicated rows.
    private fun loadLocations() = loadDeliveryLocations { locations ->
        showDeliveryLocations(llLocations, locations) { showEditLocationDialog(it) }
        // An empty result hides every row and shows the empty-list text instead.
        tvNoLocations.visibility = if (locations.isEmpty()) View.VISIBLE else View.GONE
    }

    // The same dialog serves both adding and editing, and the form's fields are prefilled only
    // when a location is given.
    private fun showEditLocationDialog(location: DeliveryLocation?) {
        val form = DeliveryLocationForm(this, location)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(if (location == null) R.string.add_delivery_address else R.string.edit_delivery_address)
            .setView(form.view)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.save, null)
        // Only an existing location can be removed. The remove button uses the dialog's default
        // click, so it closes the dialog and sends the request without running the form's
        // validation.
        if (location != null) {
            builder.setNeutralButton(R.string.remove) { _, _ -> execute(RemoveDeliveryLocationRequest(location.id)) }
        }
        // The save listener is attached to the button only after `show()`, because the button
        // exists only then. Replacing its click handler keeps the dialog open when validation
        // fails, where the null listener set in the builder would have closed it.
        val dialog = builder.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (form.validate()) {
                val edited = form.location()
                // The update request carries the original location's id, because the edited copy
                // from the form is built without one.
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
                // The response can arrive after the user has left the screen; touching the views
                // or `requireContext` then would fail.
                if (!isAdded) return
                loadLocations()
                // The user is refreshed too because the change can alter the user data shown
                // elsewhere.
                LoginUpdateUserInfo.updateUserFromServer(spiceManager)
            }
        })
    }

    companion object {
        fun newInstance(): MyDeliveryLocationsFragment = MyDeliveryLocationsFragment()
    }
}

/** The signed-in user's delivery locations as the server has them, sorted, handed on while the fragment is added. */
fun BaseAppFragment.loadDeliveryLocations(show: (List<DeliveryLocation>) -> Unit) {
    // Results arrive through the fragment's spice manager, and errors go to the base listener
    // built with the activity.
    spiceManager.execute(DeliveryLocationsRequest(), object : BaseErrorRequestListener<DeliveryLocation.DeliveryLocationList?>(activity) {
        override fun onRequestSuccess(result: DeliveryLocation.DeliveryLocationList?) {
            super.onRequestSuccess(result)
            // A null result becomes an empty list, so the caller sees "no locations" rather than
            // nothing. Sorting uses `DeliveryLocation`'s natural order.
            if (isAdded) show(result.orEmpty().sorted())
        }
    })
}

/** One row per location in list (its title, then address, zip and city); a tap hands the location to onClick. */
fun Fragment.showDeliveryLocations(list: ViewGroup, locations: List<DeliveryLocation>, onClick: (DeliveryLocation) -> Unit) {
    // Clearing first lets this be called again with a fresh list without keeping old rows.
    list.removeAllViews()
    for (location in locations) {
        val row = layoutInflater.inflate(R.layout.fragment_login_profile_item, list, false)
        // Only a null title falls back to the address; an empty title is shown as it is.
        row.findViewById<TextView>(R.id.tvTitle).text = location.title ?: location.address
        // Parts that are null or blank are dropped before joining, so address "Main St 1", zip ""
        // and city "Oslo" give "Main St 1, Oslo".
        row.findViewById<TextView>(R.id.tvSubtitle).text = listOfNotNull(location.address, location.zipcode, location.city)
            .filter { it.isNotBlank() }.joinToString(", ")
        row.setOnClickListener { onClick(location) }
        list.addView(row)
    }
}

/** The address form (dialog_delivery_location) filled with location's values; the address may not be empty. */
class DeliveryLocationForm(fragment: Fragment, location: DeliveryLocation?) {
    /**
     * The view is inflated without a parent because the dialog attaches it through `setView`.
     */
    val view: View = fragment.layoutInflater.inflate(R.layout.dialog_delivery_location, null)
    /**
     * The list's order (title, address, zip, city, phone) is what the indexes in `init` and
     * `location()` rely on.
     */
    private val fields = listOf<ThemedEditText>(view.findViewById(R.id.etTitle), view.findViewById(R.id.etAddress),
        view.findViewById(R.id.etZip), view.findViewById(R.id.etCity), view.findViewById(R.id.etPhone))
    private val validator = METMassValidator()

    init {
        if (location != null) {
            // The values are listed in the same order as `fields`, so value i goes into field i.
            listOf(location.title, location.address, location.zipcode, location.city, location.phone)
                .forEachIndexed { i, value -> fields[i].setText(value) }
        }
        // Only the address field (index 1) gets a validator, so every other field may be left
        // empty.
        validator.add(fields[1], METMassValidator.EmptyValidator(fragment.getString(R.string.formvalidations_empty)))
    }

    fun validate(): Boolean = validator.validate()

    fun location(): DeliveryLocation {
        // Each value is read as typed, so an empty field gives an empty string rather than null.
        // The address goes to the constructor and the rest through setters.
        val location = DeliveryLocation(fields[1].text.toString())
        location.setTitle(fields[0].text.toString())
        location.setZipcode(fields[2].text.toString())
        location.setCity(fields[3].text.toString())
        location.setPhone(fields[4].text.toString())
        return location
    }
}
