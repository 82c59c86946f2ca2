/*
 * Lets the user pick a place for the field from a dialog and keeps it as a FormEditorLocation. The
 * dialog lists the gadget's places followed by one more entry for the current location. Choosing
 * that entry calls the findCurrentLocation function given by the owner, with a callback that shows
 * or hides the error text. setCurrentLocation stores a place, labels the button and reports an
 * answer; the stored place is saved as JSON and sent as four bracketed request fields.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.location.Address
import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation
import com.lannoren.appmakerstorenative.managers.LocationChecker
import org.json.JSONObject

/**
 * Location field: one of the gadget's places or the device's current location
 */
class LocationSelectForm(item: RealmFormEditorItem, context: Context,
                         private val findCurrentLocation: (LocationSelectForm, LocationChecker.LocationCheckerCallback) -> Unit) : BaseForm(item, context) {

    private var btnSpinner: Button? = null
    private var tvError: TextView? = null
    /**
     * Null until a place is chosen or restored.
     */
    private var location: FormEditorLocation? = null

    override fun init(rootView: View) {
        btnSpinner = rootView.findViewById(R.id.btnSpinner)
        tvError = rootView.findViewById(R.id.tvError)
        btnSpinner?.setOnClickListener { showChooser() }
    }

    private fun showChooser() {
        val places = item.locations.orEmpty()
        val titles = places.map { it.title } + context.getString(R.string.form_editor_current_location)
        AlertDialog.Builder(context)
                .setItems(titles.toTypedArray()) { _, which ->
                    if (which < places.size) setCurrentLocation(places[which]) else findCurrentLocation(this, object : LocationChecker.LocationCheckerCallback {
                        override fun onError() {
                            tvError?.visibility = View.VISIBLE
                            tvError?.setText(R.string.form_editor_location_not_found)
                        }

                        override fun onAddressReceived(address: Address?) {
                            // This only hides the error; the callback stores no location itself.
                            tvError?.visibility = View.GONE
                        }

                        override fun onLocationChanged(location: Location) {
                        }
                    })
                }.show()
    }

    fun setCurrentLocation(location: FormEditorLocation) {
        this.location = location
        // Empty or null parts are left out: title "A" with an empty address shows just "A", and
        // with both set it shows "A, B".
        btnSpinner?.text = listOf(location.title, location.address).filter { !it.isNullOrEmpty() }.joinToString(", ")
        onAnswered?.invoke()
    }

    override fun restoreValue(value: String) {
        // Keys missing from the JSON become empty strings through optString; text that is not JSON
        // throws JSONException.
        val json = JSONObject(value)
        setCurrentLocation(FormEditorLocation(json.optString("title"), json.optString("address"), json.optString("latitude"), json.optString("longitude")))
    }

    override fun getValueToSave(): String? = location?.let {
        JSONObject().put("title", it.title).put("address", it.address).put("latitude", it.latitude).put("longitude", it.longitude).toString()
    }

    /**
     * A hidden field passes without a place.
     */
    override fun isValid() = location != null || !isShow

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        val location = location ?: return
        // Keys take the form field[title], field[address] and so on, and null parts are sent as
        // empty strings.
        fields["$fieldString[title]"] = location.title.orEmpty()
        fields["$fieldString[address]"] = location.address.orEmpty()
        fields["$fieldString[latitude]"] = location.latitude.orEmpty()
        fields["$fieldString[longitude]"] = location.longitude.orEmpty()
    }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_select_autocomplete
}
