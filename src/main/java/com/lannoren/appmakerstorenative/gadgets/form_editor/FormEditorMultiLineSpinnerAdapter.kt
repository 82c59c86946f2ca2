/*
 * Binds FormEditorSelectOption titles into spinner rows using the app's spinner_dropdown_item
 * layout and a ViewHolder kept in each view's tag. Only the closed spinner view is customized;
 * dropdown rows still come from ArrayAdapter with the layout passed to its constructor.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption

/**
 * getItemId returns option ids, so a spinner's selected id is the option's id.
 */
class FormEditorMultiLineSpinnerAdapter(context: Context, objects: List<FormEditorSelectOption>) : ArrayAdapter<FormEditorSelectOption>(context, android.R.layout.simple_dropdown_item_1line, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder

        val view: View

        if (convertView == null) {
            // The layout must contain a TextView with id android.R.id.text1, or this cast throws.
            view = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, parent, false)

            holder = ViewHolder()
            holder.textView = view.findViewById<View>(android.R.id.text1) as TextView

            view.tag = holder
        } else {
            view = convertView
            // Recycled views must come from this adapter so their tag holds a ViewHolder.
            holder = convertView.tag as ViewHolder
        }

        holder.textView!!.text = getItem(position)!!.title

        return view
    }

    override fun getItemId(position: Int): Long {
        return getItem(position)!!.id
    }

    /**
     * Caches the text view so reused rows skip findViewById.
     */
    private class ViewHolder {
        internal var textView: TextView? = null
    }
}
