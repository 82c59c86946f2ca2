/*
 * Feeds a list of Discount records to a spinner or list. setData swaps in the whole list and
 * notifies observers. Each row is a single line of text taken from the discount's toString.
 */
package com.lannoren.appmakerstorenative.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lannoren.appmakerstorenative.data.realm.Discount

/**
 * Discounts to choose from; an entry with the id [INIT_VALUE] stands for "no discount" and shows its name only.
 */
class DiscountSpinnerAdapter(context: Context) : BaseAdapter() {

    private val mInflater = LayoutInflater.from(context)
    private var mData: List<Discount> = emptyList()

    fun setData(data: List<Discount>) {
        mData = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mData.size

    override fun getItem(position: Int): Discount = mData[position]

    /**
     * Row ids are the discount ids, so an entry whose id is INIT_VALUE reports -1 here.
     */
    override fun getItemId(position: Int): Long = mData[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is; the cast below relies on it being the TextView that
        // simple_list_item_1 inflates.
        val view = convertView ?: mInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        (view as TextView).text = getItem(position).toString()
        return view
    }

    companion object {
        val INIT_VALUE: Long = -1
    }
}
