/*
 * Lists the events stored in Realm, sorted by start time, and opens a detail screen or a create
 * screen as child fragments. The base list fragment supplies realm and realmQuery, and it drives
 * this class through getNewAdapter, findAllAsync, getRealmClass and getSearchableField. The
 * adapter is given the ids of EventStatus rows that are flagged isNew. The options menu shows an
 * add entry only to team members, and it has a sort entry. The sort entry flips currentSort and
 * then calls updateAdapterQuery, so findAllAsync runs again in the new order.
 */
package com.lannoren.appmakerstorenative.gadgets.events

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.data.realm.EventStatus
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment

import io.realm.RealmResults
import io.realm.Sort

class EventsMainFragment : BaseRealmGadgetListFragment<RealmEventsItem>(), GadgetParentFragment {

    /**
     * Starts as descending, so events with the latest startAt come first. findAllAsync reads this
     * value each time the query is rebuilt.
     */
    private var currentSort = Sort.DESCENDING

    override fun getNewAdapter(): BaseRealmAdapter<RealmEventsItem> {
        return EventsMainAdapter(activity!!, getNewStatuses())
    }

    /**
     * Runs a synchronous query on the fragment's realm each time an adapter is created. It keeps
     * only the id of every EventStatus whose isNew is true.
     */
    private fun getNewStatuses(): List<Long> {
        val realm = realm
        return realm.where(EventStatus::class.java).equalTo("isNew", true).findAll()
                .map { eventStatus -> eventStatus.id }
    }

    /**
     * The sort on startAt uses the current direction, so calling this again after a toggle returns
     * results in the new order.
     */
    override fun findAllAsync(): RealmResults<RealmEventsItem> {
        return realmQuery
                .sort("startAt", currentSort)
                .findAllAsync()
    }

    override fun getChildFragment(item: RealmEventsItem): Fragment {
        return EventsDetailFragment()
    }

    override fun getRealmClass(): Class<RealmEventsItem> {
        return RealmEventsItem::class.java
    }

    /**
     * Returns the detail class whether isItem is true or false.
     */
    override fun getChildFragmentClass(isItem: Boolean): Class<out Fragment> {
        return EventsDetailFragment::class.java
    }

    override fun getSearchableField(): String {
        return "name"
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.events_main_menu, menu)

        val user = RealmUser.getUser()
        // Only a logged-in team member gets the add entry made visible. For anyone else it keeps
        // the visibility set in the menu resource.
        if (user != null && user.isTeamMember) {
            val item = menu.findItem(R.id.menu_item_add_event)
            item?.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_add_event -> {
                createEventItem()
                return true
            }

            R.id.menu_item_sort_events -> {
                sortItems(item)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each call inverts the direction and swaps the icon to match. For example, DESCENDING becomes
     * ASCENDING with the ascending icon, and the list is then re-queried.
     */
    private fun sortItems(item : MenuItem?) {
        if (currentSort == Sort.ASCENDING) {
            currentSort = Sort.DESCENDING
            item?.setIcon(R.drawable.ic_descending_sort)
        } else {
            currentSort = Sort.ASCENDING
            item?.setIcon(R.drawable.ic_ascending_sort)
        }
        updateAdapterQuery()
    }

    private fun createEventItem() {
        // Opens the create screen for the current gadget as a child fragment.
        openChildFragment(CreateEventFragment.newInstance(gadgetId, 0), true)
    }
}
