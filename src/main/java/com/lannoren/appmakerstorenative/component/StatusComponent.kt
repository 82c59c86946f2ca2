/*
 * Loads a gadget's current status and its list of selectable statuses, and publishes the active
 * status through a BehaviorSubject that subscribers read. Construction starts both requests and
 * then emits an orange "no status" placeholder, so subscribers get a value before any response
 * arrives. showDialog opens a list of the loaded statuses. A click on an item closes the dialog
 * and sends the choice to the server, and the choice is emitted only after that call succeeds.
 * Every subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package com.lannoren.appmakerstorenative.component

import android.content.Context
import android.util.Log

import com.lannoren.appmakerstorenative.dialog.DataAdapter
import com.lannoren.appmakerstorenative.dialog.StatusListDialog
import com.lannoren.appmakerstorenative.gadgets.status.StatusModel
import com.lannoren.appmakerstorenative.gadgets.status.model.CurrentStatus
import com.lannoren.appmakerstorenative.gadgets.status.model.Status
import com.lannoren.appmakerstorenative.gadgets.status.model.StatusListResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class StatusComponent(
    val gadgetId: Long,
) : DataAdapter.RecyclerViewItemClickListener {

    private val compositeDisposable = CompositeDisposable()

    private var customDialog: StatusListDialog? = null

    /**
     * A BehaviorSubject replays its latest item to each new subscriber, so late observers still
     * see the current status. The private setter keeps emission inside this class.
     */
    var behaviorSubject: BehaviorSubject<Status> = BehaviorSubject.create()
        private set

    init {
        getCurrentStatus()
        getAllStatuses()
        behaviorSubject.onNext(Status().apply {
            this.color = "#ffa64a"
            this.title = "no status"
        })
    }

    /**
     * Stores the statuses for the dialog. On error it only logs, so statusList keeps its previous
     * value, which is null if nothing has loaded yet.
     */
    private fun getAllStatuses() {
        compositeDisposable.add(
            StatusModel().getAllStatuses(gadgetId)
                .subscribe(
                    { res: StatusListResponse ->
                        statusList = res.statuses
                    },
                    { er ->
                        Log.e("StatusComponent", "getAllStatuses throwable")
                        Log.e("StatusComponent", "getAllStatuses error ${er.message}")
                    }
                )
        )
    }

    /**
     * Stays null until getAllStatuses succeeds. The dialog adapter receives whatever value it
     * holds when the dialog is built.
     */
    private var statusList: List<Status>? = null

    fun showDialog(context: Context) {
        initDialogChangeStatus(context)
        customDialog?.show()
    }

    /**
     * Builds a new dialog on each call from the list as currently loaded, so a later showDialog
     * picks up statuses that arrived after the first one. Tapping outside does not close the
     * dialog.
     */
    private fun initDialogChangeStatus(context: Context) {
        customDialog = StatusListDialog(
            context,
            DataAdapter(statusList, this)
        )
        customDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * The adapter's id is compared with Status.id. With no match nothing is sent, and each
     * duplicate match sends its own request.
     */
    override fun clickOnItem(id: Int) {
        customDialog?.dismiss()

        statusList
            ?.filter { listStatus -> listStatus.id == id }
            ?.forEach { model -> setSelectedStatuses(model) }
    }

    private fun getCurrentStatus() {
        compositeDisposable.add(
            StatusModel().getCurrentStatus(gadgetId)
                .subscribe(
                    { res: CurrentStatus ->
                        if (res.currentStatus != null) {
                            behaviorSubject.onNext(res.currentStatus)
                        } else {
                            behaviorSubject.onNext(Status().apply {
                                this.color = "#ffa64a"
                                this.title = "no status"
                            })
                        }
                    },
                    { er ->
                        Log.e("StatusComponent", "getCurrentStatus throwable")
                        Log.e("StatusComponent", "getCurrentStatus error ${er.message}")
                    }
                )
        )
    }

    /**
     * The subject only moves to the new status after the server call succeeds. On failure
     * subscribers keep the old value.
     */
    private fun setSelectedStatuses(model: Status) {
        compositeDisposable.add(
            StatusModel().setSelectedStatuses(gadgetId, model)
                .subscribe(
                    {
                        behaviorSubject.onNext(model)
                    },
                    { er ->
                        Log.e("StatusComponent", "setSelectedStatuses throwable")
                        Log.e("StatusComponent", "setSelectedStatuses error ${er.message}")
                    }
                )
        )
    }

    fun onDestroy() {
        // After dispose, any disposable added to this composite is disposed at once, so calls made
        // afterwards have no effect.
        compositeDisposable.dispose()
    }
}
