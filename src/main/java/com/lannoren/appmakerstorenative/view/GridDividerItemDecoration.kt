package com.lannoren.appmakerstorenative.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a grid, as androidx's DividerItemDecoration does between list rows:
 * each cell gets the drawable's width between it and its neighbours (HORIZONTAL), and its height below.
 */
class GridDividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val size = divider?.intrinsicWidth?.coerceAtLeast(0) ?: 0
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        if (lookup.getSpanSize(position) == spanCount) return outRect.set(0, 0, 0, 0)
        val column = lookup.getSpanIndex(position, spanCount)
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(size * column / spanCount, 0, size - size * (column + 1) / spanCount, size)
        } else {
            outRect.set(0, 0, 0, size)
        }
    }

}
