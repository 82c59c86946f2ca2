/*
 * Shows a horizontal row of gadgets chosen by id, and removes itself from its fragment manager
 * when there is nothing to show. newInstance packs the RealmLong values into a long array
 * argument. onViewCreated reads that array back and either starts an async Realm query or removes
 * the fragment. The query's change listener rebuilds the adapter in argument order on each update,
 * and onDestroyView detaches it. Clicks reach the host activity only when it implements
 * OnGadgetFragmentInteractionListener.
 */
package com.lannoren.appmakerstorenative.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.SubGadgetAdapter
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.android.synthetic.main.fragment_dynamic_subgadgets.*

class SubGadgetFragment : BaseAppFragment() {

    // Kept so onDestroyView can detach the listener added in loadGadgets; stays null when no query
    // was started.
    private var mGadgetResults: RealmResults<RealmGadget>? = null

    companion object {
        val SUBGADGET_ARG = "subgadget_arg"

        fun newInstance(subGadgetList: List<RealmLong>? = null): SubGadgetFragment {
            // A null list gives a null array, which onViewCreated handles like an empty one by
            // removing the fragment.
            val ls = subGadgetList?.map { it.value }?.toLongArray()
            val bundle = Bundle()
            bundle.putLongArray(SUBGADGET_ARG, ls)
            val fragment = SubGadgetFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dynamic_subgadgets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val subgadgetIds = arguments?.getLongArray(SUBGADGET_ARG)
        if (subgadgetIds != null && subgadgetIds.isNotEmpty()) {
            loadGadgets(subgadgetIds)
        } else {
            removeThisFragment()
        }
    }

    private fun removeThisFragment() {
        // Skipped when the fragment is not attached, so the fragmentManager!! is only reached
        // while it is added.
        if (isAdded) {
            fragmentManager!!.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private fun loadGadgets(subgadgetIds: LongArray) {
        // findAllAsync returns at once; results arrive through the change listener, which fires
        // again whenever matching gadgets change.
        mGadgetResults = realm.where(RealmGadget::class.java)
            .`in`("id", subgadgetIds.toTypedArray())
            .findAllAsync()
        mGadgetResults?.addChangeListener(RealmChangeListener { gadgets ->
            if (gadgets.isEmpty()) {
                removeThisFragment()
                return@RealmChangeListener
            }

            rvGadgets.visibility = View.VISIBLE;

            // keep the gadgets in the order of the given ids
            val curGadgets = ArrayList<RealmGadget>()
            // Example: ids [5, 2, 9] with results holding 9 and 5 gives [5, 9]; ids with no
            // matching gadget are dropped.
            subgadgetIds.forEach {id ->
                val gadget = gadgets.firstOrNull{it.id == id}
                if(gadget != null)
                    curGadgets.add(gadget)
            }

            rvGadgets.adapter = SubGadgetAdapter(this, curGadgets) { onSubGadgetClick(it) }
        })

        // Set synchronously here, while the adapter is only assigned later from the listener.
        rvGadgets.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,
            false)
    }

    internal fun onSubGadgetClick(gadget: RealmGadget) {
        val activity = activity
        // isValid skips gadgets whose Realm object is no longer usable, such as after deletion.
        if (activity is OnGadgetFragmentInteractionListener && gadget.isValid) {
            activity.onNewGadgetSelected(gadget.key, gadget.id)
        }
    }

    override fun onDestroyView() {
        // The listener writes to rvGadgets, so it is removed before the view is torn down.
        mGadgetResults?.removeAllChangeListeners()
        super.onDestroyView()
    }

}
