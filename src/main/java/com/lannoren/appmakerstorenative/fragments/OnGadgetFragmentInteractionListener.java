/*
 * Callback receiving the type and id of a newly selected gadget.
 */
package com.lannoren.appmakerstorenative.fragments;

public interface OnGadgetFragmentInteractionListener {
    void onNewGadgetSelected(String gadgetType, long gadgetId);

}
