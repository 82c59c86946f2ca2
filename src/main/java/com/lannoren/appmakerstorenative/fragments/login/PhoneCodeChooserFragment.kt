/*
 * Shows a searchable list of the countries stored in Realm that have a non-empty phone code, and
 * hands the tapped country's phone code back to the hosting activity as its result. onCreate opens
 * a Realm instance that the fragment keeps until onDestroy closes it. onViewCreated builds the
 * adapter and runs the first query. Each search text change reruns the query, replacing both the
 * async results and their change listener. Callers start the screen with startInActivityForResult
 * and read ARG_PHONE_CODE from the result for REQUEST_CODE.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.ListFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.adapters.PhoneCodesAdapter
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import io.realm.Case
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.util.Locale

class PhoneCodeChooserFragment : ListFragment(), SearchView.OnQueryTextListener {
    private var mAdapter: PhoneCodesAdapter? = null
    private lateinit var mRealm: Realm
    private var mCountriesResults: RealmResults<Country>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mRealm = Realm.getDefaultInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = PhoneCodesAdapter(activity)
        listAdapter = mAdapter
        setEmptyText(getString(R.string.error_no_data))
        updateQuery()
    }

    private fun updateQuery(searchQuery: String? = null) {
        // Does nothing until onViewCreated has created the adapter, so search events that arrive
        // earlier are ignored.
        if (mAdapter == null) return
        var query = mRealm.where(Country::class.java).isNotEmpty("phoneCode")
        if (searchQuery != null && searchQuery.isNotEmpty()) {
            // The search text is uppercased with the default locale and matched as a
            // case-insensitive substring of nameSearch, so "ger" is searched as "GER".
            query = query.contains("nameSearch", searchQuery.uppercase(Locale.getDefault()), Case.INSENSITIVE)
        }
        // Detaches the previous results' listener so a replaced query can no longer refresh the
        // adapter.
        if (mCountriesResults != null) {
            mCountriesResults!!.removeAllChangeListeners()
        }
        // findAllAsync returns results that fill in later, and the listener below refreshes the
        // list when they arrive.
        mCountriesResults = query.sort("name").findAllAsync()
        mCountriesResults!!.addChangeListener(RealmChangeListener<RealmResults<Country>> { _ -> mAdapter?.notifyDataSetChanged() })
        mAdapter?.setData(mCountriesResults)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.country_phone_codes))
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        // The cast assumes every adapter item is a Country and throws otherwise.
        val country = listAdapter?.getItem(position) as Country
        val intent = Intent()
        intent.putExtra(ARG_PHONE_CODE, country.phoneCode)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.country_phones, menu)
        // The menu item's action view must be a SearchView, or this cast throws.
        val searchView = MenuItemCompat.getActionView(menu.findItem(R.id.menu_item_filter)) as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.filter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true so the tap on the filter item is treated as handled here and not passed
            // to super.
            R.id.menu_item_filter -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        if (mCountriesResults != null) {
            mCountriesResults!!.removeAllChangeListeners()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRealm.close()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        updateQuery(query)
        // Returning false leaves the SearchView to apply its default submit handling.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        updateQuery(newText)
        return false
    }

    companion object {
        const val REQUEST_CODE = 12
        const val ARG_PHONE_CODE = "arg_phone_code"

        /**
         * Opens ThemedActivity hosting this fragment by class name with empty arguments, and the
         * result reaches the given fragment's onActivityResult under REQUEST_CODE.
         */
        fun startInActivityForResult(context: Fragment) {
            context.startActivityForResult(
                ThemedActivity.getStartIntent(
                    context.activity!!,
                    PhoneCodeChooserFragment::class.java.name,
                    Bundle.EMPTY
                ), REQUEST_CODE
            )
        }

        /**
         * Uses the network's country ISO code and falls back to the default locale's country when
         * that code is null or empty.
         */
        fun getDeviceCountryIso(activity: Activity): String {
            val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var isoCode = tm.networkCountryIso
            if (TextUtils.isEmpty(isoCode)) {
                val locale = Locale.getDefault()
                isoCode = locale.country
            }
            return isoCode
        }
    }
}
