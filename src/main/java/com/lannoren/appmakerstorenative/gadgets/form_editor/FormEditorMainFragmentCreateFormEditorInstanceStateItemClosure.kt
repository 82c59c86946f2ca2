/*
 * Realm transaction that inserts the given FormEditorInstanceStateItem or overwrites the stored
 * object sharing its primary key.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import io.realm.Realm

internal class FormEditorMainFragmentCreateFormEditorInstanceStateItemClosure(private val instance: FormEditorInstanceStateItem) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.insertOrUpdate(instance)
    }
}
