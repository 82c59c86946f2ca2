package com.lannoren.appmakerstorenative.gadgets.you_tube

import android.widget.AbsListView
import android.widget.GridView

/**
 * Endless scrolling for a GridView: when its last item shows and more pages exist, asks for the next page
 * (1, 2, ...) once, and waits for [notifyMorePages] or [noMorePages] before asking again.
 */
open class EndlessScrollListener(private val gridView: GridView, private val onLoadMore: (page: Int) -> Unit) : AbsListView.OnScrollListener {

    private var currentPage = 0
    private var isLoading = true
    private var hasMorePages = true

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (!isLoading && hasMorePages && totalItemCount > 0 && gridView.lastVisiblePosition >= totalItemCount - 1) {
            isLoading = true
            currentPage++
            onLoadMore(currentPage)
        }
    }

    open fun noMorePages() {
        isLoading = false
        hasMorePages = false
    }

    open fun notifyMorePages() {
        isLoading = false
        hasMorePages = true
    }
}
