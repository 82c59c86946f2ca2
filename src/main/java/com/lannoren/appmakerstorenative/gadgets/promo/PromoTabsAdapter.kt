/*
 * Draws a row of checkbox tabs for the promo screen, one per menu id in mItems, each as wide as
 * the screen divided by the tab count. onBindViewHolder maps ids 0 to 3 to a text and an icon, and
 * checks the tab whose id equals currentTab. On a click it stores the new id and tells the
 * OnTabClickListener. It then redraws every tab, so only the chosen one stays checked.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R

class PromoTabsAdapter(private val mContext: Context,
                                          private val mItems: List<Int>?) : RecyclerView.Adapter<PromoTabsAdapter.ViewHolder>() {
    /**
     * Holds a menu id, not a position; it starts at 0, so the tab with id 0, if any, is checked
     * first.
     */
    var currentTab: Int = 0
    private var onTabClickListener: OnTabClickListener? = null

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        onTabClickListener = listener
    }

    /**
     * The root view of the item layout must be a CheckBox, or the cast in init throws.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox

        init {
            checkBox = itemView as CheckBox
        }
    }

    interface OnTabClickListener {
        fun onTabClicked(menuId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_promo_tab_item, parent, false)
        val metrics = mContext.resources.displayMetrics
        // every tab gets an equal share of the screen width
        val size = metrics.widthPixels / itemCount
        view.layoutParams = RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mItems!! cannot fail here: with null mItems getItemCount is 0 and nothing is bound.
        val menuId = mItems!![position]

        var text = 0
        var icon = 0

        // Only ids 0 to 3 choose a string and a drawable; any other id leaves both at 0.
        when (menuId) {
            0 -> {
                text = R.string.take_away_tab_all
                icon = R.drawable.ic_tab_all
            }
            1 -> {
                text = R.string.take_away_tab_new
                icon = R.drawable.ic_tab_new
            }
            2 -> {
                text = R.string.take_away_tab_hot
                icon = R.drawable.ic_tab_hot
            }
            3 -> {
                text = R.string.take_away_tab_sale
                icon = R.drawable.ic_tab_sale
            }
        }

        // The check comes from currentTab, so a recycled holder never keeps a stale checked state.
        holder.checkBox.isChecked = currentTab == menuId
        holder.checkBox.text = mContext.getString(text)
        holder.checkBox.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(mContext, icon),
                null, null)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A click on the tab already selected does not notify the listener, but the list
                // is still redrawn.
                if (currentTab != menuId) {
                    currentTab = menuId
                    if (onTabClickListener != null) {
                        onTabClickListener!!.onTabClicked(menuId)
                    }
                }
                // A tap toggles the CheckBox by itself, so rebinding all tabs puts the checked
                // state back in line with currentTab.
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int {
        // Returns 0 when mItems is null, so no tabs are shown.
        return if (mItems != null) mItems!!.size else 0
    }
}
