/*
 * Callback interface that hands a clicked RealmGadget to its listener.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public interface OnGadgetItemClickListener
{
	void onGadgetClicked(RealmGadget gadget);
}
