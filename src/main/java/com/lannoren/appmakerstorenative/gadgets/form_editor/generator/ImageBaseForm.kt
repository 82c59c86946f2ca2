package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem

/**
 * A form field that takes a picture chosen by the user
 */
abstract class ImageBaseForm(item: RealmFormEditorItem, context: Context) : BaseForm(item, context) {

    abstract fun loadImage(picturePath: String)
}
