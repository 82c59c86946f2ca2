/*
 * Finds the views of one category row once, when the holder is created, so each bind reuses them.
 * The title uses the platform's text1 id.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image)
    val tvTitle: TextView = view.findViewById(android.R.id.text1)
    val tvSubtitle: TextView = view.findViewById(R.id.text_view_subtitle)
    val tvCount: TextView = view.findViewById(R.id.tvCount)
    val rootContainer: ViewGroup = view.findViewById(R.id.rootContainer)
}
