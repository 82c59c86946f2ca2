/*
 * Builds themed drawables and picks colors from the shared AppContentSettings singleton, which is
 * read again on every call. Most methods choose between a main palette and a regular palette,
 * either from an isMain flag or from whether the Context is a MainActivity. The drawable builders
 * stack ShapeDrawables of one shape, using an inset fill over a gray or colored shape to draw a
 * thin border. They then wrap the result in a StateListDrawable so that disabled, pressed and
 * default states each get their own color. No state is kept between calls, and every call returns
 * newly built drawables.
 */
package com.lannoren.appmakerstorenative.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.os.Build
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.lannoren.appmakerstorenative.MainActivity
import com.lannoren.appmakerstorenative.R
import org.jetbrains.anko.dip

object AppThemeUtils {

    /**
     * Returns black when the chosen palette is light and white otherwise; isMain true reads
     * isMainLight, false reads isLight.
     */
    fun getInverseTextColor(isMain: Boolean): Int {
        val appContentSettings = AppContentSettings.getInstance()
        return if (if (isMain) appContentSettings.isMainLight else appContentSettings.isLight)
            Color.BLACK
        else
            Color.WHITE
    }

    /**
     * Each read builds a new StateListDrawable with new ShapeDrawables. All of them share one
     * RectShape.
     */
    val stateListDrawable: StateListDrawable
        get() {
            val appContentSettings = AppContentSettings.getInstance()
            val shape = RectShape()

            val disabled = ShapeDrawable(shape)
            disabled.paint.color = Color.LTGRAY
            val pressed = ShapeDrawable(shape)
            pressed.paint.color = appContentSettings.backgroundColor
            val selected = ShapeDrawable(shape)
            selected.paint.color = appContentSettings.secondaryBackgroundColor

            val listDrawable = StateListDrawable()
            // StateListDrawable returns the first entry whose states match, in the order added.
            // The "not enabled" entry must come first, so a disabled view that is also pressed
            // still shows light gray.
            listDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabled)
            listDrawable.addState(intArrayOf(android.R.attr.state_pressed), selected)
            listDrawable.addState(intArrayOf(android.R.attr.state_checked), selected)
            // The empty state array matches every state, so this must be the last entry. The
            // drawable named pressed, filled with backgroundColor, is therefore the idle look,
            // while pressed and checked both use secondaryBackgroundColor.
            listDrawable.addState(intArrayOf(), pressed)

            return listDrawable
        }

    /**
     * Uses the main palette when context is a MainActivity. The normal and pressed states draw a
     * darker_gray rounded shape with the colored fill inset 1dp on each side, leaving a 1dp gray
     * ring. The disabled state is a flat fill with no ring.
     */
    fun getRoundedButtonDrawable(context: Context): Drawable {
        val appContentSettings = AppContentSettings.getInstance()
        val isMainActivity = context is MainActivity

        val primaryColor =
            if (isMainActivity) appContentSettings.mainBackgroundColor else appContentSettings.backgroundColor
        val pressedColor =
            if (isMainActivity) appContentSettings.secondaryMainBackgroundColor else appContentSettings.secondaryBackgroundColor
        val rippleColor = if (isMainActivity) appContentSettings.tertiaryMainBackgroundColor else appContentSettings.tertiaryBackgroundColor
        val disabledColor = ContextCompat.getColor(context, R.color.ams_light_gray_opaque)

        // One Shape instance is shared by every ShapeDrawable here; each ShapeDrawable scales it
        // to its own bounds.
        val shape = getRoundRectShape(context)
        val disabledStrokeShape = ShapeDrawable(shape)
        disabledStrokeShape.paint.color = ContextCompat.getColor(context, android.R.color.darker_gray)

        val normal = ShapeDrawable(shape)
        normal.paint.color = primaryColor

        // Gray border: the fill is inset by 1dp over the border shape
        val inset = context.dip(1)
        // Layer order matters: the gray shape is drawn first and the inset fill on top. Reversing
        // them would hide the fill.
        val normalStroke = LayerDrawable(arrayOf<Drawable>(disabledStrokeShape, InsetDrawable(normal, inset)))

        val pressedShape = ShapeDrawable(shape)
        pressedShape.paint.color = pressedColor
        val pressed = LayerDrawable(arrayOf<Drawable>(disabledStrokeShape, InsetDrawable(pressedShape, inset)))

        val disabled = ShapeDrawable(shape)
        disabled.paint.color = disabledColor

        val listDrawable = StateListDrawable()
        listDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabled)
        listDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressed)
        listDrawable.addState(intArrayOf(), normalStroke)
        // On API 21 and up the state list becomes the content of a RippleDrawable. The ripple
        // color is pressedColor while pressed and rippleColor otherwise. With a null mask the
        // ripple is clipped to the composite of the content, so it follows the rounded corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
            val pressedColors = intArrayOf(pressedColor, rippleColor)
            return RippleDrawable(
                ColorStateList(states, pressedColors), listDrawable.mutate(), null
            )
        } else {
            // Below API 21 only the state colors change and there is no ripple.
            return listDrawable
        }
    }

    /**
     * RoundRectShape takes eight values, an x and y radius for each of the four corners. Giving
     * all eight the same radius rounds every corner equally, and the null inset and inner radii
     * make the shape solid.
     */
    private fun getRoundRectShape(context: Context): Shape {
        val radius = context.resources.getDimension(R.dimen.rounded_button_corner)
        val roundedCorners =
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        return RoundRectShape(roundedCorners, null, null)
    }

    /**
     * Sets the background on the view itself instead of returning it. The main-palette fill sits
     * inset by R.dimen.one_dp pixels over a secondaryMainBackgroundColor shape. With no state
     * list, the view looks the same in every state.
     */
    fun setMainRoundedDrawable(context: Context, view: View) {
        val appContentSettings = AppContentSettings.getInstance()

        val shape = getRoundRectShape(context)
        val stroke = ShapeDrawable(shape)
        stroke.paint.color = appContentSettings.secondaryMainBackgroundColor
        val body = ShapeDrawable(shape)
        body.paint.color = appContentSettings.mainBackgroundColor
        val inset = context.resources.getDimensionPixelSize(R.dimen.one_dp)
        val layerDrawable = LayerDrawable(arrayOf<Drawable>(stroke, InsetDrawable(body, inset)))

        // Setting a background can reset the padding, so it is restored afterwards
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        val paddingTop = view.paddingTop
        ViewCompat.setBackground(view, layerDrawable)
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Draws its border with GradientDrawable.setStroke rather than by layering shapes. It uses the
     * same corner radius as the buttons, a light gray stroke of one_dp pixels and a
     * secondaryMainBackgroundColor fill.
     */
    fun getBadgeDrawable(context: Context): Drawable {
        val appContentSettings = AppContentSettings.getInstance()
        val radius = context.resources.getDimension(R.dimen.rounded_button_corner)
        val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.one_dp)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = radius
        gradientDrawable.setColor(appContentSettings.secondaryMainBackgroundColor)
        gradientDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, R.color.ams_light_gray))
        return gradientDrawable
    }

    /**
     * Fills with the caller's color and rounds each corner by default_margin_small; there is no
     * border.
     */
    fun getColoredBadge(context: Context, color: Int): Drawable {
        val radius = context.resources.getDimension(R.dimen.default_margin_small)
        val roundedCornerShape = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val shape = RoundRectShape(roundedCornerShape, null, null)
        val shapeDrawable = ShapeDrawable(shape)
        shapeDrawable.paint.color = color
        return shapeDrawable
    }

    /**
     * Uses only the regular palette: secondaryBackgroundColor when it is light, backgroundColor
     * otherwise.
     */
    fun getBackgroundColor(): Int {
        val appContentSettings = AppContentSettings.getInstance()
        return if (appContentSettings.isLight) {
            appContentSettings.secondaryBackgroundColor
        } else {
            appContentSettings.backgroundColor
        }
    }

    /**
     * isMain selects both the lightness flag and the palette. A light palette gives its tertiary
     * color, a dark one its base color; for example, isMain=false with isLight=true returns
     * tertiaryBackgroundColor.
     */
    fun getContrastToWhiteColor(isMain: Boolean): Int {
        val appContentSettings = AppContentSettings.getInstance()
        return if (if (isMain) appContentSettings.isMainLight else appContentSettings.isLight) {
            if (isMain) appContentSettings.tertiaryMainBackgroundColor else appContentSettings.tertiaryBackgroundColor
        } else {
            if (isMain) appContentSettings.mainBackgroundColor else appContentSettings.backgroundColor
        }
    }

    /**
     * itemId must name an item with an icon in menu. DrawableCompat.wrap may return a different
     * object, so the tinted result is set back as the icon.
     */
    fun setTintToMenuItem(menu: Menu, itemId: Int, color: Int) {
        var drawable = menu.findItem(itemId).icon
        drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(drawable, color)
        menu.findItem(itemId).icon = drawable
    }

}
