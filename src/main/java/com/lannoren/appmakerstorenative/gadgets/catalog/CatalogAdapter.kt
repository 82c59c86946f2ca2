/*
 * Lists form results as rows titled "Candidate" followed by the result id, with each row's value
 * field hidden. Taps are reported to the caller together with the result and that same title.
 * setData swaps in a new list and redraws every row.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResult

class CatalogAdapter(private var list: List<FormLastResult>,
                     private val itemClick: (FormLastResult, String) -> Unit)
    : RecyclerView.Adapter<CatalogAdapter.ViewHolder>() {

    fun setData(newList: List<FormLastResult>) {
        this.list = newList
        // A full refresh with no item diffing, so any change in list size is handled.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.filters_list_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The same string is shown in the row and passed to itemClick, so the caller receives
        // exactly the title the user saw.
        val title = "Candidate ${item.id}"
        holder.title.text = title
        holder.value.visibility = View.GONE
        holder.itemView.setOnClickListener {
            itemClick.invoke(item, title)
        }
    }

    class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val title: TextView = convertView.findViewById(R.id.filterTitle)
        val value: TextView = convertView.findViewById(R.id.filterValue)
    }
}
