package com.lannoren.appmakerstorenative.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Allows to implement endless scrolling for RecyclerView.
 * 1. Default mode is starting from first page
 * 2. Set Reverse Mode for starting from last page instead
 * 3. There are loading progress like this:
 *  - in normal mode with onLoadMore(page = 2...)
 *  - in reverse mode with onLoadMore(page = total - 1...)
 * 4. While isLoading is true, onLoadMore is not called.
 */
abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener() {

    /**
     * STARTING_PAGE_INDEX is a mutable companion value, so changing it affects every listener
     * instance at once.
     */
    companion object {
        var STARTING_PAGE_INDEX = 1
        private var DEFAULT_VISIBLE_THRESHOLD = 10
    }

    var currentPage : Int = STARTING_PAGE_INDEX
        private set
    /**
     * Starts as true so that onLoadMore cannot fire until the first items arrive and the item
     * count grows above the previous count.
     */
    var isLoading: Boolean = true
        private set

    var headersCount = 0
        set(value) {
            field = value
            printLog("setHeadersCount: $headersCount")
        }

    var isReverseMode : Boolean = false
        set(reverseMode) {
            printLog("setReverse: $reverseMode")
            if (field != reverseMode) {
                field = reverseMode

                if (reverseMode) {
                    // Entering reverse mode copies totalPagesCount, so set totalPagesCount first;
                    // otherwise currentPage becomes Integer.MAX_VALUE. Leaving reverse mode does
                    // not reset currentPage.
                    currentPage = totalPagesCount
                }
            }
        }

    private var mPreviousTotalItemCount : Int = 0
    private var mVisibleThreshold : Int = 8

    private var mLayoutManager : RecyclerView.LayoutManager? = null

    /**
     * Integer.MAX_VALUE means the total is unknown, so normal mode keeps requesting pages until
     * the caller sets a real count.
     */
    var totalPagesCount : Int = Integer.MAX_VALUE

    fun isAllDataLoaded() : Boolean {
        // - if loading now: false
        // reverse: equals to starting page
        // normal:  equals to total pages count
        return !isLoading && ( if (isReverseMode) currentPage == STARTING_PAGE_INDEX else currentPage == totalPagesCount)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        mLayoutManager = layoutManager
        // The threshold is reset before scaling, so repeated calls do not compound; for example, 3
        // spans give 10 * 3 = 30 items.
        mVisibleThreshold = DEFAULT_VISIBLE_THRESHOLD

        if (layoutManager is StaggeredGridLayoutManager) {
            mVisibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is GridLayoutManager) {
            mVisibleThreshold *= layoutManager.spanCount
        }
    }

    /**
     * Only the page counters are reset; isLoading and mPreviousTotalItemCount keep their values.
     */
    fun init() {
        totalPagesCount = Integer.MAX_VALUE
        currentPage = STARTING_PAGE_INDEX
    }

    /**
     * Returns the largest position among the spans, or 0 for an empty array; -1 entries
     * (NO_POSITION) only win if every span has one.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Total item count without headers
        val totalItemCount = mLayoutManager!!.itemCount - headersCount
        var lastVisibleItemPosition = 0

        // GridLayoutManager is a LinearLayoutManager, so it takes the second branch. Any other
        // layout manager leaves the position at 0.
        when (mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                var lastVisibleItemPositions = (mLayoutManager as StaggeredGridLayoutManager)
                        .findLastCompletelyVisibleItemPositions(null)

                // get maximum element within the list
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is LinearLayoutManager ->
                lastVisibleItemPosition =
                        if (isReverseMode) (mLayoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        else               (mLayoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        }

        // If the total item count dropped, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < mPreviousTotalItemCount) {
            // (normal) start from the starting page
            // (reverse) start from the total page
            currentPage = if (isReverseMode) totalPagesCount else STARTING_PAGE_INDEX
            mPreviousTotalItemCount = totalItemCount
            // An empty list sets isLoading again, so the next non-empty count is treated as the
            // first batch arriving.
            if (totalItemCount == 0) {
                isLoading = true
            }
        }

        // Loading is finished once new items have been appended
        if (isLoading && (totalItemCount > mPreviousTotalItemCount)) {
            isLoading = false
            mPreviousTotalItemCount = totalItemCount
        }

        // If it isn't loading and we have a valid visible position
        if (!isLoading && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
            // If the end of the visible data has been reached,
            // we still have more of the data to load,
            // call onLoadMore.
            printLog("reverse: $isReverseMode, \tcur/total page: $currentPage/$totalPagesCount, \ttotalItemCount: $totalItemCount")

            if (isReverseMode) {
                // Reverse mode watches the top edge. With a threshold of 10, a first visible
                // position of 5 requests page currentPage - 1.
                if (currentPage > STARTING_PAGE_INDEX
                        && lastVisibleItemPosition < mVisibleThreshold) {

                    currentPage--
                    printLog("onLoadMore: $currentPage")
                    onLoadMore(currentPage, totalItemCount)
                    // Set after the callback, so the next scroll waits for the item count to grow
                    // before requesting again.
                    isLoading = true
                }
            } else {
                // Example: threshold 10, 40 items, last visible 31 gives 41 > 40, so the next page
                // is requested. The page is incremented first, so onLoadMore receives the new page
                // number.
                if (currentPage < totalPagesCount
                        && lastVisibleItemPosition + mVisibleThreshold > totalItemCount) {

                    currentPage++
                    printLog("onLoadMore: $currentPage")
                    onLoadMore(currentPage, totalItemCount)
                    isLoading = true
                }
            }
        }
    }

    // Logging is disabled
    private fun printLog(log: String) {}

    /**
     * Defines the process for actually loading more data based on page
     */
    abstract fun onLoadMore(page : Int, totalItemsCount : Int)
}
