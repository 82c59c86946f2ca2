/*
 * Holds the views of one RSS list row, looked up once when the holder is created so binding needs
 * no further findViewById calls.
 */
package com.lannoren.appmakerstorenative.fragments.rss

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanunggastudio.appPERHATIKL.R

class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
    val tvTitle: TextView = convertView.findViewById(R.id.tvTitle)
    val tvDescription: TextView = convertView.findViewById(R.id.tvDescription)
    val ivPicture: ImageView = convertView.findViewById(R.id.ivPicture)
    /**
     * This id comes from the app's own R class, while the other ids use the imported one.
     */
    val ivFavoriteMark: ImageView = convertView.findViewById(com.lannoren.appmakerstorenative.R.id.ivFavoriteMark)
    val tvDate: TextView = convertView.findViewById(R.id.tvDate)
}
