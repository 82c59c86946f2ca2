/*
 * Gives luminance from 0 (black) to 1 (white) and blends toward black or white: factor 0 keeps the
 * color, and 1 gives pure black or white.
 */
package com.lannoren.appmakerstorenative.utils

import androidx.core.graphics.ColorUtils as CoreColorUtils
import android.graphics.Color

object ColorUtils {

    fun luminance(color: Int): Double = CoreColorUtils.calculateLuminance(color)

    fun darker(color: Int, factor: Double): Int = CoreColorUtils.blendARGB(color, Color.BLACK, factor.toFloat())

    fun lighter(color: Int, factor: Double): Int = CoreColorUtils.blendARGB(color, Color.WHITE, factor.toFloat())
}
