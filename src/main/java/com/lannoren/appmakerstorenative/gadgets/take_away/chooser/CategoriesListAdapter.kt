/*
 * Backs a RecyclerView of take-away items in which one row is highlighted. Callers set the row
 * layout first. They then feed pages through setData, which either resets the list or appends to
 * it. Each bind fills in the title, the optional icon and the optional count. A tap stores the
 * tapped id as the selection, passes the item to listener and redraws every row so the highlight
 * moves.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.chooser

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.bumptech.glide.Glide

class CategoriesListAdapter(private val context: Context) : RecyclerView.Adapter<CategoryListFragment.ViewHolder>() {

    /**
     * Null means there is no list yet. The first non-null list passed in is kept by reference, so
     * later pages are added into the caller's own list.
     */
    private var mData: MutableList<RealmTakeAwayItem>? = null
    /**
     * This must be set through setItemLayout before any row is created, because onCreateViewHolder
     * inflates it exactly as given.
     */
    private var mLayoutResId: Int = 0
    private var mSelectedItemId: Long = 0

    var listener: ((item: RealmTakeAwayItem) -> Unit)? = null

    fun setData(data: MutableList<RealmTakeAwayItem>?) {
        // Passing null clears the list, and the row count drops to zero.
        if (mData == null || data == null) {
            mData = data

        } else {
            //if the data source already initiated, then add received data to existing instead of replace
            mData?.addAll(data)
        }

        notifyDataSetChanged()
    }

    fun setItemLayout(layoutResId: Int) {
        mLayoutResId = layoutResId
    }

    fun setSelectionId(itemId: Long) {
        mSelectedItemId = itemId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListFragment.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(mLayoutResId, parent, false)

        return CategoryListFragment.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryListFragment.ViewHolder, position: Int) {
        val item = mData!![position]

        holder.tvTitle.text = item.name

        holder.ivIcon?.run {
            val iconUrl = item.smallPhoto
            if (!TextUtils.isEmpty(iconUrl)){
                visibility = View.VISIBLE
                Glide.with(context).load(iconUrl).into(this)
            } else {
                visibility = View.GONE
            }
        }

        holder.tvCount?.run {
            text = item.itemsCount.toString()
        }

        // This is checked on every bind, so only the row whose id equals the stored selection
        // appears selected.
        holder.llContainer.isSelected = item.id == mSelectedItemId
        holder.llContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mSelectedItemId = item.id

                listener?.invoke(item)
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int {
        return if (mData == null) 0 else mData!!.size
    }
}
