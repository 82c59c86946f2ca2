/*
 * Shows newsfeed comments in a RecyclerView. ListAdapter compares old and new lists with
 * NewsfeedComment.diffUtilItemCallback. Each row is inflated from the comment item layout, and its
 * holder keeps the three text views. On bind, a row gets the comment time, the author and the
 * comment text.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedComment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewsfeedCommentsAdapter(val context: Context) :
    ListAdapter<NewsfeedComment, NewsfeedCommentsAdapter.ViewHolder>(NewsfeedComment.diffUtilItemCallback) {
    /**
     * Formats as 24-hour time, then day, full month name and year, using the device locale. One
     * instance is shared by all rows.
     */
    private val mDateFormat = SimpleDateFormat("HH:mm, dd MMMM yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsfeedCommentsAdapter.ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.fragment_gadget_newsfeed_comments_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: NewsfeedCommentsAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        // createdAt is treated as seconds and scaled to the milliseconds Date expects, so 1500
        // becomes 1,500,000.
        holder.tvDate.text = mDateFormat.format(Date(item.createdAt * 1000))
        // With no user name, the author falls back to the user id, so id 42 shows as "User 42".
        holder.tvAuthor.text = item.userName ?: "User ${item.userId}"
        holder.tvComment.text = item.description
    }

    /**
     * Looks up the views once when the holder is created, so binding only sets their text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAuthor: TextView = view.findViewById(R.id.tvAuthor)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvComment: TextView = view.findViewById(R.id.tvComment)
    }
}
