/*
 * Shows a fixed list of RealmFormEditorItem rows, each with its title and with its value passed
 * through setTextOrHide. Clicking a row passes that row's item to itemClick. The list is given in
 * the constructor and never replaced.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.utils.setTextOrHide

class FiltersListAdapter(private val list: List<RealmFormEditorItem>, private val itemClick: (RealmFormEditorItem) -> Unit) :
    RecyclerView.Adapter<FiltersListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filters_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The click listener is set again on every bind, so a recycled holder reports the element now
     * bound to it, not the one it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = list[position]
        holder.filterTitle.text = element.title
        holder.filterValue.setTextOrHide(element.value)
        holder.itemView.setOnClickListener {
            itemClick.invoke(element)
        }
    }

    /**
     * Looks up both TextViews once per holder, so binding only sets text.
     */
    class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val filterTitle = convertView.findViewById<View>(R.id.filterTitle) as TextView
        val filterValue = convertView.findViewById<View>(R.id.filterValue) as TextView
    }
}
