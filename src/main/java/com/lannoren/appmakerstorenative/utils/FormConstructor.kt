/*
 * Builds read-only form rows with Anko and formats server times for display. addField stacks a
 * bold title above its value in a vertical row and follows it with a black separator line.
 * convertServerDate parses an RFC 3339 string and convertServerDateFromTimestamp takes epoch
 * milliseconds. Both format through one shared SimpleDateFormat pattern of month, day and 24-hour
 * time. The String and Long extensions at the end are shorthands for these two converters.
 */
package com.lannoren.appmakerstorenative.utils

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lannoren.appmakerstorenative.R
import com.google.api.client.util.DateTime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view

fun _LinearLayout.separator(){
    view {
        backgroundColor = resources.getColor(R.color.black)
    }.lparams {
        height = 1.dp()
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
fun _LinearLayout.addField(title: String, fieldValue: String?) {
    // A null value adds nothing, not even the separator, so absent fields leave no empty row or
    // stray line.
    if (fieldValue != null) {
        linearLayout {
            padding = 16.dp()
            orientation = LinearLayout.VERTICAL
            textView {
                setText(title)
                textColor = resources.getColor(R.color.black)
                textSize = 18f
                setTypeface(typeface, Typeface.BOLD)
            }.lparams{
                weight = 1f
            }
            textView {
                text = fieldValue.toString()
                textSize = 18f
            }

        }.lparams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        separator()
    }
}

private val LOCAL_DATE_FORMAT = "MMM dd HH:mm"
/**
 * Locale.getDefault() is read once, when this file's properties are first initialized, so a later
 * locale change does not alter month names.
 */
private val localSdf = SimpleDateFormat(LOCAL_DATE_FORMAT, Locale.getDefault())

fun convertServerDate(serverDate: String) : String? {
    try {
        val time = DateTime.parseRfc3339(serverDate)
        // DateTime.value is milliseconds since the epoch; the result is upper-cased and stripped
        // of dots, so a locale's abbreviated month such as "mar." shows as "MAR".
        return localSdf
                .format(Date(time.value))
                .toUpperCase()
                .replace(".", "")
    } catch (ex: NumberFormatException) {
        ex.printStackTrace()
        return null
    }
}

/**
 * Expects epoch milliseconds, the same unit that Date takes.
 */
fun convertServerDateFromTimestamp(serverDate: Long) : String? {
    try {
        return localSdf
                .format(Date(serverDate))
                .toUpperCase()
                .replace(".", "")
    } catch (ex: NumberFormatException) {
        ex.printStackTrace()
        return null
    }
}

inline fun Long.fromTimestamp(): String? {
    return convertServerDateFromTimestamp(this)
}

inline fun String.fromServerDate(): String? {
    return convertServerDate(this)
}
