/*
 * Controls a group of LoadForm entries. It registers itself on each entry in init and drives them
 * through three buttons: revealing the next entry with no time set, expanding all, or collapsing
 * all. It counts as valid once at least one entry has a time, and it contributes no value of its
 * own to saving or to the request.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem

/**
 * The order of listForm matters, since addNew reveals the earliest entry without a time.
 */
class LoadControlForm(item: RealmFormEditorItem, context: Context, private val listForm: List<LoadForm>) : BaseForm(item, context) {

    private var btnAddNew: Button? = null
    private var btnHideAll: Button? = null
    private var btnShowAll: Button? = null
    private var tvError: TextView? = null

    override fun init(rootView: View) {
        tvError = rootView.findViewById(R.id.tvError)
        btnAddNew = rootView.findViewById(R.id.btnAddNew)
        btnAddNew?.setOnClickListener { addNew() }
        btnShowAll = rootView.findViewById(R.id.btnShowAll)
        btnShowAll?.setOnClickListener { showAll() }
        btnHideAll = rootView.findViewById(R.id.btnHideAll)
        btnHideAll?.setOnClickListener { hideAll() }

        // Gives each LoadForm a back-reference to this control.
        listForm.forEach { it.setLoadControl(this) }
    }

    private fun addNew() {
        //show the first form without a time set, if there is one
        val form = listForm.firstOrNull { it.isTimeEmpty() }
        form?.setVisibility(true)

        // Clears the error even when every entry already has a time and nothing new is shown.
        tvError?.visibility = View.GONE
    }

    private fun hideAll() {
        listForm.forEach { it.collapse() }
    }

    private fun showAll() {
        listForm.forEach { it.expand() }
    }

    override fun restoreValue(value: String) { }

    override fun isValid(): Boolean {
        // Finds the first entry whose time is set; with an empty list or all times empty,
        // validation fails. Unlike the other forms, the result is not relaxed when the control is
        // hidden.
        val firstEmptyTime = listForm.firstOrNull { !it.isTimeEmpty() }
        return if (firstEmptyTime != null) {
            tvError?.visibility = View.GONE
            true
        } else {
            tvError?.visibility = View.VISIBLE
            tvError?.setText(R.string.formvalidations_load)
            false
        }
    }

    /**
     * Always an empty string, never null.
     */
    override fun getValueToSave() = ""

    //this control adds nothing to the request
    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) { }


    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_load_control
}
