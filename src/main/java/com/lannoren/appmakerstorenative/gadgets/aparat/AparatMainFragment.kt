/*
 * Hosts the Aparat gadget. A bottom radio group switches between a channel list and a video list,
 * and each is an AparatListFragment placed in R.id.container through the child fragment manager.
 * The checked tab is kept in mCurrentTab and saved to the state bundle so it is checked again
 * after recreation. Video is the default tab. Back presses first pop entries from the child back
 * stack, such as a channel's video list.
 */
package com.lannoren.appmakerstorenative.gadgets.aparat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.lannoren.appmakerstorenative.OnBackPressedListener
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment

class AparatMainFragment : BaseRealmGadgetFragment(), RadioGroup.OnCheckedChangeListener, OnBackPressedListener {

    /**
     * Last selected tab.
     */
    private var mCurrentTab: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_aparat_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultTitle()
        val rgBottomBar: RadioGroup = view.findViewById(R.id.rgBottomBar)
        // The listener is registered before check(), so the first check runs onCheckedChanged and
        // loads the initial list.
        rgBottomBar.setOnCheckedChangeListener(this)
        // After recreation the saved tab id is restored; on a first launch the video tab is used.
        mCurrentTab = if (savedInstanceState != null) {
            savedInstanceState.getInt(ARG_CURRENT_TAB)
        } else {
            R.id.rbVideo
        }
        rgBottomBar.check(mCurrentTab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_CURRENT_TAB, mCurrentTab)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        /*
         * To reselect same tab.
         */
        mCurrentTab = checkedId
        // Ids other than the two tabs are ignored.
        when (checkedId) {
            R.id.rbChannel -> openListFragment("channel")
            R.id.rbVideo -> openListFragment("video")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button acts like the system back button.
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openListFragment(type: String) {
        // Pops at most one child back-stack entry before replacing, so switching tabs does not
        // leave a channel drill-down that back would return to.
        onBackPressed()
        childFragmentManager.beginTransaction().replace(R.id.container, AparatListFragment.newInstance(gadgetId, parentId, type))
            .commit()
    }

    override fun onBackPressed(): Boolean {
        val isHandled: Boolean
        // Returns true only when a child entry was popped, telling the caller whether this
        // fragment consumed the back press.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
            isHandled = true
        } else {
            isHandled = false
        }
        return isHandled
    }

    companion object {
        const val ARG_CURRENT_TAB = "arg_current_tab"
    }
}
