/*
 * Drives two buttons that each open a list dialog: the first picks an index among firstChoices,
 * and the second picks an index among secondChoices of that first index. Both indexes are kept,
 * with -1 meaning none, and ids() turns them back into id strings for the saved value and the
 * request fields. Subclasses only supply the two lists; picking a new first choice clears the
 * second.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem

/**
 * A logistics field of two choices, the second among the children of the first: the ids (id1:id2) are the value
 * and go to the request under firstKey and secondKey.
 */
abstract class PairSelectForm(item: RealmFormEditorItem, context: Context,
                              private val firstKey: String, private val secondKey: String) : BaseForm(item, context) {

    private var btnFirst: Button? = null
    private var btnSecond: Button? = null
    /**
     * These are indexes into the current choice lists, not ids; each is -1 while nothing is
     * picked.
     */
    private var first: Int = -1
    private var second: Int = -1

    /** (id, title) of the first choices */
    abstract fun firstChoices(): List<Pair<Any?, String?>>

    /** (id, title) of the second choices under the first choice at index */
    abstract fun secondChoices(first: Int): List<Pair<Any?, String?>>

    override fun init(rootView: View) {
        btnFirst = rootView.findViewById(R.id.btnFirst)
        btnSecond = rootView.findViewById(R.id.btnSecond)
        btnFirst?.setOnClickListener { choose(firstChoices()) { select(it, -1) } }
        // Does nothing until a first choice exists.
        btnSecond?.setOnClickListener { if (first >= 0) choose(secondChoices(first)) { select(first, it) } }
        // A single first choice is picked at once, leaving only the second to choose.
        if (firstChoices().size == 1) select(0, -1)
    }

    private fun choose(choices: List<Pair<Any?, String?>>, onChosen: (Int) -> Unit) {
        AlertDialog.Builder(context).setItems(choices.map { it.second }.toTypedArray()) { _, which -> onChosen(which) }.show()
    }

    private fun select(first: Int, second: Int) {
        this.first = first
        this.second = second
        btnFirst?.text = firstChoices().getOrNull(first)?.second ?: context.getString(R.string.spinner_choose)
        // The button falls back to the prompt when second is -1 or out of range.
        btnSecond?.text = (if (first >= 0) secondChoices(first).getOrNull(second)?.second else null) ?: context.getString(R.string.spinner_choose)
        onAnswered?.invoke()
    }

    private fun ids(): Pair<String, String>? {
        if (first < 0 || second < 0) return null
        // Ids are turned to text with toString, so id 12 with child id 34 yields ("12", "34").
        return firstChoices()[first].first.toString() to secondChoices(first)[second].first.toString()
    }

    override fun restoreValue(value: String) {
        val parts = value.split(":")
        val f = firstChoices().indexOfFirst { it.first.toString() == parts.getOrNull(0) }
        // Restoring "12:34" finds the first entry with id 12, then the child with id 34. An
        // unknown child leaves second at -1, and an unknown first changes nothing.
        if (f >= 0) select(f, secondChoices(f).indexOfFirst { it.first.toString() == parts.getOrNull(1) })
    }

    override fun getValueToSave(): String? = ids()?.let { "${it.first}:${it.second}" }

    override fun isValid() = ids() != null || !isShow

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        val ids = ids() ?: return
        fields["$fieldString[$firstKey]"] = ids.first
        fields["$fieldString[$secondKey]"] = ids.second
    }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_pair_select
}
