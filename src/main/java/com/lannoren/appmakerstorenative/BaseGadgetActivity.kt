/*
 * Base activity for gadget screens. It reads the gadget id from the launch bundle and hands
 * fragment navigation to a GadgetTransactionImpl. It also decorates the layout with a right-side
 * sliding menu of gadgets, a themed background and an optional AdMob banner. Subclasses call
 * onCreate, set a layout containing the expected views, and then call initBaseUI, which builds the
 * menu at once and loads the background and ads shortly afterwards. An asynchronous Realm query
 * feeds the menu, and its change listener keeps the adapter current until onDestroy removes it.
 * The banner follows the activity's resume, pause and destroy calls, and Back closes an open menu
 * before leaving the screen.
 */
package com.lannoren.appmakerstorenative

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.adapters.SlidingMenuAdapter
import com.lannoren.appmakerstorenative.adapters.gadget_list.OnGadgetItemClickListener
import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener
import com.lannoren.appmakerstorenative.glide_transformations.BackgroundTransformation
import com.lannoren.appmakerstorenative.glide_transformations.GlideBackgroundTarget
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

abstract class BaseGadgetActivity : BaseAppActivity(), OnGadgetFragmentInteractionListener,
    OnGadgetChildFragmentInteractionListener, OnGadgetItemClickListener, GadgetMvpView {

    private var adView: AdView? = null
    private var flAdViewContainer: FrameLayout? = null

    /**
     * Stays zero until extractArgs finds a launch bundle, and a bundle without gadget_id also
     * yields zero because Bundle.getLong defaults to 0.
     */
    protected var mGadgetId: Long = 0

    protected lateinit var gadgetTransactionImpl: GadgetTransactionImpl

    private var slidingMenu: SlidingMenu? = null
    private var rvMenuItems: RecyclerView? = null
    private var mGadgetResults: RealmResults<RealmGadget>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractArgs()
        gadgetTransactionImpl = GadgetTransactionImpl(this)
    }

    /**
     * Reads only the BUNDLE extra, so an activity started with an intent not built by
     * getStartIntent keeps gadget id 0.
     */
    private fun extractArgs() {
        val args = intent.getBundleExtra(BUNDLE)
        if (args != null) {
            mGadgetId = args.getLong("gadget_id")
        }
    }

    /**
     * The content view must be set first, because the sub-gadget container is looked up without a
     * null check. The background image and the banner are deferred 200 ms on the main thread, and
     * both are skipped if the content settings are not ready at that moment. loadBackground also
     * skips the image while the background view still has zero width or height.
     */
    fun initBaseUI() {
        adjustSlidingMenu()
        initSubGadgetsBackground()
        Handler().postDelayed({
            if (AppContentSettings.getInstance().isContentReady) {
                loadBackground()
                adjustAdmob()
            }
        }, 200)

    }

    override val gadgetId: Long
        get() = mGadgetId

    override val parentId: Long
        get() = 0

    override val realmInstance: Realm
        get() = realm

    override val spiceManager: AppSpiceManager
        get() = super.spiceManager

    override fun showError(error: Int) {
    }

    override fun showError(error: String) {
    }

    override fun startProgress() {

    }

    override fun stopProgress(isEmptyData: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        if (adView != null) {
            adView!!.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (adView != null) {
            adView!!.pause()
        }
    }

    /**
     * Removing the Realm listener stops menu adapter updates once the activity is going away.
     */
    override fun onDestroy() {
        if (adView != null) {
            adView!!.destroy()
        }
        if (mGadgetResults != null) {
            mGadgetResults!!.removeAllChangeListeners()
        }
        super.onDestroy()
    }

    /**
     * Uses the first stored AdMob record. Nothing is shown unless that record has both an app id
     * and a unit id, which are trimmed before use, and the layout has flAdViewContainer. Existing
     * views in the container are removed first, so repeated calls leave a single banner.
     */
    private fun adjustAdmob() {
        val admobItem = realm.where(RealmAdmobItem::class.java).findFirst()
        flAdViewContainer = findViewById(R.id.flAdViewContainer)
        if (admobItem != null && flAdViewContainer != null) {
            if (!TextUtils.isEmpty(admobItem.unitId) && !TextUtils.isEmpty(admobItem.appId)) {
                MobileAds.initialize(applicationContext, admobItem.appId!!.trim())
                val adRequest = AdRequest.Builder()
                    .build()
                adView = AdView(this)
                adView!!.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )

                flAdViewContainer!!.removeAllViews()
                flAdViewContainer!!.addView(adView)

                // The container takes the app background colour, so the area around the
                // wrap-content banner matches the screen.
                flAdViewContainer!!.setBackgroundColor(AppContentSettings.getInstance().backgroundColor)
                adView!!.adSize = AdSize.BANNER
                adView!!.adUnitId = admobItem.unitId!!.trim()
                adView!!.loadAd(adRequest)
            }
        }
    }

    override fun onNewGadgetSelected(key: String, id: Long) {
        gadgetTransactionImpl.onNewGadgetSelected(key, id)
    }

    override fun onGadgetChildSelected(fragment: Fragment, addToBackStack: Boolean, subGadgetIds: List<RealmLong>?) {
        gadgetTransactionImpl.onGadgetChildSelected(fragment, addToBackStack, subGadgetIds)
    }

    private fun initSubGadgetsBackground() {
        val subgadgets = findViewById<FrameLayout>(R.id.subgadgets)
        val settings = AppContentSettings.getInstance()
        subgadgets.setBackgroundColor(settings.backgroundColor)
    }

    /**
     * The image is loaded from the photo's original field through a transformation sized to the
     * background view. The overlay colour is applied on its own, even when no image is loaded.
     */
    private fun loadBackground() {
        val settings = AppContentSettings.getInstance()
        val photo = settings.getBackgroundImage(this)
        val v = findViewById<View>(android.R.id.background)
        if (photo != null && v != null && v.height > 0 && v.width > 0) {
            Glide.with(this)
                .load(photo.original)
                .transform(BackgroundTransformation(this, v))
                .into(GlideBackgroundTarget(v))
        }

        val background = findViewById<View>(R.id.rlBgOverlay)
        background?.setBackgroundColor(settings.getBackgroundOverlay())
    }

    private fun adjustSlidingMenu() {
        // Apps that pass this custom-app check get no sliding menu, and slidingMenu stays null, so
        // Back handling and the listener cleanup both skip it.
        if (CustomAppVerifier.isWeGou()) {
            return
        }

        val settings = AppContentSettings.getInstance()
        slidingMenu = SlidingMenu(this).apply {
            mode = SlidingMenu.RIGHT
            touchModeAbove = SlidingMenu.TOUCHMODE_MARGIN
            setTouchmodeMarginThreshold(resources.getDimensionPixelSize(R.dimen.sliding_menu_margin))
            // When the menu is open, 30% of the screen width stays visible, truncated to an
            // integer; for example, a 1080-pixel-wide display gives 324 pixels.
            behindOffset = (resources.displayMetrics.widthPixels * 0.3).toInt()

            // the action bar overlay flag is off only for the activity without an action bar
            attachToActivity(
                this@BaseGadgetActivity, SlidingMenu.SLIDING_CONTENT,
                this@BaseGadgetActivity !is GadgetActivityNoActionBar
            )
            setMenu(R.layout.sliding_menu)
            setShadowWidthRes(R.dimen.sliding_menu_shadow_width)
            setShadowDrawable(R.drawable.sliding_menu_shadow)
            setBackgroundColor(settings.backgroundColor)
        }
        rvMenuItems = slidingMenu!!.menu.findViewById(R.id.rvMenuItems)
        rvMenuItems?.layoutManager = LinearLayoutManager(this)
        rvMenuItems?.isNestedScrollingEnabled = false

        // Selects top-level, finished gadgets ordered by position and loads them in the
        // background. The results start out empty, and the change listener below refreshes the
        // adapter when the query completes and whenever matching gadgets change.
        mGadgetResults = realm.where(RealmGadget::class.java).equalTo("isSub", false)
            .equalTo("isFinished", true).sort("position").findAllAsync()

        val rvMenuAdapter = SlidingMenuAdapter(this)
        rvMenuAdapter.setData(mGadgetResults)
        rvMenuAdapter.setOnGadgetItemClickListener(this)
        rvMenuItems?.adapter = rvMenuAdapter

        mGadgetResults?.addChangeListener(object : RealmChangeListener<RealmResults<RealmGadget>> {
            override fun onChange(element: RealmResults<RealmGadget>) {
                rvMenuAdapter.notifyDataSetChanged()
            }
        })
    }


    /**
     * Back first closes an open sliding menu and leaves the screen only when no menu was showing.
     */
    override fun onBackPressed() {
        if (!closeSlidingMenu()) {
            super.onBackPressed()
        }
    }

    private fun closeSlidingMenu(): Boolean {
        if (slidingMenu != null && slidingMenu!!.isMenuShowing) {
            // Toggles with animation, and since it is reached only while the menu is showing, this
            // always closes it.
            slidingMenu!!.toggle(true)
            return true
        }
        return false
    }

    /**
     * With a gadget, this starts a task stack of MainActivity, with its parents, under the
     * gadget's own screen, or MainActivity alone when GadgetTransactionImpl gives no intent for
     * the gadget's key. Without a gadget, MainActivity is started with CLEAR_TOP, which closes
     * activities above an existing instance.
     */
    override fun onGadgetClicked(gadget: RealmGadget?) {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (gadget != null) {
            val intent = GadgetTransactionImpl.getStartIntent(
                this, gadget.key, gadget.id
            )
            val builder = TaskStackBuilder.create(this)
            builder.addNextIntentWithParentStack(mainIntent)
            if (intent != null) {
                builder.addNextIntent(intent)
            }
            builder.startActivities()
        } else {
            startActivity(mainIntent)
        }
    }

    companion object {

        const val BUNDLE = "bundle"
        const val FRAGMENT_NAME = "fragmentName"

        /**
         * Stores the fragment name under FRAGMENT_NAME and the bundle under BUNDLE, and
         * extractArgs later reads gadget_id from that bundle.
         */
        fun getStartIntent(context: Context, fragmentName: String, bundle: Bundle, cls: Class<*>): Intent {
            val intent = Intent(context, cls)
            intent.putExtra(FRAGMENT_NAME, fragmentName)
            intent.putExtra(BUNDLE, bundle)
            return intent
        }
    }

}
