/*
 * Realm transaction that writes the captured RealmTemplateItem by inserting it or updating the
 * stored object with the same primary key.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import com.lannoren.appmakerstorenative.gadgets.notificator.model.RealmTemplateItem

import io.realm.Realm

internal class NotificatorViewModelSaveRealmTemplateItemInDBClosure(private val item: RealmTemplateItem) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.insertOrUpdate(item)
    }
}
