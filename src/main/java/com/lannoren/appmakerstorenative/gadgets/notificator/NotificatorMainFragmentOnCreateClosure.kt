/*
 * When invoked, fetches the fragment's gadget from the API and stores it in the default Realm,
 * closing that instance. It then ends the progress state and enables the options menu on the UI
 * thread. Those UI steps are skipped when the fragment has no context.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.managers.RealmContentManager

import io.realm.Realm

import org.jetbrains.anko.runOnUiThread

internal class NotificatorMainFragmentOnCreateClosure(private val fragment: NotificatorMainFragment) : () -> Unit {

    override fun invoke() {
        val gadget = AMSApplication.app.apiComponent.api.getGadget(fragment.gadgetId, null)
        val realm = Realm.getDefaultInstance()
        RealmContentManager.addGadgetToRealm(realm, gadget)
        realm.close()
        fragment.context?.runOnUiThread {
            fragment.stopProgress(false)
            fragment.setHasOptionsMenu(true)
        }
    }
}
