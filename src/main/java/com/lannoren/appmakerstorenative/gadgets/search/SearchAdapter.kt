/*
 * Feeds an ExpandableListView with search results. Each SearchItem in data becomes a group headed
 * by its title, and its datas list supplies the child rows. Every lookup goes through getGroup and
 * getChild, which yield null when an item or its datas is missing, so counts fall back to 0 and
 * ids to 0. Colours come from AppContentSettings once, at construction. They give the group header
 * background and a filled oval drawable that all child rows share. Groups are expanded as they are
 * drawn, so every child stays visible.
 */
package com.lannoren.appmakerstorenative.gadgets.search

import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.SearchItem
import com.lannoren.appmakerstorenative.data.entity.SearchItem.DataItem
import com.lannoren.appmakerstorenative.data.entity.SearchItem.SearchItemsList
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import org.jsoup.Jsoup

class SearchAdapter : BaseExpandableListAdapter() {

    /**
     * A single drawable instance reused as the circle background of every child row.
     */
    private var mDrawable: ShapeDrawable? = null
    /**
     * Uses the secondary background colour for a light theme and the main background colour
     * otherwise.
     */
    private var mColor: Int = 0

    /**
     * The setter ignores null and keeps the previous list, so data is never null after
     * construction. Assigning a list triggers a full refresh.
     */
    var data: SearchItemsList? = SearchItemsList()
        set(data) {
            if (data != null) {
                field = data
                notifyDataSetChanged()
            }
        }

    init {
        initSettings()
    }

    private fun initSettings() {
        val settings = AppContentSettings.getInstance()
        // Read only once, so settings changed after the adapter is built do not recolour it.
        mColor = if (settings.isLight) settings.secondaryBackgroundColor else settings.backgroundColor

        val drawable = ShapeDrawable(OvalShape())
        // Get the element that holds the color for the shape.
        val paint = drawable.paint
        paint.color = mColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        mDrawable = drawable

    }

    override fun getGroupCount(): Int {
        return if (data != null) data!!.size else 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        var count = 0
        if (data != null) {
            // Positions come from the list and lie below getGroupCount. A null item or a null
            // datas list counts as zero children.
            val item = data!![groupPosition]
            if (item != null) {
                val dataItems = item.datas
                if (dataItems != null) {
                    count = dataItems.size
                }
            }
        }
        return count
    }

    override fun getGroup(groupPosition: Int): SearchItem? {
        var item: SearchItem? = null
        if (data != null) {
            item = data!![groupPosition]
        }
        return item
    }

    override fun getChild(groupPosition: Int, childPosition: Int): DataItem? {
        var item: DataItem? = null
        if (data != null) {
            val searchItem = data!![groupPosition]
            if (searchItem != null) {
                val dataItems = searchItem.datas
                if (dataItems != null) {
                    item = dataItems[childPosition]
                }
            }
        }
        return item
    }

    override fun getGroupId(groupPosition: Int): Long {
        var id: Long = 0
        val group = getGroup(groupPosition)
        if (group != null) {
            // Group ids come from addWidgetId and child ids from the item id. Since hasStableIds
            // is false, the list does not rely on them across data changes.
            id = group.addWidgetId
        }
        return id
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        var id: Long = 0
        val child = getChild(groupPosition, childPosition)
        if (child != null) {
            id = child.id
        }
        return id
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view: View? = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.fragment_search_item_group, parent, false)
            // The holder is kept in the tag so that recycled views skip repeated findViewById
            // calls.
            view.tag = GroupViewHolder(view)
        }

        val holder = view!!.tag as GroupViewHolder
        val group = getGroup(groupPosition)
        if (group != null) {
            holder.tvTitle.text = group.title
            holder.tvTitle.setBackgroundColor(mColor)
        }
        // Each collapsed group is expanded when drawn, so collapsing one simply reopens it on the
        // next layout. The parent must be an ExpandableListView for the cast to succeed.
        if (!isExpanded) {
            // Expand all
            (parent as ExpandableListView).expandGroup(groupPosition)
        }
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view: View? = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.fragment_search_item_child, parent, false)
            view.tag = ChildViewHolder(view)
        }
        val holder = view!!.tag as ChildViewHolder
        val child = getChild(groupPosition, childPosition)
        if (child != null) {
            holder.tvTitle.text = child.name
            val text = child.text
            // A null or empty text hides the description row. Otherwise Jsoup strips the markup
            // and decodes entities, so "<b>Hi</b> &amp; bye" shows as "Hi & bye".
            if (TextUtils.isEmpty(text)) {
                holder.tvDescription.visibility = View.GONE
            } else {
                val description = Jsoup.parse(text).text()
                holder.tvDescription.text = description
                holder.tvDescription.visibility = View.VISIBLE
            }

            holder.ivCircle.background = mDrawable
        }
        return view
    }

    /**
     * Every child is selectable, so child clicks reach the list's click listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    class GroupViewHolder(view: View) {
        val tvTitle: TextView = view.findViewById(R.id.text_view_title)

    }

    class ChildViewHolder(view: View) {
        val tvTitle: TextView = view.findViewById(R.id.text_view_title)
        val tvDescription: TextView = view.findViewById(R.id.text_view_description)
        val ivCircle: ImageView = view.findViewById(R.id.view_circle)
    }
}
