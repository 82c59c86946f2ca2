/*
 * Asks the user either to sign in or to complete their profile, depending on goToLogin. On
 * confirmation it opens the user screen from the fragment in the matching mode, while cancel does
 * nothing.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ShowUserActivity

internal class TakeAwaySubsDetailsFragmentShowLoginDialogClosure(
    private val fragment: TakeAwaySubsDetailsFragment,
    private val goToLogin: Boolean) : Function1<Context, Unit> {
    override fun invoke(hostContext: Context) {
        // goToLogin picks all three texts, so the title, message and button always belong to the
        // same case.
        val title = if (goToLogin) R.string.take_away_login_title else R.string.take_away_fill_additional_title
        val message = if (goToLogin) R.string.take_away_login_message else R.string.take_away_fill_additional_message
        val button = if (goToLogin) R.string.take_away_login_button else R.string.take_away_fill_additional_button

        // The dialog is built on the fragment's activity, not the passed context, so the fragment
        // must still be attached or the non-null assertion throws.
        AlertDialog.Builder(fragment.activity!!)
            .setMessage(message)
            .setTitle(title)
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .setPositiveButton(button) { _, _ ->
                if (goToLogin) {
                    ShowUserActivity.startWithLogin(fragment)
                } else {
                    ShowUserActivity.startWithEditProfile(fragment)
                }
            }
            .show()
    }
}
