/*
 * Shows the stored user's profile, read from RealmUser.getUser(). RealmAppStatus.endUserFields
 * decides which rows are considered, and setNotEmptyView maps each key to its row. A row is made
 * visible only when the user has a value for it. Rows are only ever switched to visible, so any
 * row that is not matched keeps its visibility from the layout. Custom fields are rebuilt into
 * their own section. The edit button swaps this screen for LoginEditProfile on the back stack, and
 * change password opens as a dialog.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.RealmUserDeserializer
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.view.ThemedButton

import java.util.Date

class LoginShowProfile : BaseAppFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_show_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces R.id.container and adds the transaction to the back stack under LOGIN, so Back
        // returns to this profile. The !! throws if the fragment has no manager.
        requireView().findViewById<ThemedButton>(R.id.btnEditProfile).setOnClickListener {
            val profile = LoginEditProfile.newInstance()
            this@LoginShowProfile.fragmentManager!!.beginTransaction()
                    .replace(R.id.container, profile)
                    .addToBackStack(LOGIN).commit()
        }
        requireView().findViewById<ThemedButton>(R.id.btnChangePassword).setOnClickListener {
            // The change-password screen opens as a dialog rather than a replacement, and is
            // skipped if there is no fragment manager.
            val manager = fragmentManager
            if (manager != null) {
                val fragment = LoginChangePassword.newInstance()
                fragment.show(manager, LOGIN)
            }
        }
        setViews()
        initCustomFields()
    }

    private fun initCustomFields() {
        val user = RealmUser.getUser()
        // With no user or no custom fields, the whole section is hidden and nothing is inflated.
        if (user == null || user.customFields.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llCustomFields).visibility = View.GONE
            return
        }


        requireView().findViewById<LinearLayout>(R.id.llCustomFields).visibility = View.VISIBLE
        // Clears earlier rows so a repeated call does not duplicate them.
        requireView().findViewById<LinearLayout>(R.id.llCustomFields).removeAllViews()
        for (field in user.customFields) {
            // Inflates with the section as parent to get layout params, but does not attach; the
            // row is added only if it passes the check below.
            val linearLayout = activity!!.layoutInflater.inflate(R.layout.fragment_login_show_profile_custom_field, requireView().findViewById(R.id.llCustomFields), false) as LinearLayout

            val title = field.title
            if (title != null) {
                // Appends a colon to the title, so "City" shows as "City:".
                linearLayout.findViewById<TextView>(R.id.text_view_custom_field_title).text = "$title:"
            }
            val value = field.value
            if (value != null) {
                linearLayout.findViewById<TextView>(R.id.text_view_custom_field).text = value
            }

            // Rows whose value is null or empty are discarded after inflation. If every value is
            // empty, the section is visible but holds no rows.
            if (!TextUtils.isEmpty(value)) {
                requireView().findViewById<LinearLayout>(R.id.llCustomFields).addView(linearLayout)
            }

        }
    }

    private fun setViews() {
        val user = RealmUser.getUser()
        val appStatus = RealmAppStatus.getInstance()
        // Each entry's key is matched in setNotEmptyView. If the user is missing or the list is
        // null, no profile rows are shown.
        val enabledFields = appStatus.endUserFields
        if (user != null && enabledFields != null) {
            for (fieldConstant in enabledFields) {
                setNotEmptyView(user, fieldConstant.key)
            }
        }
    }

    /**
     * Null and unknown keys are ignored. Each known key makes its row visible only when the user
     * holds a value for it.
     */
    private fun setNotEmptyView(user: RealmUser, fieldConstant: String?) {
        if (fieldConstant == null) return
        when (fieldConstant) {
            "avatar" -> {
                val avatar = user.avatar
                if (avatar != null) {
                    requireView().findViewById<LinearLayout>(R.id.llShowProfileAvatar).visibility = View.VISIBLE
                    Glider.show(activity, avatar.original, requireView().findViewById<ImageView>(R.id.ivShowProfileAvatar))
                }
            }
            "gender" -> if (user.isFemale != null) {
                requireView().findViewById<TextView>(R.id.tvGender).setText(if (user.isFemale == true) R.string.female else R.string.male)
                requireView().findViewById<LinearLayout>(R.id.llGender).visibility = View.VISIBLE
            }
            "birthdate" -> {
                val birth = user.birth
                // A birth value of 0 counts as unset. Otherwise the value is treated as epoch
                // milliseconds by Date(long) and formatted with the deserializer's DATE_FORMAT.
                if (birth != 0L) {
                    requireView().findViewById<LinearLayout>(R.id.llBirthdate).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvBirthdate).text = RealmUserDeserializer.DATE_FORMAT.format(Date(birth))
                }
            }
            "address" -> setNotEmptyText(requireView().findViewById(R.id.llAddress), requireView().findViewById(R.id.tvAddress), user.address)
            "country_id" -> setNotEmptyText(requireView().findViewById(R.id.llCountry), requireView().findViewById(R.id.tvCountry), user.countryName)
            "zip" -> setNotEmptyText(requireView().findViewById(R.id.llZipCode), requireView().findViewById(R.id.tvZipCode), user.zip)
            "city" -> setNotEmptyText(requireView().findViewById(R.id.llCity), requireView().findViewById(R.id.tvCity), user.city)
            "name" -> {
                setNotEmptyText(requireView().findViewById(R.id.llFirstName), requireView().findViewById(R.id.tvFirstName), user.firstName)
                setNotEmptyText(requireView().findViewById(R.id.llLastName), requireView().findViewById(R.id.tvLastName), user.lastName)
            }
            "login" -> setNotEmptyText(requireView().findViewById(R.id.llLogin), requireView().findViewById(R.id.tvLogin), user.login)
            "email" -> setNotEmptyText(requireView().findViewById(R.id.llEmail), requireView().findViewById(R.id.tvEmail), user.email)
            "phone" -> setNotEmptyText(requireView().findViewById(R.id.llPhone), requireView().findViewById(R.id.tvPhone), user.phone)
            "contact_email" -> setNotEmptyText(requireView().findViewById(R.id.llContactEmail), requireView().findViewById(R.id.tvContactEmail), user.contactEmail)
            "referral_link" -> setNotEmptyText(requireView().findViewById(R.id.llRefLink), requireView().findViewById(R.id.tvRefLink), user.refLink)
            else -> {
            }
        }
    }

    /**
     * Null or empty text leaves both views untouched, and null views are tolerated through the
     * safe calls.
     */
    private fun setNotEmptyText(container: View?, textView: TextView?, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            container?.visibility = View.VISIBLE
            textView?.text = text
        }
    }

    companion object {
        /**
         * Used both as the back-stack name for the edit screen and as the tag for the
         * change-password dialog.
         */
        val LOGIN: String = "login"

        fun newInstance(): LoginShowProfile {
            return LoginShowProfile()
        }
    }

}
