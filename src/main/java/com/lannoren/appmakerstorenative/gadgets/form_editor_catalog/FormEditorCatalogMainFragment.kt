/*
 * Runs a form editor screen for a catalog gadget where sending depends on a paid subscription. On
 * setup it fetches the last submitted result and restores it into the form. On every resume it
 * asks whether the catalog is subscribed and switches the buttons between pay and send/cancel.
 * isLastResultExist, set by the first request, decides whether a send updates or creates a result.
 * Cancelling a subscription only shows a confirmation alert.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor_catalog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.CatalogSubscribeResponse
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.CancelCatalogSubscriptionRequest
import com.lannoren.appmakerstorenative.data.network.request.FormEditorGetResult
import com.lannoren.appmakerstorenative.data.network.request.GetIsCatalogSubscribeRequest
import com.lannoren.appmakerstorenative.gadgets.catalog.SubscriptionFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResultResponse
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper
import kotlinx.android.synthetic.main.fragment_gadget_formeditor_catalog.*

class FormEditorCatalogMainFragment : FormEditorMainFragment() {

    // Stays false until the last-result request returns a non-empty list, so a send made before
    // that reply, or after a failure, takes the create path.
    var isLastResultExist: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.e("FormEditorCatalog","onCreateView")
        return inflater.inflate(R.layout.fragment_gadget_formeditor_catalog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // The last-result request is asynchronous, so its values arrive after the remaining setup in
    // this method has run.
    override fun initView() {
        sendRequestGetLastResult()

        btnReset.setOnClickListener(this)
        btnSend.setOnClickListener(this)
        btnPay.setOnClickListener(this)
        btnCancelSubscription.setOnClickListener(this)

        mChooseImageHelper = ChooseImageHelper(this)

        initRootSubgadgets()
        setDefaultTitle()
        initToken()

        initGadgetData()

        initStatus()
    }

    // The base handler runs first for every click; only pay and cancel are added here.
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            btnPay.id -> showSubscriptionFragment()
            btnCancelSubscription.id -> sendCancelSubscriptionRequest()
        }
    }

    // Paid shows the subscription text, cancel and send, and hides pay; unpaid does the reverse.
    private fun initView(isPaid: Boolean) {
        subscriptionText.visibility = if (isPaid) View.VISIBLE else View.GONE

        btnCancelSubscription.visibility = if (isPaid) View.VISIBLE else View.GONE

        btnPay.visibility = if (isPaid) View.GONE else View.VISIBLE

        btnSend.visibility = if (isPaid) View.VISIBLE else View.GONE
    }

    private fun sendRequestGetLastResult() {
        startProgress()
        spiceManager.execute(
                FormEditorGetResult(gadgetId),
                object : BaseErrorRequestListener<List<FormLastResultResponse>>(activity) {
                    override fun onRequestSuccess(result: List<FormLastResultResponse>?) {
                        super.onRequestSuccess(result)
                        stopProgress(false)

                        // Only the first returned result is restored; an empty or null list leaves
                        // the form as it is and keeps the create path.
                        if (result != null && result.isNotEmpty()) {
                            isLastResultExist = true
                            val formValues = result[0].result?.values
                            if (formValues != null) {
                                prepareListAndRestore(formValues)
                            }
                        }
                    }

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                        if (!success) Log.e("FormEditorCatalog","can not get session from network")
                    }
                })
    }

    // Running the check on each resume refreshes the buttons after returning from the subscription
    // screen.
    override fun onResume() {
        super.onResume()
        getIsCatalogPayed()
    }

    private fun showSubscriptionFragment() {
        openChildFragment(SubscriptionFragment.newInstance(gadgetId, 0), true)
    }

    private fun getIsCatalogPayed() {
        startProgress()
        spiceManager.execute(
                GetIsCatalogSubscribeRequest(gadgetId),
                object : BaseErrorRequestListener<CatalogSubscribeResponse>(activity) {
                    override fun onRequestSuccess(result: CatalogSubscribeResponse?) {
                        super.onRequestSuccess(result)

                        // Any non-null subscriptionTo counts as paid, whatever its value.
                        initView(result?.subscriptionTo != null)
                    }

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                        // A failed check hides send and shows pay, the same as an unpaid catalog.
                        if (!success) {
                            Log.e("FormEditorCatalog", "can not get is catalog payed from network")
                            initView(false)
                        }
                    }
                })
    }

    private fun sendCancelSubscriptionRequest() {
        startProgress()
        spiceManager.execute(
                CancelCatalogSubscriptionRequest(gadgetId),
                object : BaseErrorRequestListener<Any>(activity) {
                    // Success only shows the alert; button visibility changes at the next resume
                    // check.
                    override fun onRequestSuccess(result: Any?) {
                        super.onRequestSuccess(result)
                        showAlertDialog()
                    }

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                        if (!success) Log.e("FormEditorCatalog", "can not send Cancel Subscription Request from network")
                    }
                })
    }

    private fun showAlertDialog() {
        // Throws if the fragment is no longer attached when the response arrives.
        AlertDialog.Builder(activity ?: throw NullPointerException())
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.alert_cancel_subscription)
                .setPositiveButton(R.string.button_continue) { _, _ -> }
                .show()
    }

    override fun sendDataRequest() {
        // When offline, nothing is sent or shown here.
        if (CheckInternetConnection.isConnected(activity)) {
            // Only mandatory items are checked; one invalid mandatory item shows the error alert
            // and nothing is sent.
            if (mFormItems.filter { it.item.isMandatory && !it.isValid() }.isEmpty()) {
                val formData = getFieldsForSending()

                if (isLastResultExist) {
                    sendRequestUpdateResult(formData)
                } else {
                    sendRequestCreateResult(formData)
                }

            } else {
                showErrorAlert()
            }
        }
    }

    // A failed send shows no alert here.
    override fun doSomeForSuccessResult(success: Boolean) {
        if (success) showSuccessAlert()
    }
}
