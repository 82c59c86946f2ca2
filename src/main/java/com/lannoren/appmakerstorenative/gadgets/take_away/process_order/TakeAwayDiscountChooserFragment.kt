/*
 * Shows a list of discounts and returns the tapped one to the hosting activity as its result. The
 * list travels in the fragment arguments set by newInstance and is loaded into a
 * DiscountSpinnerAdapter in onViewCreated. A tap puts the chosen Discount under ARG_DISCOUNT in a
 * RESULT_OK intent and then finishes the activity.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.fragment.app.ListFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.DiscountSpinnerAdapter
import com.lannoren.appmakerstorenative.data.realm.Discount
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import java.util.ArrayList

class TakeAwayDiscountChooserFragment : ListFragment() {

    companion object {
        val ARG_DISCOUNTS = "arg_discounts"
        val ARG_DISCOUNT = "arg_discount"

        fun newInstance(discounts: ArrayList<Discount>): TakeAwayDiscountChooserFragment {
            val args = Bundle()
            args.putParcelableArrayList(ARG_DISCOUNTS, discounts)
            val fragment = TakeAwayDiscountChooserFragment()
            fragment.arguments = args
            return fragment
        }

        val REQUEST_CODE: Int = 12
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.additional_discount))
        val adapter = DiscountSpinnerAdapter(activity!!)
        // The list must come from newInstance; without it, the non-null assertion on the next line
        // throws.
        val discounts = arguments?.getParcelableArrayList<Discount>(ARG_DISCOUNTS)
        adapter.setData(discounts!!)

        listAdapter = adapter
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        val discount: Discount = listAdapter?.getItem(position) as Discount
        val intent = Intent()
        intent.putExtra(ARG_DISCOUNT, discount)
        // The result is set on the activity itself, so this fragment expects its activity to be
        // the one the caller started for a result.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
