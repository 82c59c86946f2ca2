package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.widget.TextView

import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem

// Collapses multi-line text and lets a click toggle it; single-line text only gets its lines set up.
internal class NewsfeedFeedAdapterOnBindViewHolderInlinedWithLambda1 constructor(private val view: TextView,
                                             private val adapter: NewsfeedFeedAdapter,
                                             private val item: NewsfeedItem) : Runnable {
    override fun run() {
        if (view.lineCount > 1) {
            adapter.setExpanded(view, false)
            view.setOnClickListener {
                adapter.setExpanded(view, !adapter.isExpanded(view))
            }
        } else {
            adapter.initLines(view)
        }
    }
}
