/*
 * Gives take-away fragments the gadget's display and purchase settings and access to the host
 * activity's request manager. In onCreate it copies the settings into plain fields, and subclasses
 * read those fields after that call. Once the activity exists, it hides the activity's category
 * picker. The request manager comes only from a TakeAwayActivity host.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.os.Bundle
import android.view.View

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity

abstract class TakeAwayBaseFragment : BaseRealmGadgetFragment() {

    /**
     * Each field keeps its initial value (false, or an empty currency) when gadgetSettings is
     * null.
     */
    var showSubProducts = false
    var showCategoryPhoto = false
    var currency = ""
    var applyFFG = false
    var allowPurchaseWithZeroPrice = false
    var isHidePrices: Boolean = false
    var jumpToNextItemWhileScrolling: Boolean = false
    var hideQty: Boolean = false

    val mSingleThreadSpiceManager: AppSpiceManager
        get() {
            val activity = activity
            if (activity != null && activity is TakeAwayActivity)
                return activity.singleThreadSpiceManager
            else throw IllegalStateException("If you call getSingleThreadSpiceManager(), parent activity should extend TakeAwayActivity")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initGadgetSettings()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the host layout lacks llCategoryPicker, or there is no activity, this does nothing.
        activity?.findViewById<View>(R.id.llCategoryPicker)?.visibility = View.GONE
    }

    /**
     * An open, nullable hook that subclasses may override; by default it delegates to the throwing
     * getter above.
     */
    open val singleThreadSpiceManager: AppSpiceManager? get() = mSingleThreadSpiceManager

    private fun initGadgetSettings() {
        gadgetSettings?.let {
            currency = it.currency.code
            showSubProducts = it.isShowSubproducts
            showCategoryPhoto = it.isShowPhotoOnCategoryDetailsPage
            applyFFG = it.isApplyFFG
            allowPurchaseWithZeroPrice = it.isAllowPurchaseWithZeroPrice
            isHidePrices = it.isHidePrice
            jumpToNextItemWhileScrolling = it.isJumpToNextItemWhileScrolling
            hideQty = it.isHideQty
        }
    }
}
