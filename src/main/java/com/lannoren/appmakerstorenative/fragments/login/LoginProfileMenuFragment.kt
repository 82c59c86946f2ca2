/*
 * Shows a signed-in user's profile menu as a RecyclerView built in code, and adds its rows
 * conditionally from two Realm databases. The base class's realm holds gadget configuration under
 * the keys "take_away" and "dogpal", which decides whether the delivery, points and profile-access
 * rows appear. A separate user realm, opened in onCreateView and closed in onDestroyView, supplies
 * the user's points and profile access. Row clicks come back through onClick, which opens a
 * sub-fragment, a privacy screen or a single-choice dialog whose choice is sent as an
 * UpdateUserRequest through spiceManager.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.LoginProfileMenuAdapter
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.login.LoginUser
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.UpdateUserRequest
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.fragments.MyDeliveryLocationsFragment
import com.lannoren.appmakerstorenative.fragments.privacy_policy.PrivacyPolicyFragment
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * The fragment is the adapter's click listener, so the ids given to addMenuItem here are the same
 * ids that onClick switches on.
 */
class LoginProfileMenuFragment : BaseAppFragment(), LoginProfileMenuAdapter.OnItemClickListener {

    private var mAdapter: LoginProfileMenuAdapter? = null
    /**
     * Belongs to the view lifecycle: it is opened in onCreateView and closed in onDestroyView, so
     * any code that uses it must run between those two calls.
     */
    private var mUserRealm: Realm? = null
    /**
     * Kept as a field so the change listener stays attached and showProfileAccessDialog can read
     * the current user without a new query.
     */
    private var mUserRealmResults: RealmResults<RealmUser>? = null

    /**
     * Returns true when any "take_away" gadget has settings that are not a fixed address and whose
     * obligatory-fields order has an entry valued "delivery_type". For example, isFixedAddress
     * false with order values ["name", "delivery_type"] gives true, while the same gadget with
     * isFixedAddress true gives false. Null settings, null obligatory fields or a null order are
     * skipped.
     */
    private val isDeliveryMenuVisible: Boolean
        get() {
            val results = realm.where(
                RealmGadget::class.java
            ).equalTo("key", "take_away").findAll()
            val list: MutableList<GadgetSettings> = ArrayList()
            for (gadget in results) {
                val settings = gadget.settings
                settings?.let { list.add(it) }
            }
            for (setting in list) {
                if (!setting.isFixedAddress) {
                    val obj = setting.settingsObligatoryFields
                    if (obj != null) {
                        val order = obj.order
                        if (order != null) {
                            for (item in order) {
                                if (item.value == "delivery_type") {
                                    return true
                                }
                            }
                        }
                    }
                }
            }
            return false
        }

    /**
     * Returns true when any "take_away" gadget's settings have both pointsReward and
     * amountForPoints above zero; pointsReward 10 with amountForPoints 0 gives false. The realm is
     * queried again on every read, so the result reflects its state at call time.
     */
    private val isPointsMenuVisible: Boolean
        get() {
            val results = realm.where(
                RealmGadget::class.java
            ).equalTo("key", "take_away").findAll()
            val list: MutableList<GadgetSettings> = ArrayList()
            for (gadget in results) {
                val settings = gadget.settings
                settings?.let { list.add(it) }
            }
            for (setting in list) {
                if (setting.pointsReward > 0 && setting.amountForPoints > 0) {
                    return true
                }
            }
            return false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opened here, before onViewCreated runs, because initRealmMenuItems queries users from
        // it.
        mUserRealm = RealmUtils.getUserRealm()
        setHasOptionsMenu(true)
        val list = RecyclerView(activity!!)
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        list.layoutParams = params
        list.layoutManager = LinearLayoutManager(activity)
        list.itemAnimator = DefaultItemAnimator()
        list.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        list.isNestedScrollingEnabled = false
        mAdapter = LoginProfileMenuAdapter(activity)
        mAdapter!!.setOnItemClickListener(this)
        list.adapter = mAdapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addMenuItem is called in this sequence: points and profile access from the user results,
        // then delivery addresses, then privacy policy and user agreement.
        initRealmMenuItems()
        if (isDeliveryMenuVisible) {
            initDeliveryMenuItem()
        }

        initPrivacyItems()
    }

    /**
     * initialize links to privacy policy and user agreement
     */
    private fun initPrivacyItems() {
        var item = LoginProfileMenuAdapter.ProfileMenuItem(
            4,
            getString(R.string.privacy_policy)
        )
        // The privacy policy row (id 4) is added unconditionally.
        mAdapter?.addMenuItem(item)

        val powerStatusRealm = RealmAppStatus.getInstance()
        val userAgreementText = powerStatusRealm.privacyPolicyText
        // The user agreement row depends on RealmAppStatus.privacyPolicyText; null, empty or
        // whitespace-only text leaves the row out.
        if (!userAgreementText.isNullOrBlank()) {
            item = LoginProfileMenuAdapter.ProfileMenuItem(
                5,
                getString(R.string.user_agreement)
            )
            mAdapter?.addMenuItem(item)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.profile))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_user_logout) {
            // Logout is not done here. It is signalled to the activity that started this one
            // through result code 11, and finishing the activity also removes this fragment.
            activity?.setResult(11)
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the content of R.id.container and records the transaction on the back stack, so
     * Back returns to this menu. fragmentManager!! throws if the fragment is not attached.
     */
    private fun openMenuItem(openedFragment: Fragment) {
        fragmentManager!!
            .beginTransaction()
            .replace(R.id.container, openedFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The row is added only when RealmUser.getUser returns a user. Its subtitle formats that
     * user's locationsCount into R.string.you_have_delivery_addresses.
     */
    private fun initDeliveryMenuItem() {
        var item: LoginProfileMenuAdapter.ProfileMenuItem
        val user = RealmUser.getUser()
        if (user != null) {
            val locationsCount = user.locationsCount
            item = LoginProfileMenuAdapter.ProfileMenuItem(
                1,
                getString(R.string.my_delivery_addresses)
            )
            item.subtitle = getString(R.string.you_have_delivery_addresses, locationsCount)
            mAdapter?.addMenuItem(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a sub-screen also starts a refresh through
        // spiceManager.
        LoginUpdateUserInfo.updateUserFromServer(spiceManager)
    }

    /**
     * Builds the title as the my_points string followed by the total in parentheses. A user with
     * totalPoints 120 gives "(120)", and empty results give "(0)". Nothing is added when
     * isPointsMenuVisible is false.
     */
    private fun updatePointsMenuItem(realmUsers: RealmResults<RealmUser>) {
        if (isPointsMenuVisible) {
            val user = realmUsers.firstOrNull()
            val totalPoint = if (user != null) user.totalPoints else 0
            val menuTitle = getString(R.string.my_points) + " (" + totalPoint + ")"
            mAdapter?.addMenuItem(
                LoginProfileMenuAdapter.ProfileMenuItem(
                    2,
                    menuTitle
                )
            )
        }
    }

    private fun initRealmMenuItems() {
        mUserRealmResults = mUserRealm?.where(RealmUser::class.java)?.findAll()
        // Whenever the user results change, the listener re-runs the points and profile-access
        // steps, so each run calls addMenuItem again with ids 2 and 3 from fresh data.
        mUserRealmResults?.addChangeListener(RealmChangeListener<RealmResults<RealmUser>> { results -> initMenusFromRealmResults(results) })
        // Runs the same step once right away, because the listener only fires on later changes.
        // The !! throws if mUserRealm is null, so onCreateView must have opened it first.
        initMenusFromRealmResults(mUserRealmResults!!)
    }

    private fun initMenusFromRealmResults(realmUsers: RealmResults<RealmUser>) {
        updatePointsMenuItem(realmUsers)
        initProfileAccessMenu(realmUsers)
    }

    private fun initProfileAccessMenu(realmUsers: RealmResults<RealmUser>) {
        // The row appears only when at least one gadget with key "dogpal" exists in the base
        // realm.
        if (realm.where(RealmGadget::class.java).equalTo("key", "dogpal").count() > 0) {
            val item = LoginProfileMenuAdapter.ProfileMenuItem(
                3,
                getString(R.string.menu_contact_details_sharing)
            )
            val user = realmUsers.firstOrNull()
            // Maps the first user's profileAccess to a label. No user, or any other value, leaves
            // the subtitle null.
            item.subtitle = when (user?.profileAccess) {
                "public" -> getString(R.string.profile_access_public)
                "followers_only" -> getString(R.string.profile_access_follow)
                "private" -> getString(R.string.profile_access_private)
                else -> null
            }
            mAdapter?.addMenuItem(item)
        }
    }

    // menu ids: 0 profile, 1 delivery addresses, 2 points, 3 profile access, 4 privacy policy, 5 user agreement
    override fun onClick(menuId: Int) {
        when (menuId) {
            0 -> openMenuItem(
                LoginShowProfile.newInstance()
            )
            1 -> openMenuItem(
                MyDeliveryLocationsFragment.newInstance()
            )
            2 -> openMenuItem(
                LoginPointsListFragment.newInstance()
            )
            3 -> showProfileAccessDialog()
            4 -> PrivacyPolicyFragment.startInActivity(
                activity!!,
                1
            )
            5 -> PrivacyPolicyFragment.startInActivity(
                activity!!,
                0
            )
        }
    }

    private fun showProfileAccessDialog() {
        val menuItemsText = arrayOf<CharSequence>(
            getString(R.string.profile_access_public),
            getString(R.string.profile_access_follow),
            getString(R.string.profile_access_private)
        )
        val user = mUserRealmResults?.firstOrNull()
        // Preselects the dialog row that matches the stored value. No user or an unrecognised
        // value preselects "public" (index 0), whereas the menu row shows no subtitle in that
        // case.
        val checkedItem = when (user?.profileAccess) {
            "public" -> 0
            "followers_only" -> 1
            "private" -> 2
            else -> 0
        }

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.message_who_can_see_contact_details)
            .setSingleChoiceItems(menuItemsText, checkedItem) { dialogInterface, which ->
                val access = when (which) {
                    0 -> "public"
                    1 -> "followers_only"
                    2 -> "private"
                    else -> null
                }
                // Only the three known indices send an update, and the dialog is dismissed only
                // after a choice has been sent.
                if (access != null) {
                    updateUserProfileAccess(access)
                    dialogInterface.dismiss()
                }
            }
            .show()
    }

    /**
     * Sends only the new profileAccess, wrapped as the end user of a SignUpModel, through the base
     * class's spiceManager.
     */
    private fun updateUserProfileAccess(access: String) {
        val signUpModel = SignUpModel().apply {
            setEndUser(LoginUser().apply { setProfileAccess(access) })
        }

        spiceManager.execute(
            UpdateUserRequest(signUpModel),
            object : BaseErrorRequestListener<RealmUser?>(activity) {
                public override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                }

                override fun onRequestSuccess(endUser: RealmUser?) {

                }
            })
    }

    override fun onDestroyView() {
        // Listeners are removed before the realm is closed, so no callback reaches the adapter
        // after the view is gone. Closing the realm here pairs with the open in onCreateView,
        // giving one open and one close per view.
        mUserRealmResults?.removeAllChangeListeners()
        mUserRealm?.close()
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle; this class reads no arguments from it.
         */
        fun newInstance(): LoginProfileMenuFragment {
            return LoginProfileMenuFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
