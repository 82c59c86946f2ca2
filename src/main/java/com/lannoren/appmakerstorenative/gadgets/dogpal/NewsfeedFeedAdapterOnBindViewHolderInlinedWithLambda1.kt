package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.widget.TextView

import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem

// Collapses multi-line text and lets a click toggle it; single-line text only gets its lines set up.
internal class NewsfeedFeedAdapterOnBindViewHolderInlinedWithLambda1 constructor(private val view: TextView,
                                             private val adapter: NewsfeedFeedAdapter,
                                             private val item: NewsfeedItem) : Runnable {
    /**
     * TextView.lineCount is 0 until the view has a layout, so running earlier always takes the
     * single-line branch.
     */
    override fun run() {
        // setExpanded, isExpanded and initLines are adapter members, hence the with block.
        with(adapter) {
            if (view.lineCount > 1) {
                view.setExpanded(false)
                view.setOnClickListener {
                    view.setExpanded(!view.isExpanded())
                }
            } else {
                view.initLines()
            }
        }
    }
}
