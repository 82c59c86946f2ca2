/*
 * Drives the home list of gadgets. onViewCreated picks a list adapter for the app's mobile theme
 * and starts an asynchronous Realm query whose change listener pushes each new result into that
 * adapter. It also starts the update service that fills the database. A tap on a gadget passes
 * through the interstitial ad manager before the gadget opens, and the profile menu item either
 * shows the profile or starts login. The ad manager's state is saved and restored with the
 * fragment, and the query's listeners are removed when the view is destroyed.
 */
package com.lannoren.appmakerstorenative.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.GadgetTransactionImpl
import com.lannoren.appmakerstorenative.GadgetUpdateService
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ShowUserActivity
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterHongKong
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterLondon
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterMonteCarlo
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterNewYork
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterSydney
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListBaseAdapter
import com.lannoren.appmakerstorenative.adapters.gadget_list.HeaderFooterGadgetListBaseAdapter
import com.lannoren.appmakerstorenative.adapters.gadget_list.OnGadgetItemClickListener
import com.lannoren.appmakerstorenative.data.entity.MobileThemes
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.managers.AdmobInterstitialManager
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.PrivacyPolicyVerifier
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.android.synthetic.main.fragment_gadget_list.*

/**
 * The home list: the finished root gadgets of the app by position, drawn by the adapter of the
 * app's mobile theme. Starts the gadget sync that fills it and asks for consent to the privacy policy.
 */
class GadgetListFragment : BaseAppFragment(), OnGadgetItemClickListener {

    // Kept in a field so the async results stay strongly referenced while their listener is
    // needed, and so onDestroyView can reach them to remove it.
    private var mGadgetResults: RealmResults<RealmGadget>? = null

    private val admobInterstitialManager = AdmobInterstitialManager()

    companion object {
        fun newInstance(): GadgetListFragment = GadgetListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_gadget_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = createAdapter(AppContentSettings.getInstance().mobileTheme)
        adapter.setOnGadgetItemClickListener(this)
        // Only the New York adapter scrolls sideways; every other theme gets a vertical list.
        val orientation = if (adapter is GadgetListAdapterNewYork) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
        rvGadgets.layoutManager = LinearLayoutManager(activity, orientation, false)
        // The header and footer are inflated with rvGadgets as parent but are not attached, so the
        // adapter can add them as its own rows.
        if (adapter is HeaderFooterGadgetListBaseAdapter) {
            adapter.headerView = layoutInflater.inflate(R.layout.gadget_list_header, rvGadgets, false)
            adapter.footerView = layoutInflater.inflate(R.layout.gadget_list_footer, rvGadgets, false)
        }
        rvGadgets.adapter = adapter

        // The query runs in the background and starts out empty. The listener below fires once the
        // results load, and again after each change to a matching gadget, such as a gadget
        // becoming finished.
        mGadgetResults = realm.where(RealmGadget::class.java)
            .equalTo("isFinished", true)
            .equalTo("isSub", false)
            .sort("position", Sort.ASCENDING)
            .findAllAsync()
        // Each call replaces the adapter's data with the full sorted results. initStatusComponent
        // runs again on every change, and only for the first gadget keyed "status".
        mGadgetResults?.addChangeListener(RealmChangeListener { gadgets ->
            adapter.setData(gadgets)
            // the app's status gadget gives the user's status to its screen and to the forms
            gadgets.firstOrNull { it.key == "status" }?.let { AMSApplication.app.initStatusComponent(it.id) }
        })

        // Brings back what saveState wrote in onSaveInstanceState; on a first start,
        // savedInstanceState is null.
        admobInterstitialManager.restoreState(savedInstanceState)
        admobInterstitialManager.adjustAdmob(realm, requireActivity())
        GadgetUpdateService.start(requireContext())
        PrivacyPolicyVerifier.verify(requireContext())
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.gadget_list, menu)
    }

    /** The profile of the signed-in user, else the login. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other menu item goes to the default handling.
        if (item.itemId != R.id.menu_item_profile) return super.onOptionsItemSelected(item)
        if (UserToken.isAuthorized()) ShowUserActivity.startShowProfile(this) else ShowUserActivity.startWithLogin(this)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from the profile screen with the logout result signs the user out; other
        // request codes and results are ignored.
        if (requestCode == ShowUserActivity.REQUEST_SHOW_PROFILE && resultCode == ShowUserActivity.RESULT_LOGOUT) logout()
    }

    // Clears the saved user token and the session token first. It then runs deleteCascade on the
    // first stored user inside a write transaction on the user Realm, and use closes that Realm
    // afterwards. Finally it calls RealmUser.clear. If no user is stored, findFirst gives null and
    // nothing is deleted.
    private fun logout() {
        UserToken.saveUserToken(null)
        SessionToken.clearStaticToken()
        RealmUtils.getUserRealm().use { userRealm ->
            userRealm.executeTransaction { it.where(RealmUser::class.java).findFirst()?.deleteCascade() }
        }
        RealmUser.clear()
    }

    // A null or unrecognised theme falls back to the Hong Kong adapter.
    private fun createAdapter(mobileTheme: String?): GadgetListBaseAdapter<*> = when (mobileTheme) {
        MobileThemes.SYDNEY -> GadgetListAdapterSydney(activity)
        MobileThemes.MONTE_CARLO -> GadgetListAdapterMonteCarlo(activity)
        MobileThemes.NEW_YORK -> GadgetListAdapterNewYork(activity)
        MobileThemes.LONDON -> GadgetListAdapterLondon(activity)
        else -> GadgetListAdapterHongKong(activity)
    }

    /** Opens the gadget, after the interstitial ad when one is due and loaded. */
    override fun onGadgetClicked(gadget: RealmGadget) {
        admobInterstitialManager.showAdAndExecuteUnit { GadgetTransactionImpl(requireActivity()).onNewGadgetSelected(gadget.key, gadget.id) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        admobInterstitialManager.saveState(outState)
    }

    // The listeners are removed before the view goes, so a late query update cannot push data into
    // the adapter of a destroyed list.
    override fun onDestroyView() {
        mGadgetResults?.removeAllChangeListeners()
        super.onDestroyView()
    }
}
