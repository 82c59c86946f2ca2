/*
 * Lets a parent fragment say which fragment class opens its children, chosen by the isItem flag.
 */
package com.lannoren.appmakerstorenative.gadgets

import androidx.fragment.app.Fragment

interface GadgetParentFragment {
    fun getChildFragmentClass(isItem: Boolean): Class<out Fragment>
}
