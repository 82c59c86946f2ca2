/*
 * Shows a reminder alert after working hours when the current user has a saved form with a field
 * that is not predefined. `checkHour` compares only whole hours: it parses the end of the working
 * time and the clock hour, then queries Realm for forms. Only then does it post the alert on the
 * UI thread.
 */
package com.lannoren.appmakerstorenative.managers

import android.content.Context
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmWorkHours
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorInstanceStateItem
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.jetbrains.anko.alert
import org.jetbrains.anko.runOnUiThread

class ReminderManager {

    private var showAlert: Boolean? = false

    fun checkHour(hours: RealmWorkHours, context: Context) {
        // Equal start and end strings, ignoring case, skip the check entirely.
        if (!hours.startWorking.equals(hours.endWorking, ignoreCase = true)) {
            val hours1 = getHourFromString(hours.endWorking)
            // Only hours are compared, and strictly. With an end time of 16:45, the alert can
            // appear from 17:00 onward, but not at 16:50.
            if (getHoursNow() > hours1) {
                val filled: Boolean = isFilledFormPresent()
                if (filled)
                    showRemindAlert(context)
            }
        }
    }

    private fun getHoursNow(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Expects the `yyyy-MM-dd'T'HH:mm:ss` pattern. `SimpleDateFormat.parse` throws
     * `ParseException` for text that does not match.
     */
    private fun getHourFromString(hour: String) : Int {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = parser.parse(hour)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.HOUR_OF_DAY]
    }

    private fun showRemindAlert(context:Context) {
        showAlert = true
        context.runOnUiThread {
            alert {
                message = "Du har tidligere åpne oppgaver som krever innlevering"
                positiveButton(context.getString(R.string.ok)) {
                    it.dismiss()
                }
            }.show()
        }

    }

    /**
     * Returns true at the first form that has any field with `predefined` false. Forms without
     * fields, or with only predefined fields, give false. The Realm opened here is closed on each
     * return path.
     */
    private fun isFilledFormPresent(): Boolean {
        val realm = Realm.getDefaultInstance()
        val forms = realm.where(FormEditorInstanceStateItem::class.java)
        val oForms = forms
                .equalTo("ownerEmail", RealmUser.getUser()?.email)
                .sort("create").findAll()
        if (oForms.size > 0) {
            for (form: FormEditorInstanceStateItem in oForms) {
                form.fieldItemList.forEach {
                    if (!it.predefined) {
                        realm.close()
                        return true
                    }
                }
            }
        } else {
            realm.close()
            return false
        }
        realm.close()
        return false
    }

}
