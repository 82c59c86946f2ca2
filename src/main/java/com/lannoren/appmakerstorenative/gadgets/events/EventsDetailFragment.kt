/*
 * Shows one event's details: it loads the event from Realm asynchronously by gadgetId and
 * parentId, and on each change it copies the event into the adapter and title, then asks the
 * server for guest status. Each server response updates the adapter's rows and may show the
 * add-to-calendar menu item. If no matching event is stored yet, it starts GadgetUpdateService and
 * shows progress until the query changes again. The attend dialog and the adapter call back into
 * onAttendeeCreated and refusedAttend, and both end by reloading the status. The Realm listener is
 * detached in onDestroyView.
 */
package com.lannoren.appmakerstorenative.gadgets.events

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.GadgetUpdateService
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.EventsAllAttendsRequest
import com.lannoren.appmakerstorenative.data.network.request.EventsCheckStatusRequest
import com.lannoren.appmakerstorenative.data.network.request.EventsRefusedAttendRequest
import com.lannoren.appmakerstorenative.data.realm.EventStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

class EventsDetailFragment : BaseRealmGadgetFragment(),
        EventsAttendDialogFragment.AttendeeActionsListener, EventsStatusAdapter.EventsRefusedListener {

    private var recyclerView: RecyclerView? = null

    /**
     * Both flags stay false when there are no gadget settings. mHideAttendButton switches the menu
     * between add-to-calendar and attend, and both flags are passed into the adapter.
     */
    private var mHideAttendButton: Boolean = false
    private var mShowAllUsers: Boolean = false

    private var mAdapter: EventsStatusAdapter? = null

    /**
     * Kept in a field so the change listener stays attached to these results and can be removed in
     * onDestroyView.
     */
    private var mEventsResults: RealmResults<RealmEventsItem>? = null
    /**
     * Holds an unmanaged copy made by copyFromRealm, so menu and callback code can read it without
     * the live query; it is null until the first non-empty result arrives.
     */
    private var mEventsItem: RealmEventsItem? = null

    /**
     * Null until onCreateOptionsMenu runs, so the ?. calls in setData, onAttendeeCreated and
     * refusedAttend do nothing before the menu exists.
     */
    private var mMenuItemAddToCalendar: MenuItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gadget_events_detail, container, false)

        recyclerView = view.findViewById(R.id.list)
        // Must run before initAdapter, because the adapter constructor reads mShowAllUsers and
        // mHideAttendButton.
        initSettings()

        removeNewStatus()
        initAdapter()

        // findAllAsync starts out with empty, unloaded results; the listener below fires once the
        // query finishes and again on each later change to matching objects.
        mEventsResults = realm.where(RealmEventsItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .equalTo("id", parentId)
                .findAllAsync()

        mEventsResults!!.addChangeListener(RealmChangeListener {
            setViews()
        })

        return view
    }

    private fun initAdapter() {
        mAdapter = EventsStatusAdapter(activity!!, mShowAllUsers, mHideAttendButton)
        mAdapter!!.refusedListener = this
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        recyclerView!!.adapter = mAdapter
    }

    private fun initSettings() {
        val gadgetSettings = gadgetSettings
        if (gadgetSettings != null) {
            mHideAttendButton = gadgetSettings.isHideAttendButton
            mShowAllUsers = gadgetSettings.isShowAllUsers
        }
    }

    private fun setViews() {
        // Empty results mean the event is not stored locally; the listener calls setViews again on
        // the next change to the results.
        if (mEventsResults!!.size > 0) {
            mEventsItem = realm.copyFromRealm(mEventsResults!!.first())

            stopProgress(false)
            mAdapter?.eventsItem = mEventsItem
            // The starting count comes from the stored event; in show-all mode the all-attends
            // response later overwrites it with its participants value.
            mAdapter?.peopleCount = mEventsItem!!.attendsCount

            ActionBarUtils.setTitle(activity, mEventsItem!!.name)

            // This runs on every Realm change, so each change starts a new status request.
            loadCheckStatusRequest()
        } else {
            GadgetUpdateService.start(activity!!)
            startProgress()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.events_menu, menu)

        mMenuItemAddToCalendar = menu.findItem(R.id.events_add_to_calendar)

        // Only one of add-to-calendar and attend is made visible here; in attend mode,
        // add-to-calendar appears later only through setData or onAttendeeCreated.
        if (mHideAttendButton) {
            mMenuItemAddToCalendar?.isVisible = true
        } else {
            menu.findItem(R.id.events_attend)?.isVisible = true
        }

        if (RealmUser.isUserTeamMember()) {
            menu.findItem(R.id.menu_item_edit_event)?.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
            R.id.events_add_to_calendar -> {
                addToCalendar()
            }
            R.id.events_attend -> {
                showAttendDialog()
            }
            R.id.menu_item_edit_event -> {
                editEventItem()
            }
        }

        // Returns true for every item, including ids not handled above.
        return true
    }

    private fun showAttendDialog() {
        val fragmentManager = fragmentManager

        if (fragmentManager != null) {
            // Passes this fragment as the AttendeeActionsListener, so the dialog can call
            // onAttendeeCreated.
            val fragment = EventsAttendDialogFragment.newInstance(gadgetId, parentId, this)
            fragment.show(fragmentManager, EventsAttendDialogFragment.TAG)
        }
    }

    private fun editEventItem() {
        openChildFragment(CreateEventFragment.newInstance(gadgetId, parentId), true)
    }

    private fun addToCalendar() {
        // A tap does nothing until setViews has stored the event.
        if (mEventsItem != null) {
            val intent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mEventsItem!!.startAtMillis)
                    .putExtra(CalendarContract.Events.TITLE, mEventsItem!!.name)
                    .putExtra(CalendarContract.Events.DESCRIPTION, mEventsItem!!.description)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, mEventsItem!!.address)
                    .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)

            IntentUtils.startIntent(activity, intent)
        }
    }

    private fun removeNewStatus() {
        // In a background transaction, this clears this event's isNew flag and then counts the
        // gadget's statuses that are still new. The count query runs in the same write
        // transaction, so it already sees the cleared flag: 3 new events, with this one among
        // them, give an eventsCount of 2.
        realm.executeTransactionAsync(object : Realm.Transaction {
            override fun execute(realm: Realm?) {
                val status = realm!!.where(EventStatus::class.java)
                        .equalTo("id", parentId)
                        .findFirst()
                status?.isNew = false

                val count = realm.where(EventStatus::class.java)
                        .equalTo("gadgetId", gadgetId)
                        .equalTo("isNew", true)
                        .count()

                val gadget = realm.where(RealmGadget::class.java).equalTo("id", gadgetId).findFirst()
                gadget?.eventsCount = count
            }
        })
    }

    private fun loadCheckStatusRequest() {
        // The setting picks the endpoint; only the all-attends response also carries a participant
        // count.
        if (mShowAllUsers) {
            // check all users event status
            spiceManager.execute(
                    EventsAllAttendsRequest(activity as Context?, gadgetId, parentId),
                    object : BaseErrorRequestListener<EventsAllAttendsResponse>(activity as Activity?) {
                        override fun onRequestSuccess(result: EventsAllAttendsResponse?) {
                            if (result != null) {
                                setData(result.eventsCheckGuestStatusResponseList)
                                mAdapter?.peopleCount = result.participants
                            }
                        }
                    }
            )
        } else {
            // check current user event status
            spiceManager.execute(
                    EventsCheckStatusRequest(activity as Context?, gadgetId, parentId),
                    object : BaseErrorRequestListener<EventsCheckGuestStatusResponseList>(activity as Activity?) {

                        override fun onRequestSuccess(result: EventsCheckGuestStatusResponseList?) {
                            if (result != null) {
                                setData(result)
                            }
                        }
                    }
            )
        }
    }

    private fun setData(result: EventsCheckGuestStatusResponseList) {
        // The calendar item is shown if any entry is invited; this method never hides it, and only
        // refusedAttend does.
        val isInvited = result.find { it.isInvited } != null

        if (isInvited) {
            mMenuItemAddToCalendar?.isVisible = true
        }

        mAdapter?.data = result
    }

    override fun onAttendeeCreated() {
        // With auto-approve, the new attendee is counted at once by adding 1 locally, for example
        // 4 becomes 5; otherwise the count waits for the reload.
        if (mEventsItem != null && mEventsItem!!.isAutoApprove) {
            mMenuItemAddToCalendar?.isVisible = true
            mAdapter?.peopleCount = mAdapter!!.peopleCount + 1
        }

        // reload data
        loadCheckStatusRequest()
    }

    /**
     * Refuses using the id of the tapped status row, then reloads the status list and hides the
     * calendar item.
     */
    override fun refusedAttend(response: EventsCheckGuestStatusResponse) {
        // hide add to calendar
        val spiceRequest = EventsRefusedAttendRequest(activity as Context?, gadgetId, response.id)
        spiceManager.execute(spiceRequest, object : BaseErrorRequestListener<EventsRefuseAttendResponse>(activity as Activity?){
            override fun onRequestSuccess(result: EventsRefuseAttendResponse?) {
                loadCheckStatusRequest()

                mMenuItemAddToCalendar?.isVisible = false
            }
        })
    }

    override fun onDestroyView() {
        // Detaching the listener keeps setViews from running after the views are gone.
        mEventsResults?.removeAllChangeListeners()

        super.onDestroyView()
    }
}
