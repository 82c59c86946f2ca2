/*
 * Holds one row's title and icon views, found once by the platform ids text1 and icon so each bind
 * skips the lookup.
 */
package com.lannoren.appmakerstorenative.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvTitle: TextView = itemView.findViewById(android.R.id.text1)
    val ivIcon: ImageView = itemView.findViewById(android.R.id.icon)
}
