/*
 * Turns the priced sizes of a take-away item into rows for a spinner or list. Each row shows a
 * size name and, when allowed, its price and the price before the item's discount.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice
import java.util.Locale

class PricesSpinnerAdapter(resources: Resources, private val mTakeAwayGadgetItem: RealmTakeAwayItem, private val currency: String) : BaseAdapter() {
    private val data: List<TakeAwayPrice>
    private val mInitialPriceLabel: String

    init {
        data = mTakeAwayGadgetItem.pricedSizes
        mInitialPriceLabel = resources.getString(R.string.take_away_initial_price)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): TakeAwayPrice {
        return data[position]
    }

    /**
     * Every row reports the same id, 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new single-text row from the platform layouts is inflated on each call.
        val v = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, null, false)
        val item = getItem(position)

        val label = v.findViewById<TextView>(android.R.id.text1)

        val sb = StringBuilder()
        sb.append(item.name)

        // A price is shown when it is positive, or when it is zero and the item allows zero
        // prices; the discount part can only appear inside this branch.
        if (item.price > 0 || mTakeAwayGadgetItem.isShowPriceIfZero) {
            sb.append(" ").append(String.format(Locale.US, "%.2f", item.price))
                    .append(" ").append(currency)
            if (mTakeAwayGadgetItem.discount > 0) {
                // Reverses the percentage discount: a price of 8 with a discount of 20 gives 8 *
                // 100 / 80 = 10, so the row reads "Large 8.00 EUR (<initial price label> 10.00
                // EUR)".
                val initialPrice = (item.price * 100) / (100 - mTakeAwayGadgetItem.discount)
                sb.append(" ")
                        .append("(").append(mInitialPriceLabel).append(" ").append(String.format(Locale.US, "%.2f", initialPrice))
                        .append(" ").append(currency).append(")")
            }
        }

        label.text = sb.toString()

        return v
    }
}
