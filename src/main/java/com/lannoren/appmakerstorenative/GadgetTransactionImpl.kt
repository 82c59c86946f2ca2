/*
 * Sends the hosting FragmentActivity to the right gadget screen. A top-level selection becomes an
 * Intent for a gadget activity. A child selection swaps fragments inside the current activity.
 * openGadget may replace the form editor key using the stored RealmGadget, then hands off to
 * getStartIntent, which maps the key to a fragment class and picks the activity that hosts it.
 */
package com.lannoren.appmakerstorenative

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener
import com.lannoren.appmakerstorenative.fragments.SubGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.GadgetLoader
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment
import com.lannoren.appmakerstorenative.gadgets.poi.PoiDetailFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.utils.Toaster

import io.realm.Realm

import org.jetbrains.anko.AnkoLogger

class GadgetTransactionImpl(private val activity: FragmentActivity) :
        OnGadgetFragmentInteractionListener,
        OnGadgetChildFragmentInteractionListener,
        AnkoLogger {

    override fun onNewGadgetSelected(key: String?, gadgetId: Long) {
        openGadget(key, gadgetId, 0, false)
    }

    fun openGadget(key: String?, gadgetId: Long, itemId: Long, isItem: Boolean) {

        val intent = if (key == "form_editor") {

            // Only the form editor key needs the stored gadget, and a row with this id must exist
            // or the non-null assertion throws.
            val realm = Realm.getDefaultInstance()
            val gadget = realm
                    .where(RealmGadget::class.java)
                    .equalTo("id", gadgetId)
                    .findFirst()!!

            // The catalog flag is checked first, so a gadget flagged both ways opens as
            // form_editor_catalog; with neither flag the original key is kept.
            when {
                gadget.isEditorTypeCV -> getStartIntent(activity, "form_editor_catalog", gadgetId, itemId, isItem)
                gadget.isEditorMultiple -> getStartIntent(activity, "form_editor_multiple", gadgetId, itemId, isItem)
                else -> getStartIntent(activity, key, gadgetId, itemId, isItem)
            }
        } else {
            getStartIntent(activity, key, gadgetId, itemId, isItem)
        }

        intent?.let { activity.startActivity(it) }
    }

    override fun onGadgetChildSelected(fragment: Fragment, addToBackStack: Boolean, subGadgetIds: List<RealmLong>?) {

        try {
            // Both areas are replaced in one transaction; custom animations apply only to
            // operations added after the call, here the container replacement.
            val transaction = activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.subgadgets, SubGadgetFragment.newInstance(subGadgetIds))
                    .setCustomAnimations(
                            R.animator.ams_transition_enter,
                            R.animator.ams_transition_exit,
                            R.animator.ams_transition_pop_enter,
                            R.animator.ams_transition_pop_exit
                    )
                    .replace(R.id.container, fragment)

            // When added to the back stack, pressing back reverses the whole transaction and
            // restores both earlier fragments.
            if (addToBackStack) {
                transaction.addToBackStack(fragment::class.java.name)
            }

            transaction.commit()
        } catch (e: Fragment.InstantiationException) {
            Toaster.showError(activity, "This gadget is not implemented yet")
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            // commit throws once the activity has saved its state, and the transaction is then
            // dropped with only a log entry.
            Log.e("GadgetTransactionImpl", "Fragment already lost state")
        }
    }

    companion object {

        /**
         * Wraps gadget_id, param_id and is_item in a Bundle and builds the start intent of the
         * activity matching the fragment class. Returns null for a null key or a fragment that
         * cannot be instantiated.
         */
        fun getStartIntent(context: Context, key: String?, gadgetId: Long, itemId: Long = 0, isItem: Boolean = false): Intent? {

            if (key == null)
                return null

            try {
                val args = Bundle()
                args.putLong("gadget_id", gadgetId)
                args.putLong("param_id", itemId)
                args.putBoolean("is_item", isItem)

                var className = GadgetLoader.getFragmentNameByKey(key)

                val fragment = Fragment.instantiate(context, className)

                // The fragment is created only to check its type. A positive item id on a
                // GadgetParentFragment switches to its child class: itemId 5 with isItem true uses
                // getChildFragmentClass(true), while itemId 0 keeps the parent class.
                if (itemId > 0 && fragment is GadgetParentFragment) {
                    className = fragment.getChildFragmentClass(isItem).name
                }

                // The POI detail class is checked before the take_away key, and every other class
                // goes to GadgetActivity.
                return when {
                    className == PoiDetailFragment::class.java.name ->
                        GadgetActivityNoActionBar.getStartIntent(context, className, args)
                    key == "take_away" ->
                        TakeAwayActivity.getStartIntent(context, className, args)
                    else ->
                        GadgetActivity.getStartIntent(context, className, args)
                }
            } catch (e: Fragment.InstantiationException) {
                // The toast needs an Activity context; any other context only prints the stack
                // trace.
                if (context is Activity) {
                    Toaster.showError(context, "This gadget is not implemented yet")
                }
                e.printStackTrace()
            }

            return null
        }
    }
}
