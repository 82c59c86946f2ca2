/*
 * Shows a non-cancelable privacy-policy agreement dialog once per process, unless the app status
 * reports protection or acceptance is already stored in preferences. A process-wide flag stops
 * later calls early. OK sets that flag and stores acceptance, and the neutral button opens the
 * policy screen without closing the dialog.
 */
package com.lannoren.appmakerstorenative.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.fragments.privacy_policy.PrivacyPolicyFragment
import com.lannoren.appmakerstorenative.gcm.Prefs

object PrivacyPolicyVerifier {
    const val POLICY_ACCEPTED = "PrivacyPolicyVerifier.POLICY_ACCEPTED"

    /**
     * Lives as long as the process, so clearing the stored preference does not bring the dialog
     * back until a restart.
     */
    private var isVerified = false

    fun verify(context: Context): AlertDialog? {
        if (isVerified) {
            return null
        }

        val app = RealmAppStatus.getInstance()
        val isProtection = app.isProtection

        if (!isProtection && !isAccepted(context)) {
            val dialog = AlertDialog.Builder(context)
                .setMessage(R.string.by_using_app_you_agree_policy)
                .setNeutralButton(R.string.privacy_policy, null)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    isVerified = true
                    markAsVerified(context)
                }
                .setCancelable(false)
                .show()

            // The listener is replaced after show so tapping the button keeps the dialog open,
            // since button listeners passed to the builder dismiss it.
            val button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            button.setOnClickListener { PrivacyPolicyFragment.startInActivity(context, 1) }

            return dialog
        } else {
            isVerified = true
        }

        return null
    }

    fun isAccepted(context: Context): Boolean {
        return Prefs.get(context).getBoolean(POLICY_ACCEPTED, false)
    }

    fun markAsVerified(context: Context) {
        Prefs.get(context).edit().putBoolean(POLICY_ACCEPTED, true).apply()
    }
}
