/*
 * Lists a drop-down's options behind a leading placeholder row. Positions are shifted by one:
 * position 0 maps to null and position n maps to the option at n - 1. Each row is one line of
 * text.
 */
package com.lannoren.appmakerstorenative.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.TADropDownOption
import java.util.Locale

/**
 * Options of a take-away drop-down with the price each adds; the first entry stands for "nothing chosen" (null).
 */
class TakeAwayDropDownsAdapter(private val currency: String?) : BaseAdapter() {

    private var mData: List<TADropDownOption> = emptyList()

    fun setData(data: List<TADropDownOption>) {
        mData = data
        notifyDataSetChanged()
    }

    /**
     * The count is one more than the number of options, for the placeholder, so even with no
     * options the spinner still shows that row.
     */
    override fun getCount(): Int = mData.size + 1

    override fun getItem(position: Int): TADropDownOption? = if (position == 0) null else mData[position - 1]

    /**
     * The placeholder row has id -1.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        val option = getItem(position)
        (view as TextView).text = when {
            option == null -> parent.context.getString(R.string.take_away_choose_option)
            // A free option shows only its name. Any other price is appended with two decimals and
            // a dot, because of Locale.US. For example, price 2.5 and currency NOK give "Cheese
            // (+2.50 NOK)". A null currency prints as null.
            option.price == 0f -> option.option
            else -> String.format(Locale.US, "%s (+%.2f %s)", option.option, option.price, currency)
        }
        return view
    }
}
