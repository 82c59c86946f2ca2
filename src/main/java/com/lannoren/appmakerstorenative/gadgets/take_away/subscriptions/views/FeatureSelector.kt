/*
 * Shows a list of items as a picker dialog and hands the chosen item back through a callback.
 * FeatureSelector must have context, title and callBack set before show() runs, since those
 * lateinit fields throw if read unset. show() turns each item into text with toString, may append
 * a custom-entry label, and then opens either a plain selector or a searchable RecyclerView
 * dialog. Picking the custom label opens a text-entry dialog whose text reaches the callback only
 * when the first item is a String. The two createSelectFeature extensions build, configure and
 * show a selector from a fragment or a form.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.utils.dp
import com.google.android.material.textfield.TextInputEditText
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm

import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.design.textInputEditText
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.selector
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FeatureSelector<T>(val items: List<T>) {
    /**
     * Receives the picked item itself, not its display text. Every pick path calls it before or
     * after dismissing the dialog.
     */
    lateinit var callBack : (T) -> Unit
    lateinit var context: Context
    lateinit var title : String
    var withCustom = false

    //    show selector alert
    fun show() {
        val list = items.map { it.toString() }
        // A mutable copy, so the custom label can be appended without touching items.
        val l = ArrayList<String>(list)
        if (withCustom)
            l.add(context.getString(R.string.selector_custom_data))

        // The count includes the custom label. For example, four items with withCustom set make
        // five entries and open the search dialog, while four or fewer entries use the plain
        // selector.
        if (l.size > 4) showWithSearch(l)
        else
            context.selector(title, l) { dialog, i ->
                // the custom entry is appended right after the real items
                if (withCustom && i == items.size) {
                    showCustomAlert()
                    dialog.dismiss()
                } else {
                    // Index i maps straight into items because l keeps items' order.
                    callBack(items[i])
                    dialog.dismiss()
                }
            }
    }

    //    show selector with search
    private fun showWithSearch(list: List<String>) {
        val adapter = SelectorAdapter()

        // The shown dialog is kept in di so the adapter's click handler can dismiss it.
        val di = context.alert {
            customView {
                verticalLayout {
                    editText {
                        hint = "Search"
                        addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(p0: Editable?) {
                                // Each edit rebuilds the visible rows from the full list using a
                                // case-insensitive substring match. Empty text matches every
                                // entry.
                                adapter.items.clear()
                                val x = list.filter {
                                    it.contains(
                                        p0.toString(),
                                        true
                                    )
                                }
                                adapter.items.addAll(x)
                                adapter.notifyDataSetChanged()
                            }

                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                            }
                        })
                    }

                    val recycler = RecyclerView(context)
                    recycler.layoutManager = LinearLayoutManager(recycler.context)
                    adapter.items.addAll(list)
                    recycler.adapter = adapter

                    // The params are created as WRAP_CONTENT and then set to MATCH_PARENT in both
                    // directions.
                    recycler.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    addView(recycler)

                }
            }
        }.show()

        // The handler is assigned after show(), but rows can only be tapped once the dialog is on
        // screen.
        adapter.selected = {
            if (withCustom && it == context.getString(R.string.selector_custom_data)) {
                showCustomAlert()
                di.dismiss()
            } else {
                // The item is found again by its text. indexOf returns the first equal string, so
                // items with identical toString text all resolve to the earliest of them.
                callBack(items[list.indexOf(it)])
                di.dismiss()
            }
        }
    }

    private fun showCustomAlert() {
        // This holds the field built inside the dialog so the positive button can read its text
        // later.
        var editText: TextInputEditText? = null
        context.alert {
            title = "Add new"
            customView {
                frameLayout {
                    editText = textInputEditText {
                        hint = "Enter data"
                        layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                            margin = 16.dp()
                        }
                    }
                }
            }
            negativeButton(android.R.string.cancel) { it.dismiss() }
            positiveButton("Okay") {
                it.dismiss()
                // The typed text is passed on only when items holds Strings, judged by the first
                // element. With an empty items list, firstOrNull is null and nothing is passed.
                // Any exception from the unchecked cast or the callback is printed rather than
                // thrown.
                if (items.firstOrNull() is String) {
                    try {
                        callBack(editText?.text.toString() as T)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }.show()
    }

    inner class SelectorAdapter : RecyclerView.Adapter<SelectorAdapter.ViewHolder>() {
        val items = mutableListOf<String>()
        /**
         * Set by showWithSearch, which passes in the tapped row's text.
         */
        var selected: ((item: String) -> Unit?)? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.text.text = item
            // The listener is rebound on every bind, so a recycled holder reports its current row,
            // not an older one.
            holder.text.setOnClickListener { selected?.invoke(item) }
        }

        inner class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {
            val text: TextView = itemView.findViewById(android.R.id.text1)
        }
    }
}

fun <T> BaseAppFragment.createSelectFeature(items: List<T>, title: String, canEnterCustom: Boolean, callback: ((T) -> Unit)) {
    val selecter = FeatureSelector(items)
    selecter.title = title

    // When the fragment has no context, nothing is shown and the callback never runs.
    context?.let {
        selecter.context = it
        selecter.callBack = callback
        selecter.withCustom = canEnterCustom
        selecter.show()
    }

}

fun <T> BaseForm.createSelectFeature(items: List<T>, title: String, canEnterCustom: Boolean, callback: ((T) -> Unit)) {
    val selecter = FeatureSelector(items)
    selecter.title = title

    // Unlike the fragment version, the form's context is assigned directly with no null check.
    selecter.context = context
    selecter.callBack = callback
    selecter.withCustom = canEnterCustom
    selecter.show()
}
