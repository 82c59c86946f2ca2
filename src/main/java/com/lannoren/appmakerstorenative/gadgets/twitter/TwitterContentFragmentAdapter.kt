/*
 * Binds TwitterResponse rows to list items, each with author name, avatar, linkified body and a
 * reformatted date linked to the tweet. For a retweet, the original status supplies the author and
 * time. Body links are added in passes: standard links first, then @names to profiles and #tags to
 * hashtag pages. The date is parsed from the createdAt format and rewritten in a short form.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter

import android.content.Context
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse
import com.lannoren.appmakerstorenative.utils.Glider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

class TwitterContentFragmentAdapter(private val context: Context, private val data: List<TwitterResponse>)
    : RecyclerView.Adapter<TwitterContentFragmentAdapter.ViewHolder>() {

    private val patternScreenName = Pattern.compile("@[a-zA-Z0-9]+")
    private val patternHashTag = Pattern.compile("#[a-zA-Z0-9]+")
    /**
     * The formatted date holds only word characters and spaces, so the whole date text matches as
     * one link.
     */
    private val patternDate = Pattern.compile("[\\w\\s]+")

    /**
     * This is the input format for createdAt: weekday, month, day, time, zone and year.
     * Locale.ENGLISH keeps English names parsing on any device locale.
     */
    private val simpleDateFormat = SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.ENGLISH)
    private val simpleDateFormatTrue = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.fragment_gadget_twitter_content_item, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val response = data[position]

        viewHolder.textViewBody.text = response.text

        val mask = Linkify.ALL

        // This mask pass runs first because it clears existing URL spans, and the pattern passes
        // below add theirs on top of it.
        Linkify.addLinks(viewHolder.textViewBody, mask)

        // The scheme is prefixed to the match, so "@name" becomes HTTP_TWITTER_COM + "@name".
        Linkify.addLinks(viewHolder.textViewBody, patternScreenName, HTTP_TWITTER_COM)
        // The filter strips '#' and appends SRC_HASH, so "#news" links to
        // HTTPS_TWITTER_COM_HASHTAG + "news?src=hash".
        Linkify.addLinks(viewHolder.textViewBody, patternHashTag, HTTPS_TWITTER_COM_HASHTAG, null,
                Linkify.TransformFilter { _, s -> s.replace("#".toRegex(), "") + SRC_HASH })

        val retweeted = response.retweetedStatus

        // A retweet shows the original author and time. Otherwise, both come from the response
        // itself.
        val user = retweeted?.user ?: response.user
        val createdAt = retweeted?.createdAt ?: response.createdAt

        viewHolder.textViewUserName.text = user.name
        Glider.show(context, user.profileImageUrl, viewHolder.imageView)

        try {
            // If createdAt does not fit the format, ParseException skips both the date text and
            // its link.
            val date = simpleDateFormat.parse(createdAt)
            viewHolder.textViewDate.text = simpleDateFormatTrue.format(date)

            val status = HTTP_TWITTER_COM + user.screenName + STATUS
            // The filter ignores the matched text, so the link is the user's status path plus this
            // tweet's idStr.
            Linkify.addLinks(viewHolder.textViewDate, patternDate, status, null,
                    Linkify.TransformFilter { _, _ ->
                        "${response.idStr}"
                    })
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The four views are found once per holder, so binding does not search the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.imageViewTwitterContentItem) as ImageView
        val textViewUserName: TextView = view.findViewById(R.id.textViewUserNameTwitterContentItem) as TextView
        val textViewBody: TextView = view.findViewById(R.id.textViewBodyTwitterContentItem) as TextView
        val textViewDate: TextView = view.findViewById(R.id.textViewDateTwitterContentItem) as TextView
    }

    companion object {

        const val HTTP_TWITTER_COM: String = "http://twitter.com/"
        const val HTTPS_TWITTER_COM_HASHTAG: String = "https://twitter.com/hashtag/"
        const val SRC_HASH: String = "?src=hash"
        const val STATUS: String = "/status/"
    }
}
