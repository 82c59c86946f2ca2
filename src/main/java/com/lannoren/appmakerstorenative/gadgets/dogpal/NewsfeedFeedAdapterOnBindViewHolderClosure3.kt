/*
 * Handles the like toggle for a feed item: checking adds a like for the adapter's current user and
 * unchecking removes it. The adapter then redraws the holder's like count and passes the item to
 * its optional likeUnit callback.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.widget.CompoundButton

import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedLike

internal class NewsfeedFeedAdapterOnBindViewHolderClosure3(private val adapter: NewsfeedFeedAdapter,
                                         private val item: NewsfeedItem,
                                         private val holder: NewsfeedFeedAdapter.ViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            item.likes.add(NewsfeedLike(adapter.currentUserId))
        } else {
            // This removes every like by the current user, so duplicate entries are cleared
            // together.
            item.likes.removeAll { it.userId == adapter.currentUserId }
        }
        adapter.initLikesCount(holder, item)
        adapter.likeUnit?.invoke(item)
    }
}
