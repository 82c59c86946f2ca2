// Stand-in for Anko (not served here): org.jetbrains.anko commons used by the app — AnkoLogger, runOnUiThread, dip, bundleOf, view properties, alert/AlertBuilder and selector.
@file:Suppress("unused")

package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import android.widget.TextView
import java.io.Serializable

class AnkoException(message: String = "") : RuntimeException(message)

// ---- Logging ----

/** Classes that log under a tag made from their simple class name (at most 23 characters, as android.util.Log wants). */
interface AnkoLogger {
    val loggerTag: String
        get() {
            val tag = javaClass.simpleName
            return if (tag.length <= 23) tag else tag.substring(0, 23)
        }
}

// ---- Threads ----

private object MainThread {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}

/** Runs f at once on the main thread, or posts it there from any other thread. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() === Looper.myLooper()) f() else MainThread.handler.post { f() }
}

// ---- Dimensions ----

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

// ---- Layout constants ----

const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

// ---- Bundles ----

fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val bundle = Bundle()
    for ((key, value) in params) {
        when (value) {
            null -> bundle.putSerializable(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Array<*> -> putArray(bundle, key, value)
            else -> throw AnkoException("Unsupported bundle component (${value.javaClass})")
        }
    }
    return bundle
}

@Suppress("UNCHECKED_CAST")
private fun putArray(bundle: Bundle, key: String, value: Array<*>) {
    when {
        value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(key, value as Array<out Parcelable>)
        value.isArrayOf<String>() -> bundle.putStringArray(key, value as Array<out String>)
        value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(key, value as Array<out CharSequence>)
        value.isArrayOf<Any>() -> bundle.putSerializable(key, value)
        else -> throw AnkoException("Unsupported bundle component (${value.javaClass})")
    }
}

// ---- View properties (set-only, as in Anko) ----

private const val NO_GETTER = "Property does not have a getter"

private fun noGetter(): Nothing = throw AnkoException(NO_GETTER)

var View.padding: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = setPadding(value, value, value, value)

var View.backgroundColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = setBackgroundColor(value)

var TextView.textColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = setTextColor(value)

var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = setImageResource(value)

var ViewGroup.MarginLayoutParams.margin: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = setMargins(value, value, value, value)

// ---- Dialogs ----

/** A dialog being put together; show() builds and shows it. */
interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context

    var title: CharSequence
    var message: CharSequence
    var customView: View?

    /** Same as setting message. */
    fun setMessage(message: String)

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun build(): D
    fun show(): D
}

/** An AlertBuilder backed by android.app.AlertDialog.Builder. */
class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    /**
     * The getter returns the last title set, or an empty string before any. In Anko's
     * AndroidAlertBuilder, the title, message and customView getters are instead errors that throw
     * if reached, so code that reads them works only against this stub.
     */
    override var title: CharSequence = ""
        set(value) {
            field = value
            builder.setTitle(value)
        }

    override var message: CharSequence = ""
        set(value) {
            field = value
            builder.setMessage(value)
        }

    override var customView: View? = null
        set(value) {
            field = value
            builder.setView(value)
        }

    override fun setMessage(message: String) {
        this.message = message
    }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun build(): AlertDialog = builder.create()

    override fun show(): AlertDialog = builder.show()
}

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this).apply { init() }

/** Builds the dialog's custom view with the view DSL; the one view the DSL adds becomes the custom view. */
fun AlertBuilder<*>.customView(dsl: ViewManager.() -> Unit) {
    val holder = SingleViewHolder(ctx)
    holder.dsl()
    // With no view added, this throws AnkoException. Anko's customView goes through an
    // AnkoContext, whose view getter throws IllegalStateException instead, and a second view there
    // also fails with IllegalStateException rather than the AnkoException thrown by
    // SingleViewHolder.
    customView = holder.view ?: throw AnkoException("customView added no view")
}

/** A list dialog; onClick gets the dialog and the index of the chosen item. */
fun Context.selector(title: CharSequence? = null, items: List<CharSequence>, onClick: (DialogInterface, Int) -> Unit) {
    val builder = AlertDialog.Builder(this)
    if (title != null) builder.setTitle(title)
    builder.setItems(items.toTypedArray()) { dialog, which -> onClick(dialog, which) }
    builder.show()
}

/** The ViewManager that the customView DSL adds into: it keeps the single view it is given. */
internal class SingleViewHolder(val ctx: Context) : ViewManager {
    var view: View? = null
        private set

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        if (this.view != null) throw AnkoException("A custom view can hold only one view; wrap several in a layout")
        if (params != null) view.layoutParams = params
        this.view = view
    }

    /**
     * Anko's AnkoContext throws UnsupportedOperationException from updateViewLayout and
     * removeView. This holder instead applies the params, and removeView clears the held view when
     * it is that same view.
     */
    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    override fun removeView(view: View) {
        if (this.view === view) this.view = null
    }
}
