/*
 * Holds the child views of one take-away item row so an adapter can bind data without repeated
 * lookups. Every field is looked up once, in the constructor, from the inflated item view.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R

/**
 * Each lookup is cast to a non-null type, so a layout that lacks any of these ids makes
 * construction throw instead of failing later during binding.
 */
class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image) as ImageView
    /**
     * The title uses the platform text1 id rather than an app resource id, so the row layout must
     * declare its title view under that framework id.
     */
    val tvTitle: TextView = view.findViewById(android.R.id.text1) as TextView
    val tvPrice: TextView = view.findViewById(R.id.take_away_price) as TextView
    val tvSubtitle: TextView = view.findViewById(R.id.text_view_subtitle) as TextView
    val tvBarcode1: TextView = view.findViewById(R.id.tvBarcode1) as TextView
    /**
     * Both cart buttons are typed as plain View, so any kind of view can back them in the layout.
     */
    val btnRemoveFromCart: View = view.findViewById(R.id.btnRemoveFromCart) as View
    val btnAddToCart: View = view.findViewById(R.id.btnAddToCart) as View
    val tvDiscount: TextView = view.findViewById(R.id.tvDiscount) as TextView
    val tvDiscountLabel: TextView = view.findViewById(R.id.tvDiscountLabel) as TextView
    val tvStatus: TextView = view.findViewById(R.id.tvStatus) as TextView
    val tvPiecesInPack: TextView = view.findViewById(R.id.tvPiecesInPack) as TextView
    val tvPiecesInPackLabel: TextView = view.findViewById(R.id.tvPiecesInPackLabel) as TextView

    val rootContainer: ViewGroup = view.findViewById(R.id.rootContainer) as ViewGroup

    val tvQuantity: TextView = view.findViewById(R.id.tvQuantity) as TextView
    val tvQuantityLabel: TextView = view.findViewById(R.id.tvQuantityLabel) as TextView

    val tvCountInCart: TextView = view.findViewById(R.id.tvCountInCart) as TextView
    val tvTotalCountInCart: TextView = view.findViewById(R.id.tvTotalCountInCart) as TextView

    val tvSaleBadge: TextView = view.findViewById(R.id.tvSale) as TextView
    val saleBadgeContainer: ViewGroup = view.findViewById(R.id.llSaleBadge) as ViewGroup

    val tvBaseQty: TextView = view.findViewById(R.id.tvBaseQty) as TextView
}
