/*
 * Lists points of interest stored in Realm, searchable by name, with rows drawn by
 * PoiMainFragmentAdapter. A row tap starts GadgetActivityNoActionBar with PoiDetailFragment and a
 * GadgetParamBundle. That bundle carries the gadget id and the item's id as parent id. The map
 * menu entry starts GadgetActivity with PoiMapFragment and this fragment's own arguments. onCreate
 * also adds a PoiGeofencesRetainFragment to the fragment manager when none is there yet.
 */
package com.lannoren.appmakerstorenative.gadgets.poi

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.GadgetActivity
import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle

class PoiMainFragment : BaseRealmGadgetListFragment<RealmPoiItem>(), GadgetParentFragment {
    /**
     * Name of the RealmPoiItem field the base list searches on.
     */
    override fun getSearchableField(): String? = "name"

    /**
     * No item decoration is supplied for the rows.
     */
    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    override val isReplaceOneItem: Boolean
        get() = false

    override fun getRealmClass(): Class<RealmPoiItem> = RealmPoiItem::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // the places' geofences are kept by a retained fragment of the gadget's activity
        if (fragmentManager?.findFragmentByTag(PoiGeofencesRetainFragment.TAG) == null) {
            fragmentManager?.beginTransaction()?.add(PoiGeofencesRetainFragment(), PoiGeofencesRetainFragment.TAG)?.commitAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.poi_menu, menu)
    }

    override fun getNewAdapter(): BaseRealmAdapter<RealmPoiItem> {
        // The activity is passed as the adapter's Context and may be null if the fragment is
        // detached.
        return PoiMainFragmentAdapter(activity as Context?)
    }

    /**
     * Returns a detail fragment with no item data; the row click below does not use it and opens
     * details in a new activity instead.
     */
    override fun getChildFragment(item: RealmPoiItem): Fragment {
        return PoiDetailFragment.newInstance()
    }

    override fun onItemClick(position: Int, item: RealmPoiItem) {
        val bundle = GadgetParamBundle()
        bundle.gadgetId = gadgetId
        bundle.setParentId(item.id)
        // activity!! throws if the click arrives while the fragment is detached. The detail screen
        // learns which place to show only from the parent id in the bundle.
        GadgetActivityNoActionBar.start(activity!!, PoiDetailFragment::class.java.canonicalName,
                bundle.bundle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.open_on_map -> {
                // This fragment's arguments are passed on unchanged, so the map screen gets the
                // same gadget parameters.
                val gadgetParamBundle = GadgetParamBundle(arguments)
                GadgetActivity.start(activity!!, PoiMapFragment::class.java.canonicalName,
                        gadgetParamBundle.bundle)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun getChildFragmentClass(isItem: Boolean): Class<out Fragment> {
        return PoiDetailFragment::class.java
    }
}
