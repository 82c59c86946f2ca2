/*
 * Banner view inside a SlidingUpPanelLayout that shows an image, HTML text and a call button taken
 * from gadget settings. init must run before setFromSettings: it inflates the child views that
 * setFromSettings fills, and it hides the panel. setFromSettings then expands the panel two
 * seconds after the image loads, or two seconds after the call when there is no image URL. A slide
 * listener keeps the arrow icon in step with the panel state. Colors depend on whether the view
 * sits on the main screen, and destroy unregisters the listener.
 */
package com.lannoren.appmakerstorenative.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class BookingPopupView : LinearLayout {
    /**
     * Chooses main-screen or booking-screen settings for colors, arrow icons and whether the
     * banner appears; only init sets it.
     */
    private var mIsOnMainScreen: Boolean = false
    /**
     * Keeps the layout from being inflated twice. Later init calls only update the panel reference
     * and the main-screen flag.
     */
    private var mViewsInitialized = false

    private var btnCall: Button? = null
    private var ivArrow: ImageView? = null
    private var ivBanner: ImageView? = null
    private var panelLayout: SlidingUpPanelLayout? = null
    private var webViewBanner: CustomWebView? = null

    /**
     * Registered on the panel in initViews and removed in destroy; only state changes matter, and
     * each one refreshes the arrow.
     */
    private val mPanelSlideListener = object : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View, slideOffset: Float) {
            //not needed
        }

        override fun onPanelStateChanged(
            panel: View,
            previousState: SlidingUpPanelLayout.PanelState,
            newState: SlidingUpPanelLayout.PanelState
        ) {
            updateSlidingPanelDrawable()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context) : super(context) {}

    /**
     * Without this call the child view fields stay null, and setFromSettings then shows nothing.
     */
    fun init(panelLayout: SlidingUpPanelLayout, isOnMainScreen: Boolean) {
        mIsOnMainScreen = isOnMainScreen
        this.panelLayout = panelLayout
        initViews()
    }

    private fun initViews() {
        if (mViewsInitialized) {
            return
        }
        mViewsInitialized = true
        // With attachToRoot true, the layout's children are added to this LinearLayout and this
        // view is returned, so the lookups below search it.
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.booking_banner, this, true)
        ivBanner = viewRoot.findViewById(R.id.ivBanner)
        ivArrow = viewRoot.findViewById(R.id.ivArrow)
        webViewBanner = viewRoot.findViewById(R.id.htmlTextViewBanner)
        btnCall = viewRoot.findViewById(R.id.btnCall)
        val containerModel = viewRoot.findViewById<LinearLayout>(R.id.llBannerRootContainer)
        // The banner container becomes the drag handle, and the panel starts hidden until
        // openBanner expands it.
        if (panelLayout != null) {
            panelLayout!!.setDragView(containerModel)
            panelLayout!!.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            panelLayout!!.setCoveredFadeColor(
                ContextCompat.getColor(
                    panelLayout!!.context,
                    R.color.ams_action_bar_overlay
                )
            )
            panelLayout!!.addPanelSlideListener(mPanelSlideListener)
        }
        // The hidden state counts as not expanded, so the up arrow is shown first.
        updateSlidingPanelDrawable()
        val currentAppContentSettings = AppContentSettings.getInstance()
        containerModel.setBackgroundColor(if (mIsOnMainScreen) currentAppContentSettings.mainBackgroundColor else currentAppContentSettings.backgroundColor)
    }

    /**
     * The panel opens only when the image loads. Both callbacks return false, so Glide still sets
     * the bitmap, or handles the failure, on the target as usual.
     */
    private fun showImage(bannerImageUrl: String?) {
        if (ivBanner != null) {
            Glide.with(context)
                .asBitmap()
                .load(bannerImageUrl)
                .apply(RequestOptions().transform(LogoTransformation(context)))
                .listener(object : RequestListener<Bitmap?> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        openBanner()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(ivBanner!!)
        }
    }

    /**
     * Expands the panel after a short delay.
     */
    private fun openBanner() {
        // Handler() binds to the calling thread's looper, so this must run on a looper thread such
        // as the main one. The panel is checked when the delay ends, not when the task is posted.
        Handler().postDelayed({
            if (panelLayout != null) {
                panelLayout!!.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            }
        }, 2000)
    }

    fun setFromSettings(settings: GadgetSettings) {
        val bannerImageUrl = settings.bannerUrl
        val bannerHtml: String? = settings.bannerText
        val phone = settings.bannerPhone
        // Nothing is shown when phone, HTML and image URL are all empty, or when this screen's
        // flag is off. A phone number alone, with the flag on, still opens the panel after the
        // delay.
        val emptyBanner = TextUtils.isEmpty(phone) && TextUtils.isEmpty(bannerHtml) && TextUtils.isEmpty(bannerImageUrl)
        val needToShow = if (mIsOnMainScreen) settings.isBannerIsOnMain else settings.isBannerIsOnBooking
        if (!emptyBanner && needToShow) {
            // With an image URL the panel waits for the image to load; without one it opens on the
            // delay alone.
            if (!TextUtils.isEmpty(bannerImageUrl)) {
                showImage(bannerImageUrl)
            } else {
                openBanner()
            }
            if (webViewBanner != null) {
                if (!TextUtils.isEmpty(bannerHtml)) {
                    webViewBanner!!.visibility = VISIBLE
                    webViewBanner!!.loadData(bannerHtml!!)
                } else {
                    webViewBanner!!.visibility = GONE
                }
            }
            if (btnCall != null) {
                if (!TextUtils.isEmpty(phone)) {
                    val phoneText: String = btnCall!!.context.getString(R.string.phone) + " " + phone
                    btnCall!!.visibility = VISIBLE
                    btnCall!!.text = phoneText
                    // The button's context is cast to Activity, so this view must sit in an
                    // Activity context for the call to start.
                    btnCall!!.setOnClickListener { IntentUtils.callPhone(btnCall!!.context as Activity, phone) }
                } else {
                    btnCall!!.visibility = GONE
                }
            }
        }
    }

    /**
     * Picks the up or down arrow by whether the panel is expanded, and the dark or white variant
     * by this screen's light flag. For example, a light theme with the panel expanded gets
     * ic_arrow_down.
     */
    fun updateSlidingPanelDrawable() {
        if (panelLayout == null || ivArrow == null) {
            return
        }
        val opened = panelLayout!!.panelState === SlidingUpPanelLayout.PanelState.EXPANDED
        val currentAppContentSettings = AppContentSettings.getInstance()
        val drawableResource: Int
        val isLight = if (mIsOnMainScreen) currentAppContentSettings.isMainLight else currentAppContentSettings.isLight
        drawableResource = if (isLight) {
            if (opened) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
        } else {
            if (opened) R.drawable.ic_arrow_down_white else R.drawable.ic_arrow_up_white
        }
        if (ivArrow != null) {
            ivArrow!!.setImageDrawable(ContextCompat.getDrawable(context, drawableResource))
        }
    }

    /**
     * Unregisters the listener added in initViews, so panel state changes no longer update this
     * view's arrow.
     */
    fun destroy() {
        if (panelLayout != null) {
            panelLayout!!.removePanelSlideListener(mPanelSlideListener)
        }
    }
}
