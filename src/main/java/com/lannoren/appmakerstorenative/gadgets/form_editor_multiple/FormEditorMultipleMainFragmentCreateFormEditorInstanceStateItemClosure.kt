/*
 * A Realm transaction that writes one form editor instance state item, inserting it or replacing
 * the stored object with the same primary key.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor_multiple

import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorInstanceStateItem

import io.realm.Realm

class FormEditorMultipleMainFragmentCreateFormEditorInstanceStateItemClosure(private val instance: FormEditorInstanceStateItem) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.insertOrUpdate(instance)
    }

}
