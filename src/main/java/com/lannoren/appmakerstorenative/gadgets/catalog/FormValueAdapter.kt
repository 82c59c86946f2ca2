/*
 * Binds a fixed list of FormValue entries to rows of the filters list item layout, one row per
 * entry, putting each entry's title and value into the row's two text views.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.program.FormValue

class FormValueAdapter(private val list: List<FormValue>) : RecyclerView.Adapter<FormValueAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filters_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.title
        holder.value.text = item.value
    }

    /**
     * The two text views are looked up once per row view, so rebinding a recycled row needs no
     * further lookups.
     */
    class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val title: TextView = convertView.findViewById(R.id.filterTitle)
        val value: TextView = convertView.findViewById(R.id.filterValue)
    }
}
