/*
 * Binds one take-away drop-down to two views: a spinner row that shows the drop-down's name and
 * lists its options, and a top row that shows the label with an amount. Picking an option stores
 * it in selectedOption and then calls the optional listener, so the caller can read the choice
 * after being notified and send its price back through setAmount.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.lannoren.appmakerstorenative.adapters.TakeAwayDropDownsAdapter
import com.lannoren.appmakerstorenative.data.realm.TADropDown
import com.lannoren.appmakerstorenative.data.realm.TADropDownOption
import com.lanunggastudio.appPERHATIKL.R
import java.util.Locale

class DropDownHolder(val topView: View, val spinnerView: View, val taDropDown: TADropDown, val currency:String?, onDropDownSelectedListener: (() -> Unit)?) {
    val tvTitle = spinnerView.findViewById<TextView>(R.id.tvTitle)
    val spinner = spinnerView.findViewById<Spinner>(com.lannoren.appmakerstorenative.R.id.spinner)
    val tvLabel = topView.findViewById<TextView>(com.lannoren.appmakerstorenative.R.id.tvLabel)
    val tvAmount = topView.findViewById<TextView>(com.lannoren.appmakerstorenative.R.id.tvAmount)

    /**
     * Stays null until the spinner reports a selection, and is always set before the listener is
     * called.
     */
    var selectedOption: TADropDownOption? = null

    init {
        setLabel(taDropDown.name)
        // A zero amount hides the top row, so the row starts hidden until a non-zero price is set.
        setAmount(0f)
        tvTitle.text = taDropDown.name

        val adapter = TakeAwayDropDownsAdapter(currency)
        spinner.adapter = adapter
        adapter.setData(taDropDown.options)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedOption = adapter.getItem(position)
                onDropDownSelectedListener?.invoke()
            }
        }
    }

    /**
     * Shows or hides both rows together; showing makes the top row visible even if the last amount
     * set was zero.
     */
    fun setVisible(visible: Boolean) {
        if (visible) {
            spinnerView.visibility = View.VISIBLE
            topView.visibility = View.VISIBLE
        } else {
            spinnerView.visibility = View.GONE
            topView.visibility = View.GONE
        }
    }

    fun setLabel(label: String) {
        tvLabel.text = "$label:"
    }

    fun setAmount(price: Float) {
        if (price == 0f) {
            topView.visibility = View.GONE
        } else {
            topView.visibility = View.VISIBLE
            // For example, 3.5 with currency EUR gives "3.50 EUR", and Locale.US keeps the dot as
            // the decimal separator.
            tvAmount.text = String.format(Locale.US, "%.2f %s", price, currency)
        }
    }
}
