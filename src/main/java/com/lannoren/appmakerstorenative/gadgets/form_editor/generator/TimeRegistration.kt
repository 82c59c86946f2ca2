package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.realm.FormEditorTimeRegistration

/**
 * Time registration field: the values of FormEditorTimeRegistration
 */
class TimeRegistration(item: RealmFormEditorItem, context: Context) : WorkTimeForm(item, context, FormEditorTimeRegistration::class.java)
