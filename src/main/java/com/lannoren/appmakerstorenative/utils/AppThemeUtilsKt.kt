/*
 * Provides Kotlin extension functions that apply the same palettes to Context, SearchView and
 * TextView. They delegate to AppThemeUtils or read AppContentSettings directly. The Context
 * extensions choose the main palette when the receiver is a MainActivity, while the others take an
 * explicit flag. The JvmName annotation fixes the class name that Java callers use.
 */
@file:JvmName("AppThemeUtilsKt")

package com.lannoren.appmakerstorenative.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.lannoren.appmakerstorenative.MainActivity
import com.lannoren.appmakerstorenative.R

/**
 * A null receiver yields null. mutate() gives the drawable its own state, so tinting it does not
 * recolor other drawables loaded from the same resource. drawableRes must resolve, or the !!
 * throws.
 */
fun Context?.getCompatTintedDrawable(@DrawableRes drawableRes: Int, isMain: Boolean = false): Drawable? {
    return if (this != null) {
        var drawable = ContextCompat.getDrawable(this, drawableRes)?.mutate()
        drawable = DrawableCompat.wrap(drawable!!)
        val color = AppThemeUtils.getContrastToWhiteColor(isMain)
        DrawableCompat.setTint(drawable, color)
        drawable
    } else {
        null
    }
}

/**
 * A light palette gets the dark search icon and a dark palette the light one. If the view has no
 * R.id.search_button child, nothing changes.
 */
fun SearchView.setThemedIcon(isMain: Boolean) {
    val appContentSettings = AppContentSettings.getInstance()
    val isLight = if(isMain) appContentSettings.isMainLight else appContentSettings.isLight
    val searchButton = findViewById<ImageView>(R.id.search_button)
    if (searchButton != null) {
        val iconRes = if (isLight) R.drawable.ic_search_dark else R.drawable.ic_search_light
        searchButton.setImageResource(iconRes)
    }
}

fun TextView.setThemedTextColor(isMain: Boolean) {
    setTextColor(AppThemeUtils.getContrastToWhiteColor(isMain))
}

/**
 * Takes isLight directly instead of a palette flag. The shadow is the opposite of the text color,
 * with a 2px radius offset 1px right and down.
 */
fun TextView.setInverseTextColorWithShadow(isLight: Boolean) {
    setTextColor(if (isLight) Color.BLACK else Color.WHITE)
    setShadowLayer(2f, 1f, 1f, if (isLight) Color.WHITE else Color.BLACK)
}

/**
 * MainActivity receivers get the main palette and any other Context gets the regular one. The
 * secondary and tertiary variants below follow the same rule.
 */
fun Context.getThemedPrimaryColor(): Int {
    return if (this is MainActivity) {
        AppContentSettings.getInstance().mainBackgroundColor
    } else {
        AppContentSettings.getInstance().backgroundColor
    }
}

fun Context.getThemedSecondaryColor(): Int {
    return if (this is MainActivity) {
        AppContentSettings.getInstance().secondaryMainBackgroundColor
    } else {
        AppContentSettings.getInstance().secondaryBackgroundColor
    }
}

fun Context.getThemedTertiaryColor(): Int {
    return if (this is MainActivity) {
        AppContentSettings.getInstance().tertiaryMainBackgroundColor
    } else {
        AppContentSettings.getInstance().tertiaryBackgroundColor
    }
}

/**
 * Same as AppThemeUtils.getContrastToWhiteColor, with isMain set by whether the receiver is a
 * MainActivity.
 */
fun Context.getContrastToWhiteColor(): Int {
    return AppThemeUtils.getContrastToWhiteColor(this is MainActivity)
}
