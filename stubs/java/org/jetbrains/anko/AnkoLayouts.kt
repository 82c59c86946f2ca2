// Stand-in for Anko (not served here): the org.jetbrains.anko view DSL used by the app — layouts (_LinearLayout, _FrameLayout, _ScrollView, _RadioGroup) and view builders.
@file:Suppress("unused", "ClassName")

package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    /** Gives the view fresh LinearLayout.LayoutParams, then runs init on them. */
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        weight: Float = 0f,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T {
        val layoutParams = LinearLayout.LayoutParams(width, height, weight)
        layoutParams.init()
        this.layoutParams = layoutParams
        return this
    }
}

/**
 * Anko's _FrameLayout, _ScrollView and _RadioGroup each define lparams, building their own
 * LayoutParams type. These stubs define none, so only children of _LinearLayout get lparams here.
 */
open class _FrameLayout(ctx: Context) : FrameLayout(ctx)

open class _ScrollView(ctx: Context) : ScrollView(ctx)

open class _RadioGroup(ctx: Context) : RadioGroup(ctx)

/** The context new views get: the parent's own. */
@PublishedApi
internal fun ViewManager.ankoContext(): Context = when (this) {
    is ViewGroup -> context
    is SingleViewHolder -> ctx
    else -> throw AnkoException("$this is the wrong parent")
}

/** Adds the already initialised view to its parent, as Anko does (init runs first). */
@PublishedApi
internal fun <T : View> ViewManager.addAnkoView(view: T): T {
    when (this) {
        is ViewGroup -> addView(view)
        else -> addView(view, view.layoutParams)
    }
    return view
}

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    val view = _LinearLayout(ankoContext())
    view.init()
    return addAnkoView(view)
}

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    val view = _LinearLayout(ankoContext())
    view.orientation = LinearLayout.VERTICAL
    view.init()
    return addAnkoView(view)
}

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout {
    val view = _FrameLayout(ankoContext())
    view.init()
    return addAnkoView(view)
}

/** A frame layout with no parent. */
inline fun Context.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout {
    val view = _FrameLayout(this)
    view.init()
    return view
}

inline fun ViewManager.scrollView(init: _ScrollView.() -> Unit): ScrollView {
    val view = _ScrollView(ankoContext())
    view.init()
    return addAnkoView(view)
}

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView {
    val view = TextView(ankoContext())
    view.init()
    return addAnkoView(view)
}

inline fun ViewManager.button(init: Button.() -> Unit): Button {
    val view = Button(ankoContext())
    view.init()
    return addAnkoView(view)
}

inline fun ViewManager.editText(init: EditText.() -> Unit): EditText {
    val view = EditText(ankoContext())
    view.init()
    return addAnkoView(view)
}

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView {
    val view = ImageView(ankoContext())
    view.init()
    return addAnkoView(view)
}

inline fun ViewManager.view(init: View.() -> Unit): View {
    val view = View(ankoContext())
    view.init()
    return addAnkoView(view)
}
