/*
 * Fills an event form from the stored item when there is one. On save, it checks the start and the
 * name, builds an event JSON object, and sends it to create the item when the item id is 0 or to
 * update it otherwise. A successful answer is stored in Realm under this gadget, a toast is shown,
 * and the screen pops off the back stack.
 */
package com.lannoren.appmakerstorenative.gadgets.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.Toaster

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A team member's form for a new event (item id 0) or for editing one: name, start, address, description. */
class CreateEventFragment : BaseRealmGadgetFragment() {

    /** In the app's time zone, as the list and the event's page show the start. */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH).apply {
        // An empty timezone setting leaves the formatter in the device's default zone.
        AppContentSettings.getInstance().timezone.let { if (it.isNotEmpty()) timeZone = TimeZone.getTimeZone(it) }
    }
    private lateinit var etName: EditText
    private lateinit var etStartAt: EditText
    private lateinit var etAddress: EditText
    private lateinit var etDescription: EditText
    private lateinit var etParticipants: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gadget_events_create, container, false)
        etName = view.findViewById(R.id.etEventName)
        etStartAt = view.findViewById(R.id.etEventStartAt)
        etAddress = view.findViewById(R.id.etEventAddress)
        etDescription = view.findViewById(R.id.etEventDescription)
        etParticipants = view.findViewById(R.id.etEventParticipants)
        view.findViewById<View>(R.id.btnSaveEvent).setOnClickListener { save() }

        val item = getContentGadgetItem(RealmEventsItem::class.java)
        if (item != null) {
            etName.setText(item.name)
            // The stored start in milliseconds is shown in this format, so the same pattern can
            // parse it back on save.
            etStartAt.setText(dateFormat.format(Date(item.startAtMillis)))
            etAddress.setText(item.address)
            etDescription.setText(item.description)
            etParticipants.setText(item.participantsCount.toString())
        }
        return view
    }

    private fun save() {
        val startAt: Date
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts such as minute 75 roll
            // over into the next hour instead of failing.
            startAt = dateFormat.parse(etStartAt.text.toString())!!
        } catch (e: ParseException) {
            // The start is checked before the name, so only one error shows per tap.
            etStartAt.error = getString(R.string.events_start_at)
            return
        }
        if (etName.text.isBlank()) {
            etName.error = getString(R.string.formvalidations_empty)
            return
        }
        val event = JsonObject()
        event.addProperty("name", etName.text.toString())
        // The server gets seconds: 1,700,000,000,999 ms becomes 1,700,000,000.
        event.addProperty("start_at", startAt.time / 1000)
        event.addProperty("address", etAddress.text.toString())
        event.addProperty("description", etDescription.text.toString())
        // An empty or non-numeric participant count is sent as 0.
        event.addProperty("participants_count", etParticipants.text.toString().toIntOrNull() ?: 0)
        val body = JsonObject()
        body.add("event", event)

        // An id of 0 creates the event; any other id updates that item.
        val itemId = parentId
        val request = object : BaseRetrofitRequest<RealmEventsItem>() {
            override fun loadDataFromNetwork(): RealmEventsItem? {
                return if (itemId == 0L) service!!.createEventsItem(gadgetId, body)
                else service!!.updateEventsItem(gadgetId, itemId, body)
            }
        }
        spiceManager.execute(request, object : BaseErrorRequestListener<RealmEventsItem>(activity) {
            override fun onRequestSuccess(result: RealmEventsItem?) {
                super.onRequestSuccess(result)
                // Stops when the answer is empty or the fragment was detached while the request
                // ran.
                if (result == null || !isAdded) return
                // The gadget id is set before storing, so the saved item belongs to this gadget.
                result.setGadgetId(gadgetId)
                // insertOrUpdate adds a new item or overwrites one with the same key.
                realm.executeTransaction { it.insertOrUpdate(result) }
                Toaster.showShort(activity, R.string.events_saved)
                fragmentManager?.popBackStack()
            }
        })
    }

    companion object {
        fun newInstance(gadgetId: Long, itemId: Long): CreateEventFragment {
            val fragment = CreateEventFragment()
            val args = Bundle()
            args.putLong("gadget_id", gadgetId)
            args.putLong("param_id", itemId)
            fragment.arguments = args
            return fragment
        }
    }
}
