/*
 * Shows each FilterItem as a checkbox labelled with its text and checked according to isSelected.
 * Every check or uncheck is reported to itemCheck with the item and its new state. The adapter
 * does not change isSelected itself.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R

class SelectFilterAdapter(private val list: List<FilterItem>, private val itemCheck: (FilterItem, Boolean) -> Unit) :
    RecyclerView.Adapter<SelectFilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_filter_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The listener is cleared before isChecked is set, because a recycled row still carries
        // the previous item's listener and would report a change the user never made.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.text
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, isChecked -> itemCheck.invoke(item, isChecked) }
    }

    class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val checkBox: CheckBox = convertView.findViewById(R.id.cbFilter)
    }
}
