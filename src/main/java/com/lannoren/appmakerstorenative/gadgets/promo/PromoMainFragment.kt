/*
 * Hosts the promo gadget screen. onCreateView inflates a layout with flContainer.
 * onActivityCreated then puts a PromoListFragment into that container, sets the default title and
 * sets up the root subgadgets.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment

class PromoMainFragment : BaseRealmGadgetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_promo, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so flContainer already exists when the child replaces its
        // content.
        initPromoFragment()
        setDefaultTitle()
        initRootSubgadgets()
    }

    private fun initPromoFragment() {
        // arguments!! throws if the fragment has no arguments; the same Bundle is handed on to the
        // list together with 4 and true.
        val actualPromoListFragment = PromoListFragment.newInstance(arguments!!, 
            4,
                true)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.flContainer, actualPromoListFragment)
            .commit()
    }
}
