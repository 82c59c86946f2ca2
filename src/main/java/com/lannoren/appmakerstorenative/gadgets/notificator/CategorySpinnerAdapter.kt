/*
 * Adapts template categories for a spinner, inflating each row from a custom layout and reusing it
 * through a view holder kept in the row's tag. A row shows the title, an image when the category
 * has id 0 or my is false, and a selection mark when both id and my equal the selected category's.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory

class CategorySpinnerAdapter(context: Context, objects: List<TemplateCategory>,
                             val selectedCategory: TemplateCategory) : ArrayAdapter<TemplateCategory>(context, android.R.layout.simple_dropdown_item_1line, objects) {

    private class ViewHolder {
        internal var textView: TextView? = null
        internal var imageView: ImageView? = null
        internal var imgSelect: ImageView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv: View?
        val holder: ViewHolder
        // With no recycled row a new one is inflated; a recycled row's tag must hold the
        // ViewHolder set here.
        if (convertView == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item_for_template_category, parent, false)
            holder = ViewHolder()
            holder.textView = cv!!.findViewById(R.id.text) as TextView
            holder.imageView = cv.findViewById(R.id.image) as ImageView
            holder.imgSelect = cv.findViewById(R.id.imgSelect) as ImageView
            cv.tag = holder
        } else {
            cv = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.textView!!.text = getItem(position)!!.title

        val item = getItem(position)
        // Example: id 0 with my true still shows the image; id 5 with my true hides it.
        if (item.id == 0L || !item.my) {
            holder.imageView?.visibility = View.VISIBLE
        } else {
            holder.imageView?.visibility = View.GONE
        }

        // Both fields must match, so id 5 with my false is not the selected id 5 with my true.
        if (item.id == selectedCategory.id && item.my == selectedCategory.my) {
            holder.imgSelect?.visibility = View.VISIBLE
        } else {
            holder.imgSelect?.visibility = View.GONE
        }
        return cv!!
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)!!
        return item.id
    }
}
