/*
 * Shows a paged list of newsfeed members as rows with an avatar, a display name and a follow
 * button. onCreateViewHolder inflates a row and the ViewHolder looks up its three views once, then
 * onBindViewHolder fills them for each position and wires the clicks. A follow click flips the
 * item's own following flag, restyles the button through changeBtnBackground and only then hands
 * the item to onFollowUnit, while a click anywhere else on the row goes to onItemClickUnit.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember
import com.lannoren.appmakerstorenative.utils.Glider

class NewsfeedFollowingAdapter(val context: Context,
                               val onFollowUnit: (NewsfeedMember) -> Unit,
                               val onItemClickUnit: (NewsfeedMember) -> Unit)
    : PagedListAdapter<NewsfeedMember, NewsfeedFollowingAdapter.ViewHolder>(NewsfeedMember.diffUtilItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_gadget_newsfeed_following_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // PagedList returns null for placeholder positions that have not loaded yet, so binding
        // stops there.
        val item = getItem(position) ?: return

        changeBtnBackground(item.following, holder)
        Glider.showWithPlaceholder(context, item.avatar, holder.ivPicture, R.drawable.person)
        holder.btnFollow.setOnClickListener {
            // The flag is changed on the list's own object, so a later rebind of this position
            // shows the new state without reloading.
            item.following = !item.following
            changeBtnBackground(item.following, holder)
            onFollowUnit.invoke(item)
        }
        holder.itemView.setOnClickListener {
            onItemClickUnit.invoke(item)
        }
        // With firstName "Ann" and lastName null this gives "Ann " and trims to "Ann"; with both
        // null it gives " ", which trims to empty, so the row falls back to "User #42" for id 42.
        var name = "${item.firstName ?: ""} ${item.lastName ?: ""}".trim()
        name = if (name.isEmpty()) "User #${item.id}" else name
        holder.tvName.text = name
    }

    /**
     * A followed member gets the unfollow drawable and text; an unfollowed one gets the follow
     * drawable and text.
     */
    private fun changeBtnBackground(following: Boolean, holder: ViewHolder) {
        val drawable = if (following) R.drawable.newsfeed_unfollow else R.drawable.newsfeed_follow
        holder.btnFollow.background = ContextCompat.getDrawable(context, drawable)
        val text = if (following) R.string.newsfeed_unfollow else R.string.newsfeed_follow
        holder.btnFollow.setText(text)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val btnFollow = view.findViewById<Button>(R.id.btnFollow)
        val tvName = view.findViewById<TextView>(R.id.tvName)
        val ivPicture = view.findViewById<ImageView>(R.id.ivPicture)
    }

}
