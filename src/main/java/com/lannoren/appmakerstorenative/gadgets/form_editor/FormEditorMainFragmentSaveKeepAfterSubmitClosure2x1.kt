/*
 * Realm transaction that writes the given FormEditorItemKeep, replacing any stored copy with its
 * primary key.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import io.realm.Realm

internal class FormEditorMainFragmentSaveKeepAfterSubmitClosure2x1(private val keep: FormEditorItemKeep) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.insertOrUpdate(keep)
    }
}
