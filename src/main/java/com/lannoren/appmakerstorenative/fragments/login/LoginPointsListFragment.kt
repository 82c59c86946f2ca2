/*
 * Lists the signed-in user's point accounts from the local user realm and redraws whenever that
 * realm's user results change. The view opens its own user realm, queries the users and draws the
 * first one's points. Each resume asks the server to update the user. The realm and its listener
 * are released when the view is destroyed, so the realm's lifetime matches the view's.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.user_realm.PointDetails
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.android.synthetic.main.fragment_login_points_list.*

/**
 * The points of the signed-in user: the app-wide account and one per gadget, as the server last sent them.
 */
class LoginPointsListFragment : BaseAppFragment() {

    // Opened in `onViewCreated` and closed in `onDestroyView`; the results are kept so their
    // listener stays attached.
    private var mUserRealm: Realm? = null
    private var mUserRealmResults: RealmResults<RealmUser>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login_points_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUserRealm = RealmUtils.getUserRealm()
        mUserRealmResults = mUserRealm?.where(RealmUser::class.java)?.findAll()
        // Any change to the queried users redraws the list from the first user, or an empty list
        // when none are left.
        mUserRealmResults?.addChangeListener(RealmChangeListener<RealmResults<RealmUser>> { showPoints(it.firstOrNull()) })
        // Drawn once right away because the listener fires only on later changes.
        showPoints(mUserRealmResults?.firstOrNull())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.my_points))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen refreshes the points from the server.
        LoginUpdateUserInfo.updateUserFromServer(spiceManager)
    }

    private fun showPoints(user: RealmUser?) {
        val details = ArrayList<PointDetails>()
        // The app-wide account comes first, then one row per gadget account in the order stored.
        user?.points?.app?.let { details.add(it) }
        user?.points?.widgets?.let { details.addAll(it) }
        llPoints.removeAllViews()
        for (item in details) {
            val row = layoutInflater.inflate(R.layout.fragment_login_profile_item, llPoints, false)
            // The total account is labelled with a fixed string. Others take their gadget's title
            // from the fragment's `realm` (not the user realm); an unknown gadget id leaves the
            // title empty.
            row.findViewById<TextView>(R.id.tvTitle).text = if (item.gadgetId == PointDetails.TOTAL_INFO_ID) getString(R.string.all_points)
                else realm.where(RealmGadget::class.java).equalTo("id", item.gadgetId).findFirst()?.title
            // The string resource receives available, spent and total, in that order.
            row.findViewById<TextView>(R.id.tvSubtitle).text = getString(R.string.points_details, item.available, item.spent, item.total)
            llPoints.addView(row)
        }
        tvNoPoints.visibility = if (details.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Listeners are removed before closing because results of a closed realm cannot be used.
        mUserRealmResults?.removeAllChangeListeners()
        mUserRealm?.close()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): LoginPointsListFragment = LoginPointsListFragment()
    }
}
