/*
 * Wraps an AppContent, forwarding its getters, and adds display settings derived from it: a
 * gravity, a theme style, background colors with shaded variants, an overlay color and the default
 * Calligraphy font. A single lazy instance is built from the first RealmAppContent in the default
 * Realm. update() swaps in new content, marks it ready, reconfigures the font and recomputes the
 * theme and colors. The color and light fields keep their defaults until detectCurrentTheme runs,
 * either in update() or on the first read of currentTheme.
 */
package com.lannoren.appmakerstorenative.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Shader
import android.text.TextUtils
import android.view.Gravity

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.Banner
import com.lannoren.appmakerstorenative.data.realm.Photo
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent

import io.realm.Realm
import io.realm.RealmList

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

/**
 * Settings of the current [AppContent] and the theme and colors derived from it
 */
class AppContentSettings(private var appContent: AppContent) : AppContent {

    /**
     * Defaults stay in effect while the matching color string is empty, because detectCurrentTheme
     * only overwrites them for non-empty strings.
     */
    var backgroundColor = Color.WHITE
    var mainBackgroundColor = Color.WHITE

    var secondaryMainBackgroundColor = Color.LTGRAY
    var secondaryBackgroundColor = Color.LTGRAY
    var tertiaryMainBackgroundColor = Color.DKGRAY
    var tertiaryBackgroundColor = Color.DKGRAY

    /**
     * True when ColorUtils.luminance of the parsed color is above 0.5; that decides whether the
     * shaded variants are made darker or lighter.
     */
    var isLight = true
    var isMainLight = true

    /**
     * Gates initCalligraphy; false for the empty fallback content created when Realm holds no
     * RealmAppContent.
     */
    var isContentReady = false

    /**
     * Zero means the theme has not been detected yet; currentTheme detects it lazily on first
     * read.
     */
    private var mCurrentTheme = 0

    /**
     * These getters read the wrapped content on each call, so they reflect whatever content
     * update() last installed.
     */
    override fun getAppBackgroundColor(): String = appContent.appBackgroundColor

    override fun getAppMainBackgroundColor(): String = appContent.appMainBackgroundColor

    override fun getBackgroundImage(): Photo = appContent.backgroundImage

    override fun isCornersRounded(): Boolean = appContent.isCornersRounded

    override fun getDateFormat(): String = appContent.dateFormat

    override fun getLogo(): Photo = appContent.logo

    override fun getPhoto(): Photo = appContent.photo

    override fun getName(): String = appContent.name

    override fun getRoundedRadius(): Float = appContent.roundedRadius

    override fun getTabletBackgroundImage(): Photo = appContent.tabletBackgroundImage

    override fun getUpdatedAt(): Long = appContent.updatedAt

    override fun setUpdatedAt(updatedAt: Long) {
        // Writes through to the wrapped content object rather than keeping a separate copy.
        appContent.updatedAt = updatedAt
    }

    override fun getUserId(): Long = appContent.userId

    override fun getVerticalAlign(): String = appContent.verticalAlign

    override fun getHorizontalAlign(): String = appContent.horizontalAlign

    override fun getTimezone(): String = appContent.timezone

    override fun isMobileBanner(): Boolean = appContent.isMobileBanner

    override fun getBackgroundOpacity(): Float = appContent.backgroundOpacity

    override fun isSharedTAPoints(): Boolean = appContent.isSharedTAPoints

    override fun getTotalTAPointsCount(): Int = appContent.totalTAPointsCount

    override fun isTransparentColors(): Boolean = appContent.isTransparentColors

    override fun getFont(): String = appContent.font

    /**
     * Falls back to "hong_kong" when the content has no theme set.
     */
    override fun getMobileTheme(): String = appContent.mobileTheme ?: "hong_kong"

    override fun getBanners(): RealmList<Banner>? =
        if (appContent.isMobileBanner) appContent.banners else null

    val isEuropeanFormat: Boolean
        get() = DATE_FORMAT_EUROPE == appContent.dateFormat

    val gravity: Int
        get() {
            val h = getHorizontalGravity(appContent.horizontalAlign)
            val v = getVerticalGravity(appContent.verticalAlign)
            // For example "left" and "top" give LEFT or TOP; unrecognized values give
            // CENTER_HORIZONTAL or CENTER_VERTICAL, so both unknown means centered.
            return h or v
        }

    val currentTheme: Int
        get() {
            if (mCurrentTheme == 0) detectCurrentTheme()
            return mCurrentTheme
        }

    /**
     * Content must be marked ready before initCalligraphy, or the font setup would be skipped.
     */
    fun update(appContent: RealmAppContent) {
        this.isContentReady = true
        getInstance().appContent = appContent
        initCalligraphy()
        detectCurrentTheme()
    }

    /**
     * Init calligraphy and set default font
     */
    internal fun initCalligraphy() {
        if (isContentReady) {
            val font = getFont()

            // For example "Georgia" maps to fonts/georgia.ttf; an unlisted font sets no default
            // path, but the config is still initialized with the fontPath attribute.
            val fontName = when (font) {
                Companion.FONT_B_YEKAN -> "byekan"
                Companion.FONT_HELVETICA -> "helvetica"
                Companion.FONT_TIMES_NEW_ROMAN -> "times"
                Companion.FONT_COURIER_NEW -> "cour"
                Companion.FONT_GEORGIA -> "georgia"
                Companion.FONT_VERDANA -> "verdana"
                else -> null
            }

            val builder = CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath)

            if (fontName != null) {
                builder.setDefaultFontPath("fonts/$fontName.ttf")
            }
            CalligraphyConfig.initDefault(builder.build())
        }
    }

    private fun getHorizontalGravity(align: String) = when (align) {
        "left" -> Gravity.LEFT
        "right" -> Gravity.RIGHT
        else -> Gravity.CENTER_HORIZONTAL
    }

    private fun getVerticalGravity(gravity: String) = when (gravity) {
        "top" -> Gravity.TOP
        "bottom" -> Gravity.BOTTOM
        else -> Gravity.CENTER_VERTICAL
    }

    /**
     * Picks the light or dark theme from the luminance of the main background color
     * and derives the secondary and tertiary colors of both background colors.
     */
    private fun detectCurrentTheme() {
        // Light is preset so that an empty main color string still leaves a valid, non-zero theme.
        mCurrentTheme = R.style.AppTheme_Light_Translucent
        val mainBackgroundColorStr = appContent.appMainBackgroundColor

        if (!TextUtils.isEmpty(mainBackgroundColorStr)) {
            mainBackgroundColor = getParsedColor(mainBackgroundColorStr)

            // Only the main background color picks between the light and dark styles; the plain
            // background color only sets isLight and its own variants.
            isMainLight = ColorUtils.luminance(mainBackgroundColor) > 0.5

            if (isMainLight) {
                mCurrentTheme = R.style.AppTheme_Light_Translucent
                // Light colors get darker shades and dark colors lighter ones, using 0.15 for
                // secondary and 0.19 for tertiary.
                secondaryMainBackgroundColor =
                    ColorUtils.darker(mainBackgroundColor, MULTIPLIER_SECONDARY)
                tertiaryMainBackgroundColor =
                    ColorUtils.darker(mainBackgroundColor, MULTIPLIER_TERTIARY)
            } else {
                mCurrentTheme = R.style.AppTheme_Dark_Translucent
                secondaryMainBackgroundColor =
                    ColorUtils.lighter(mainBackgroundColor, MULTIPLIER_SECONDARY)
                tertiaryMainBackgroundColor =
                    ColorUtils.lighter(mainBackgroundColor, MULTIPLIER_TERTIARY)
            }
        }

        val backgroundColorStr = appContent.appBackgroundColor

        if (!TextUtils.isEmpty(backgroundColorStr)) {
            backgroundColor = getParsedColor(backgroundColorStr)

            isLight = ColorUtils.luminance(backgroundColor) > 0.5

            if (isLight) {
                secondaryBackgroundColor =
                    ColorUtils.darker(backgroundColor, MULTIPLIER_SECONDARY)
                tertiaryBackgroundColor =
                    ColorUtils.darker(backgroundColor, MULTIPLIER_TERTIARY)
            } else {
                secondaryBackgroundColor =
                    ColorUtils.lighter(backgroundColor, MULTIPLIER_SECONDARY)
                tertiaryBackgroundColor =
                    ColorUtils.lighter(backgroundColor, MULTIPLIER_TERTIARY)
            }
        }
    }

    /**
     * @return the tablet background image when it is set and [R.bool.isLand] is true,
     * otherwise [AppContent.getBackgroundImage].
     */
    fun getBackgroundImage(context: Context): Photo? {
        val tabletBackgroundImage = appContent.tabletBackgroundImage
        // The tablet image is chosen only when it exists and the isLand boolean resource is true
        // for the current configuration.
        val isTabletLand = tabletBackgroundImage != null && context.resources.getBoolean(R.bool.isLand)
        return if (isTabletLand) tabletBackgroundImage else appContent.backgroundImage
    }

    fun getBackgroundOverlay(): Int {
        // The overlay is black or white depending on CustomAppVerifier.
        val overlayRgb = if (CustomAppVerifier.isSushiPanda()) Color.BLACK else Color.WHITE
        // Alpha is the inverse of the opacity: 1.0 gives 0 (no overlay), 0.0 gives 255, and 0.5
        // gives 127.5, truncated to 127.
        val alpha = ((1.0f - appContent.backgroundOpacity) * 255).toInt()
        return Color.argb(
            alpha, Color.red(overlayRgb),
            Color.green(overlayRgb), Color.blue(overlayRgb)
        )
    }

    /**
     * Convert a tile mode value to [android.graphics.Shader.TileMode]:
     * [android.graphics.Shader.TileMode.REPEAT] for 1 and 3,
     * [android.graphics.Shader.TileMode.CLAMP] otherwise
     *
     * @param tileMode value to convert
     * @return [android.graphics.Shader.TileMode] value
     */
    private fun getShaderTileMode(tileMode: Int): Shader.TileMode {
        return when (tileMode) {
            1, 3 -> Shader.TileMode.REPEAT
            else -> Shader.TileMode.CLAMP
        }
    }

    /**
     * Get parsed from [String] [Color].
     * if the parsing failed return black color([Color.BLACK]).
     *
     * @return Parsed color or black color.
     *
     * @see Color.parseColor
     */
    private fun getParsedColor(colorString: String): Int {
        var color: Int
        try {
            // Stored colors omit the leading "#", so "FFFFFF" becomes "#FFFFFF"; any parse failure
            // gives black.
            color = Color.parseColor("#$colorString")
        } catch (e: Exception) {
            color = Color.BLACK
        }
        return color
    }

    companion object {
        @JvmStatic
        fun getInstance(): AppContentSettings = sInstance

        /**
         * Built on first access; `use` closes the Realm, and copyFromRealm yields an unmanaged
         * copy that can still be read after the close.
         */
        private val sInstance: AppContentSettings by lazy {
            val appContent = Realm.getDefaultInstance().use { realm ->
                realm.where(RealmAppContent::class.java).findFirst()?.let {
                    realm.copyFromRealm(it)
                }
            }

            // With no stored content an empty RealmAppContent is wrapped and left not ready, so
            // initCalligraphy does nothing until update() runs.
            AppContentSettings(appContent ?: RealmAppContent()).apply {
                this.isContentReady = appContent != null
                initCalligraphy()
            }
        }

        /**
         * Shading amounts passed to ColorUtils.darker and lighter for the secondary and tertiary
         * variants.
         */
        const val MULTIPLIER_SECONDARY = 0.15
        const val MULTIPLIER_TERTIARY = 0.19

        /**
         * Values matched against the content's font string in initCalligraphy.
         */
        const val FONT_HELVETICA = "Helvetica"
        const val FONT_B_YEKAN = "B yekan"
        const val FONT_TIMES_NEW_ROMAN = "Times New Roman"
        const val FONT_COURIER_NEW = "Courier New"
        const val FONT_GEORGIA = "Georgia"
        const val FONT_VERDANA = "Verdana"

        /**
         * Values of the content's date format; only the European one is tested, by
         * isEuropeanFormat.
         */
        const val DATE_FORMAT_AMERICA = "american"
        const val DATE_FORMAT_EUROPE = "european"
    }
}
