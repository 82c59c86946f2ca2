/*
 * Finds a list header's picture and web description once, when the holder is created, so each bind
 * reuses them.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.view.CustomWebView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivPicture: ImageView = view.findViewById(R.id.ivPicture)
    val webViewDescription: CustomWebView = view.findViewById(R.id.webViewDescription)
}
