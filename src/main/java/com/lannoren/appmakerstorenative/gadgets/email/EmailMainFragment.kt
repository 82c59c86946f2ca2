/*
 * Shows an e-mail subscription form for this gadget. The address field is checked for emptiness
 * and e-mail format. When the entry is valid and the device is online, the address is sent as a
 * CreateEmailListItemRequest through the spice manager. Failure and success are both reported with
 * showError, each with its own message string.
 */
package com.lannoren.appmakerstorenative.gadgets.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.CreateEmailListItemRequest
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.rengwuxian.materialedittext.MaterialEditText

class EmailMainFragment : BaseRealmGadgetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_gadget_email_main_layout, container, false)

        setDefaultTitle()

        // The casts assume the layout holds a Button and a MaterialEditText under these ids; a
        // different view type there throws ClassCastException when the view is created.
        val buttonSubscribe = rootView.findViewById<View>(R.id.email_subscribe) as Button
        val etEmail = rootView.findViewById<View>(R.id.email_email) as MaterialEditText
        val valMass = METMassValidator()
        // Both validators are attached to the same field, so one valMass.validate() call covers
        // the empty check and the format check.
        valMass.add(etEmail, METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))
        valMass.add(etEmail, METMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)))

        buttonSubscribe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Because of the short-circuit &&, connectivity is only checked after validation
                // passes; if either check fails, nothing in this handler runs.
                if (valMass.validate() && CheckInternetConnection.isConnected(activity)) {
                    // The keyboard is hidden before the request starts; the field text is still
                    // read afterwards.
                    KeyboardUtil.hide(etEmail)

                    subscribeEmail(etEmail.text.toString())
                }
            }
        })

        return rootView
    }

    private fun subscribeEmail(email: String) {
        // The request pairs the base fragment's gadgetId with the entered address, so the
        // subscription is tied to this gadget.
        val createEmailListItemRequest = CreateEmailListItemRequest(gadgetId, email)

        spiceManager.execute(createEmailListItemRequest, object : RequestListener<CreateEmailListItemRequest> {

            override fun onRequestFailure(t: Throwable) {
                showError(R.string.email_error_list_created)
            }

            override fun onRequestSuccess(createEmailListItemRequest: CreateEmailListItemRequest?) {
                // Success goes through the same showError method as failure; only the string
                // resource differs.
                showError(R.string.email_success_list_created)
            }
        })
    }
}
