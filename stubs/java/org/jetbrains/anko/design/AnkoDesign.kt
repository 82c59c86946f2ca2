// Stand-in for Anko Design (not served here): org.jetbrains.anko.design.textInputEditText, the Material TextInputEditText view builder.
@file:Suppress("unused")

package org.jetbrains.anko.design

import android.view.ViewManager
import com.google.android.material.textfield.TextInputEditText
import org.jetbrains.anko.addAnkoView
import org.jetbrains.anko.ankoContext

inline fun ViewManager.textInputEditText(init: TextInputEditText.() -> Unit): TextInputEditText {
    val view = TextInputEditText(ankoContext())
    view.init()
    return addAnkoView(view)
}
