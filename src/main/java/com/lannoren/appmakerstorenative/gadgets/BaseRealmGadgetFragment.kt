/*
 * Base for gadget screens that read their data from Realm. onCreate takes a gadget id and a parent
 * id from the fragment arguments. The property getters then query Realm with those ids each time
 * they are read, and keep no cached result. Subclasses use these lookups to set the action bar
 * title, fill the subgadget container and pass child fragments to the hosting activity. Error
 * toasts are skipped when the fragment is not attached.
 */
package com.lannoren.appmakerstorenative.gadgets

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.BaseAppActivity
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener
import com.lannoren.appmakerstorenative.fragments.SubGadgetFragment
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils

import io.realm.Realm
import io.realm.RealmObject

abstract class BaseRealmGadgetFragment : BaseAppFragment(), GadgetMvpView {

    /**
     * Zero until onCreate reads the arguments, and every Realm lookup below filters by it, so
     * reading a getter earlier queries for id 0.
     */
    private var mGadgetId: Long = 0
    private var mParentId: Long = 0

    /**
     * Runs a new query on each read and yields null when no gadget row has this id.
     */
    protected val realmGadget: RealmGadget?
        get() = realm
            .where(RealmGadget::class.java)
            .equalTo("id", mGadgetId).findFirst()

    protected val gadgetSettings: GadgetSettings?
        get() = realmGadget?.settings

    protected val gadgetItem: RealmGadgetItem?
        get() = getGadgetItem(mGadgetId, mParentId)

    val isPoppingBackStack: Boolean
        get() {
            // Only an attached fragment hosted by a BaseAppActivity can report back-stack popping;
            // in every other case the answer is false.
            if (isAdded && activity is BaseAppActivity) {
                val activity = activity as BaseAppActivity?
                return activity!!.isPoppingBackStack
            }
            return false
        }

    override val gadgetId: Long
        get() = mGadgetId

    override var parentId: Long
        get() = mParentId
        /**
         * The setter is protected, so only this class and its subclasses can point the fragment at
         * another parent item.
         */
        protected set(parentId) {
            mParentId = parentId
        }

    /**
     * True while the parent id is 0, which is also its value before onCreate runs.
     */
    val isRootLevel: Boolean
        get() = mParentId == 0L

    override val realmInstance: Realm
        get() = realm

    override val spiceManager: AppSpiceManager
        get() = super.spiceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The ids must be set here, before subclasses query anything, because every lookup in this
        // class depends on them.
        mGadgetId = GadgetParamBundle.getGadgetId(arguments)
        mParentId = GadgetParamBundle.getParentId(arguments)
    }

    /**
     * Matches a row whose gadgetId is this gadget and whose own id equals the parent id, so the
     * parent id also serves as the content item's id.
     */
    protected fun <T : RealmObject> getContentGadgetItem(clazz: Class<T>): T? {
        return realm.where(clazz).equalTo("gadgetId", mGadgetId)
            .equalTo("id", mParentId).findFirst()
    }

    private inline fun <reified T: RealmObject> getContentGadgetItem(): T? {
        return getContentGadgetItem(T::class.java)
    }

    /**
     * Returns an unmanaged copy that does not follow later Realm changes; a missing or invalid
     * item yields null.
     */
    private inline fun <reified T: RealmObject> getContentGadgetItemCopy(): T? {
        val item = getContentGadgetItem<T>(T::class.java)
        if (item != null && item.isValid) {
            return realm.copyFromRealm(item)
        }
        return null
    }

    /**
     * The parameter shadows the field, so callers can look up items of any gadget, not just this
     * one.
     */
    protected fun getGadgetItem(mGadgetId: Long, itemId: Long): RealmGadgetItem? {
        return realm.where(RealmGadgetItem::class.java).equalTo("gadgetId", mGadgetId)
            .equalTo("id", itemId).findFirst()
    }

    /**
     * Leaves the current title unchanged when the gadget row is missing.
     */
    fun setDefaultTitle() {
        val realmGadget = realmGadget

        if (realmGadget != null) {
            ActionBarUtils.setTitle(activity, realmGadget.title)
        }
    }

    /**
     * getString and the toast both need an attached context, which is why isAdded is checked.
     */
    override fun showError(error: Int) {
        if (isAdded) {
            Toaster.showError(activity, getString(error))
        }
    }

    override fun showError(error: String) {
        if (isAdded) {
            Toaster.showError(activity, error)
        }
    }

    /**
     * Open so subclasses can choose which subgadget ids the root screen shows; nothing happens
     * when the gadget row is missing.
     */
    open fun initRootSubgadgets() {
        val realmGadget = realmGadget

        if (realmGadget != null) {
            initSubgadgets(realmGadget.subGadgetIds)
        }
    }

    fun initSubgadgets(subGadgets: List<RealmLong>?) {
        val fragment = SubGadgetFragment.newInstance(subGadgets)

        // Replaces whatever is in the subgadgets container. commitAllowingStateLoss lets this run
        // after state is saved, but the change can then be lost on restore. The !! throws when the
        // fragment is detached.
        fragmentManager!!.beginTransaction()
            .replace(R.id.subgadgets, fragment)
            .commitAllowingStateLoss()
    }

    fun openChildFragment(fragment: Fragment?, addToBackStack: Boolean, subGadgetIds: List<RealmLong>? = null) {
        // Navigation is handed to the activity; a null fragment or an activity without the
        // listener interface makes this do nothing.
        if (activity is OnGadgetChildFragmentInteractionListener && fragment != null) {
            (activity as OnGadgetChildFragmentInteractionListener).onGadgetChildSelected(fragment, addToBackStack, subGadgetIds)
        }
    }
}
