/*
 * Shows the first stamp card stored for this gadget: its count, a grid of filled and empty slots,
 * an add or clear button, a countdown until the next stamp, and a way into the history.
 * onCreateView queries Realm asynchronously and sends a request for the gadget's stamps. Only the
 * Realm change listener draws the screen, rebinding from the first stored card whenever the data
 * changes. Each bind restarts the countdown and may start the background location service;
 * onDestroyView cancels the timer and detaches the listener.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.StampItemsRequest
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter
import com.lannoren.appmakerstorenative.utils.LocationSettingsApiResolver
import com.lannoren.appmakerstorenative.utils.PermissionUtils

import io.realm.RealmResults

import java.util.concurrent.atomic.AtomicReference

/** The stamp card: the grid of collected and free stamps, the code dialog, the countdown to the next stamp, the history. */
class StampMainFragment : BaseRealmGadgetFragment() {

    var llTimer: View? = null
    private var tvTimer: TextView? = null
    private var tvTitle: TextView? = null
    private var tvDescription: TextView? = null
    private var tvCount: TextView? = null
    private var btnAdd: Button? = null
    private var recyclerView: RecyclerView? = null
    private var timer: StampMainFragmentEnableTimerClosure? = null
    private var results: RealmResults<RealmStampItem>? = null
    /**
     * The id is computed on first use and then reused for both the stamp list request and the add
     * dialog.
     */
    private val sessionId: String? by lazy { AndroidIdDeviceParameter.generateAndroidId(activity) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gadget_stamp_main, container, false)
        llTimer = view.findViewById(R.id.llTimer)
        tvTimer = view.findViewById(R.id.tvTimer)
        tvTitle = view.findViewById(R.id.tvStampTitle)
        tvDescription = view.findViewById(R.id.tvStampDescription)
        tvCount = view.findViewById(R.id.tvStampCount)
        btnAdd = view.findViewById(R.id.btnStampAdd)
        recyclerView = view.findViewById(R.id.rvStamps)
        recyclerView!!.layoutManager = GridLayoutManager(activity, 5)
        view.findViewById<View>(R.id.btnStampHistory).setOnClickListener {
            openChildFragment(StampHistoryFragment.newInstance(gadgetId), true)
        }

        results = realm.where(RealmStampItem::class.java).equalTo("gadgetId", gadgetId).findAllAsync()
        // Only the first matching card is shown; an empty result leaves the views as they are.
        results!!.addChangeListener { items -> items.firstOrNull()?.let { bind(it) } }
        // The listener adds nothing to the base error handling; the screen updates only through
        // the Realm listener above.
        spiceManager.execute(StampItemsRequest(sessionId, gadgetId), object : BaseErrorRequestListener<StampResponse>(activity) {})
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDefaultTitle()
    }

    private fun bind(stamp: RealmStampItem) {
        // Cleared issuances do not count, and an unlimited card is never full, whatever the count.
        val collected = stamp.issuances.count { !it.isCleared }
        val isFull = !stamp.isUnlimited && collected >= stamp.quantity
        tvTitle?.text = stamp.title
        tvDescription?.text = stamp.description
        tvCount?.text = "$collected/${stamp.quantity}"
        val slots = ArrayList<String>()
        // Slots run to the larger of quantity and collected. Quantity 10 with 3 collected gives 3
        // photo slots and 7 empty ones, while 12 collected give 12 photo slots. A missing photo
        // also leaves a collected slot as an empty string.
        for (i in 0 until maxOf(stamp.quantity, collected)) {
            slots.add(if (i < collected) stamp.photo?.original ?: "" else "")
        }
        recyclerView?.adapter = StampDataAdapter(activity, slots, collected)

        btnAdd?.setText(if (isFull) R.string.stamp_clear_card else R.string.stamp_add)
        btnAdd?.setOnClickListener {
            StampCreateDialogFragment.newInstance(sessionId, gadgetId, stamp.id, isFull)
                    .show(fragmentManager!!, StampCreateDialogFragment::class.java.simpleName)
        }

        // The old countdown is cancelled first, so a rebind does not leave two timers running.
        timer?.cancel()
        // For example, a one-hour interval with the last stamp 10 minutes ago leaves 3,000,000 ms,
        // which setTimer shows as 00:50:00.
        val remaining = stamp.lastUpdateMillis + stamp.intervalMillis - System.currentTimeMillis()
        // The button stays disabled only while a partly filled card waits. An empty or full card,
        // or an elapsed interval, enables it at once and hides the timer.
        if (!isFull && collected > 0 && remaining > 0) {
            llTimer?.visibility = View.VISIBLE
            btnAdd?.isEnabled = false
            setTimer(remaining)
            timer = StampMainFragmentEnableTimerClosure(this, AtomicReference(System.currentTimeMillis() + remaining),
                    System.currentTimeMillis(), remaining, 1000)
            timer!!.start()
        } else {
            onTimerFinished()
            llTimer?.visibility = View.GONE
        }
        startGeoService(stamp)
    }

    private fun startGeoService(stamp: RealmStampItem) {
        val activity = activity as? FragmentActivity ?: return
        // Only a card with a latitude and a granted fine location permission starts the service,
        // and it starts from the location settings resolver's callback.
        if (stamp.latitude != null && PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationSettingsApiResolver(activity).connectAndResolve { StampGeoService.start(activity) }
        }
    }

    fun setTimer(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        // Hours are not wrapped, so 90,000 s prints as 25:00:00.
        tvTimer?.text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    fun onTimerFinished() {
        btnAdd?.isEnabled = true
    }

    override fun onDestroyView() {
        timer?.cancel()
        // Detaching the listener keeps later Realm changes from binding into this fragment once
        // its view is gone.
        results?.removeAllChangeListeners()
        super.onDestroyView()
    }
}
