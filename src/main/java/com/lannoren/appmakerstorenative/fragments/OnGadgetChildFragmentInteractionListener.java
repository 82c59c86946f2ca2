/*
 * A single callback that hands its implementer a Fragment, a back-stack flag and the related sub
 * gadget ids.
 */
package com.lannoren.appmakerstorenative.fragments;

import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.data.realm.RealmLong;

import java.util.List;

public interface OnGadgetChildFragmentInteractionListener {
    void onGadgetChildSelected(Fragment fragment, boolean addToBackStack, List<RealmLong> subGadgetIds);

}
