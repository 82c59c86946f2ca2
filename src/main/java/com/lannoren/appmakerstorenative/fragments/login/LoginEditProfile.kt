/*
 * Shows and saves the parts of the signed-in user's profile that the app status asks end users
 * for. On view creation, each configured end-user field key reveals its edit text, fills it from
 * the stored user and, if obligatory, adds an empty check. It also records a setter that copies
 * the field's text into a `LoginUser`. Saving validates, builds a `LoginUser` from those setters
 * only and sends it inside a `SignUpModel`. On success the fragment pops itself, or finishes its
 * activity with OK when it is the only entry.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.login.LoginUser
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.UpdateUserRequest
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.ThemedEditText
import kotlinx.android.synthetic.main.fragment_login_edit_profile.*

/**
 * Edits the text fields of the signed-in user that the app asks for (the app status' end-user fields)
 * and sends them with [UpdateUserRequest].
 */
class LoginEditProfile : BaseAppFragment() {

    // Holds the checks added by `addField` and the email check; `validateAndPost` runs them all at
    // once.
    private val mValidator = METMassValidator()

    /** the shown edit texts by the LoginUser field they fill */
    private val mFields = LinkedHashMap<ThemedEditText, (LoginUser, String) -> Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login_edit_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored user every shown field starts empty, and the form still works for
        // entering values.
        val user = RealmUser.getUser()
        // Keys are visited in the app status' order, and keys other than the listed ones show no
        // field. "name" shows two fields, first and last name.
        for (field in RealmAppStatus.getInstance().endUserFields) {
            val obligatory = field.isObligatory
            when (field.key) {
                "login" -> addField(etLogin, user?.login, obligatory) { u, s -> u.setLogin(s) }
                "email" -> addField(etEmail, user?.email, obligatory) { u, s -> u.setEmail(s) }
                "name" -> {
                    addField(etFirstName, user?.firstName, obligatory) { u, s -> u.setFirstName(s) }
                    addField(etLastName, user?.lastName, obligatory) { u, s -> u.setLastName(s) }
                }
                "phone" -> addField(etPhone, user?.phone, obligatory) { u, s -> u.setPhone(s) }
                "contact_email" -> addField(etContactEmail, user?.contactEmail, obligatory) { u, s -> u.setContactEmail(s) }
                "address" -> addField(etAddress, user?.address, obligatory) { u, s -> u.setAddress(s) }
                "city" -> addField(etCity, user?.city, obligatory) { u, s -> u.setCity(s) }
                "zip" -> addField(etZip, user?.zip, obligatory) { u, s -> u.setZip(s) }
            }
        }
        // `addField` is what makes the email field visible, so the email format check is added
        // only when "email" was configured. If email is also obligatory it carries both checks.
        if (etEmail.visibility == View.VISIBLE) {
            mValidator.add(etEmail, METMassValidator.EmptyOrIsEmailValidator(getString(R.string.formvalidations_not_email)))
        }
        btnSave.setOnClickListener { validateAndPost() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.edit_profile))
    }

    // Shows the field, fills it and registers its setter, so only configured fields end up in the
    // request.
    private fun addField(editText: ThemedEditText, value: String?, obligatory: Boolean, setter: (LoginUser, String) -> Unit) {
        editText.visibility = View.VISIBLE
        editText.setText(value)
        // Empty check only for fields the app status marks as obligatory; optional fields may be
        // sent empty.
        if (obligatory) mValidator.add(editText, METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))
        mFields[editText] = setter
    }

    private fun validateAndPost() {
        // Any failed check stops here, and nothing is sent.
        if (!mValidator.validate()) return
        KeyboardUtil.hide(view)
        // A fresh `LoginUser` is filled only by the registered setters, so fields that were never
        // shown keep whatever defaults `LoginUser` has and are not taken from the stored user.
        val user = LoginUser()
        // A `LinkedHashMap` keeps insertion order, so setters run in the order the fields were
        // added.
        for ((editText, setter) in mFields) setter(user, editText.text.toString())
        val model = SignUpModel()
        model.setEndUser(user)

        val dialog = ProgressDialog(activity).apply(LoginEditProfileValidateAndPostClosure)
        dialog.setMessage(getString(R.string.please_wait))
        dialog.show()
        spiceManager.execute(UpdateUserRequest(model), object : BaseErrorRequestListener<RealmUser?>(activity) {
            // Overridden so the progress dialog closes after both success and failure.
            override fun onRequestFinished(isSuccess: Boolean) {
                dialog.dismiss()
            }

            override fun onRequestSuccess(result: RealmUser?) {
                super.onRequestSuccess(result)
                // After the response the fragment may already be gone, and
                // `requireFragmentManager` would then throw.
                if (!isAdded) return
                Toaster.showShort(activity, R.string.profile_updated)
                val manager = requireFragmentManager()
                // Opened inside a back stack it returns to the previous screen; opened as the
                // activity's only content it ends the activity with OK so the caller can react.
                if (manager.backStackEntryCount > 0) {
                    manager.popBackStack()
                } else {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        })
    }

    companion object {
        fun newInstance(): LoginEditProfile = LoginEditProfile()
    }
}
