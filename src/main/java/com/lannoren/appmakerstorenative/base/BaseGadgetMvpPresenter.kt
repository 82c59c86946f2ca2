/*
 * Presenter base for gadget screens: it reads the gadget and parent ids from the attached view and
 * looks the gadget up in that view's Realm.
 */
package com.lannoren.appmakerstorenative.base

import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import io.realm.Realm

abstract class BaseGadgetMvpPresenter<V : GadgetMvpView> : BaseMvpPresenter<V>() {

    /**
     * Falls back to 0 when no view is attached.
     */
    val gadgetId: Long
        get() = view?.gadgetId ?: 0L

    val parentId: Long
        get() = view?.parentId ?: 0L

    val isRootLevel: Boolean
        get() = parentId == 0L

    /**
     * Runs f only on a non-null Realm, otherwise yields null.
     */
    fun <R> Realm?.execute(f: (Realm) -> R): R? = this?.let { f(it) }

    /**
     * Queried afresh on each access; null with no view, no Realm or no gadget of that id.
     */
    val realmGadget: RealmGadget?
        get() = view?.realmInstance.execute { realm ->
            realm.where(RealmGadget::class.java).equalTo("id", gadgetId).findFirst()
        }

    val gadgetSettings: GadgetSettings?
        get() = realmGadget?.settings
}
