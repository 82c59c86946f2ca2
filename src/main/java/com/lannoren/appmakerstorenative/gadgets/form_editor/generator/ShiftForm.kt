package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.realm.FormEditorShift

/**
 * Shift field: the values of FormEditorShift
 */
class ShiftForm(item: RealmFormEditorItem, context: Context) : WorkTimeForm(item, context, FormEditorShift::class.java)
