/*
 * Replaces the action bar's plain title with a clickable two-line picker. With no category, the
 * gadget's name is the title and the subtitle is hidden. With a category, the category is the
 * title and the subtitle is the parent title.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lannoren.appmakerstorenative.R

/**
 * The tappable title of the shop's action bar: the current category under the gadget's (or parent category's) name.
 */
class ActionBarController(activity: AppCompatActivity, private val gadgetTitle: String?, onClickListener: View.OnClickListener) {

    private val tvTitle: TextView = activity.findViewById(R.id.tvCategoryTitle)
    private val tvSubtitle: TextView = activity.findViewById(R.id.tvCategorySubtitle)

    init {
        activity.supportActionBar?.title = null
        val picker = activity.findViewById<View>(R.id.llCategoryPicker)
        picker.visibility = View.VISIBLE
        picker.setOnClickListener(onClickListener)
        setActionBarTitle(null, null)
    }

    fun setActionBarTitle(parentTitle: String?, title: String?) {
        tvTitle.text = title ?: gadgetTitle
        // With no parent title, the subtitle falls back to the gadget title; it is hidden whenever
        // it ends up empty.
        tvSubtitle.text = if (title == null) null else parentTitle ?: gadgetTitle
        tvSubtitle.visibility = if (tvSubtitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
