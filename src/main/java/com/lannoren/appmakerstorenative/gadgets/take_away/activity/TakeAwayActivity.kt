/*
 * Hosts the take-away screens. Its bottom bar switches between products, order history and cart;
 * each fragment gets the gadget id and is shown after the back stack is cleared. It owns a
 * single-thread request manager: created at construction, started in onCreate and stopped in
 * onDestroy, which fragments reach through it. A presenter is attached in onCreate and detached in
 * onDestroy. Tab-item updates and payment successes are passed on to added fragments that
 * implement the nested listener interfaces.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.BaseGadgetActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayMainFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.cart.TakeAwayCartFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.main.BottomBarController
import com.lannoren.appmakerstorenative.gadgets.take_away.main.BottomBarInteractionListener
import com.lannoren.appmakerstorenative.gadgets.take_away.order_history.TakeAwayOrderHistoryFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.process_order.TakeAwayDeliveryChooserFragment

class TakeAwayActivity : BaseGadgetActivity(), BottomBarInteractionListener, TakeAwayDeliveryChooserFragment.DeliveryChooserListener, TakeAwayActivityView {

    /**
     * Null until onCreate, so every use goes through a safe call.
     */
    private var mBottomBarController: BottomBarController? = null

    /**
     * Found in onCreate; showProgress before that changes nothing.
     */
    private var progressView: View? = null

    private val mPresenter: TakeAwayActivityMvpPresenter = TakeAwayActivityPresenter()

    /**
     * Assigned in the init block at construction, so it exists before onCreate starts it.
     */
    val mSingleThreadSpiceManager: AppSpiceManager

    /**
     * Fragments implement this to be notified by populateTabsItems.
     */
    interface TakeAwayUpdatesListener {
        fun onTabItemsUpdated()
    }

    /**
     * Fragments implement this to be notified by populateSuccessPayment.
     */
    interface TakeAwayPaymentUpdatesListener {
        fun onPaymentSuccess()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var savedInstanceState = savedInstanceState
        // The theme is applied before super.onCreate and setContentView so that inflated views use
        // it.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_away)

        initToolbar()
        initBaseUI()

        mSingleThreadSpiceManager?.start(AMSApplication[this].apiComponent.api)

        progressView = findViewById(android.R.id.progress)

        // Bar clicks pass the clicked view's id to openFragmentById.
        mBottomBarController = BottomBarController(this, View.OnClickListener { view -> openFragmentById(view.id) })

        mBottomBarController?.onCreate(savedInstanceState)

        mPresenter.attachView(this)

        // Extras are kept on the application object so that a later launch carrying data can reuse
        // them.
        if (intent.extras != null) {
            AMSApplication[this].intentExtras = intent.extras
        }

        // When launched with data, the stored intent extras are used as the saved state
        if (intent.data != null) {
            savedInstanceState = AMSApplication[this].intentExtras
            println("Data restored")
        }

        // Initial fragments load only without saved state. A data launch whose stored extras are
        // non-null counts as saved state and skips this block.
        if (savedInstanceState == null) {
            val openCart = intent?.getBooleanExtra(ARG_OPEN_CART, false) ?: false
            loadBundleFragment(savedInstanceState)

            // For example, startFromCart sets open_cart_arg to true, so the cart button is
            // selected instead of telling the presenter that the main fragment loaded.
            if (openCart) {
                mBottomBarController?.setSelection(R.id.btnCart)
            } else {
                mPresenter.onMainFragmentLoaded()
            }
        }

        mPresenter.viewIsReady()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent carrying data is passed to added fragments as a payment success.
        if (intent?.data != null)
            populateSuccessPayment()


    }

    override fun onResume() {
        super.onResume()
        println("Resumed")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun updateBottomBarBadge(count: Int) {
        mBottomBarController?.updateBadgeCount(count)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBottomBarController?.onSaveInstanceState(outState)
    }

    override fun populateTabsItems() {
        // Only fragments currently added are notified; fragments that are not added miss the
        // update.
        supportFragmentManager?.fragments?.filter { it.isAdded }?.forEach {
            if (it is TakeAwayUpdatesListener) it.onTabItemsUpdated()
        }
    }

    fun populateSuccessPayment() {
        supportFragmentManager?.fragments?.filter { it.isAdded }?.forEach {
            if (it is TakeAwayPaymentUpdatesListener) it.onPaymentSuccess()
        }
    }

    override fun initGadget(gadget: RealmGadget) {
        val gadgetSettings = gadget.settings
        val showBottomBar = gadget.showBottomBar
        // The bar shows when showBottomBar is true. Otherwise its visibility follows
        // isAllowPurchaseWithZeroPrice, so showBottomBar false with zero-price purchase allowed
        // still shows it.
        mBottomBarController?.setVisible(if (showBottomBar) true else gadgetSettings.isAllowPurchaseWithZeroPrice)
        mBottomBarController?.applyFFG(gadgetSettings.isApplyFFG)
    }

    override fun openFragmentById(resId: Int) {
        // Progress is hidden and the selection updated even for ids that match no branch of the
        // when.
        showProgress(loading = false)
        mBottomBarController?.setSelection(resId)
        when (resId) {
            R.id.btnProducts -> openFragment(TakeAwayMainFragment.newInstance())
            R.id.btnHistory -> openFragment(TakeAwayOrderHistoryFragment.newInstance())
            R.id.btnCart -> openFragment(TakeAwayCartFragment())
        }
    }

    override fun onGadgetChildSelected(fragment: Fragment, addToBackStack: Boolean, subGadgetIds: List<RealmLong>?) {
        // Without the back stack, all entries are popped first, so the new fragment does not sit
        // on top of earlier history.
        if (!addToBackStack)
            clearBackStack()

        super.onGadgetChildSelected(fragment, addToBackStack, subGadgetIds)
    }

    private fun clearBackStack() {
        isPoppingBackStack = true
        // popBackStackImmediate runs synchronously, so the count is current after each pop; the
        // loop pops once even when the stack is empty.
        do {
            supportFragmentManager.popBackStackImmediate()
        } while (supportFragmentManager.backStackEntryCount > 0)
        isPoppingBackStack = false
    }

    private fun openFragment(fragment: Fragment) {
        // Any existing arguments are replaced by a bundle holding only the gadget id, and the
        // fragment is then shown with the back stack cleared.
        val bundle = Bundle()
        bundle.putLong("gadget_id", mGadgetId)
        fragment.arguments = bundle

        onGadgetChildSelected(fragment, false, null)
    }

    override fun onDeliveryChosen(intent: Intent?) {
        // The result goes only to the fragment tagged tag_fragment_process_order when it is added
        // and implements the listener; otherwise it is dropped.
        val deliveryChooserFragment = supportFragmentManager.findFragmentByTag("tag_fragment_process_order")
        if (deliveryChooserFragment != null && deliveryChooserFragment.isAdded
                && deliveryChooserFragment is TakeAwayDeliveryChooserFragment.DeliveryChooserListener) {
            deliveryChooserFragment.onDeliveryChosen(intent)
        }
    }

    override fun showProgress(loading: Boolean) {
        progressView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override val singleThreadSpiceManager get() = mSingleThreadSpiceManager

    override fun onDestroy() {
        // The manager is stopped and the presenter detached before super.onDestroy.
        mSingleThreadSpiceManager.shouldStop()
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        fun getStartIntent(context: Context, fragmentName: String, bundle: Bundle) =
                BaseGadgetActivity.getStartIntent(context, fragmentName, bundle, TakeAwayActivity::class.java)

        private const val ARG_OPEN_CART = "open_cart_arg"

        /**
         * For example, startFromCart(context, 42) puts gadget id 42 in the bundle, names the cart
         * fragment and sets open_cart_arg, so onCreate selects the cart button.
         */
        fun startFromCart(context: Context, gadgetId: Long) {
            val bundle = Bundle()
            bundle.putLong("gadget_id", gadgetId)
            val intent = getStartIntent(context, TakeAwayCartFragment::class.java.name, bundle).apply {
                putExtra(ARG_OPEN_CART, true)
            }
            context.startActivity(intent)
        }

        const val TAB_ALL = 0
        const val TAB_NEW = 1
        const val TAB_HOT = 2
        const val TAB_SALE = 3
    }

    init {
        mSingleThreadSpiceManager = AppSpiceManager(true)
    }
}
