/*
 * Renders a paged list of newsfeed posts, one row per post. Each row shows the author, the post
 * time, a description, a like checkbox with its count, a comment button, the last two comments,
 * one media slot and an avatar. onCreateViewHolder inflates a row and ties its YouTube view to the
 * host lifecycle. onBindViewHolder fills the row from getItem, and the detach and recycle
 * callbacks manage the direct-video player. User actions go to nullable callback properties the
 * owner sets. onItemCommentsUpdated patches one loaded item's comments in place and rebinds only
 * that row.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.lannoren.appmakerstorenative.gadgets.video_player.GVideoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class NewsfeedFeedAdapter(
        val context: Context,
        val lifecycle: Lifecycle,
        val myFeed: Boolean = false
) : PagedListAdapter<NewsfeedItem, NewsfeedFeedAdapter.ViewHolder>(NewsfeedItem.diffUtilItemCallback) {

    /**
     * Callbacks the owner sets to handle actions on a row; each receives the bound item, and while
     * one is null that action does nothing.
     */
    var likeUnit: ((NewsfeedItem) -> Unit)? = null
    var commentUnit: ((NewsfeedItem) -> Unit)? = null
    var editUnit: ((NewsfeedItem) -> Unit)? = null

    /**
     * Read once when the adapter is built. With no stored user it falls back to 0, so isLiked then
     * matches only likes whose userId is 0.
     */
    internal val currentUserId: Long = RealmUser.getUser()?.id ?: 0L
    private val mDateFormat = SimpleDateFormat("HH:mm dd/MM/yy", Locale.getDefault())
    private val mCommentDateFormat = SimpleDateFormat("HH:mm, dd MMMM yyyy", Locale.getDefault())

    var youTubeVideoView: YouTubePlayerView? = null
    /**
     * Adapter-level player that a holder copies on its first bind, before the holder attaches its
     * own ready listener.
     */
    var youtubePlayer: YouTubePlayer? = null
    var youtubeInitialized = false

    var activity: Activity?  = null


    init {
        youTubeVideoView?.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(player: YouTubePlayer) {
                youtubePlayer = player
            }
        }, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each row's YouTubePlayerView is added as an observer of the given lifecycle, so the
        // player view receives the host's lifecycle events.
        return LayoutInflater.from(context).inflate(R.layout.fragment_gadget_newsfeed_feed_item, parent, false).let {
            val holder = ViewHolder(it)
            lifecycle.addObserver(holder.youtubeVideoView)
            return@let holder
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        holder.videoUrl
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // check videos
        if (holder.videoUrl != null) {
            // A row holding a direct video keeps its player when it leaves the window, so the
            // video is not released if the same row is reattached without being recycled.
            holder.videoView.setReleaseOnDetachFromWindow(false)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        // Only a row that was given a direct video resets its player. videoUrl is then cleared so
        // the next bind starts with no video recorded.
        holder.videoUrl?.also {
            holder.videoView.reset()
        }
        holder.videoUrl = null
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Caches the row's views and holds per-row YouTube state. This state outlives a single bind
     * because holders are reused across items.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val chbLike: CheckBox = view.findViewById(R.id.chbLike)
        val btnComment: ImageButton = view.findViewById(R.id.btnComment)
        val tvComments: TextView = view.findViewById(R.id.tvComments)
        val ivPicture: ImageView = view.findViewById(R.id.ivPicture)
        val youtubeVideoView: YouTubePlayerView = view.findViewById(R.id.youtubeVideoView)
        val ivAvatar: ImageView = view.findViewById(R.id.ivAvatar)
        val videoView: GVideoPlayer =  view.findViewById(R.id.amazonVideoView)

        /**
         * Set once the ready listener has been attached, so each holder attaches at most one
         * listener.
         */
        var initialized = false
        var youtubePlayer: YouTubePlayer? = null
        /**
         * Last video id requested for this row. It lets repeated cues be skipped and lets onReady
         * cue an id that was requested before the player existed.
         */
        var currentVideoId: String? = null
        var videoUrl: String? = null


        /**
         * Returns early if the listener is already attached or if youtubeInited is true. When the
         * player becomes ready, the listener stores it and cues any pending currentVideoId at time
         * 0.
         */
        fun init(youtubeInited: Boolean) {
            if (initialized || youtubeInited) {
                return
            }

            youtubeVideoView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(player: YouTubePlayer) {
                    youtubePlayer = player
                    currentVideoId?.apply {
                        player.cueVideo(this, 0f)
                    }
                }
            })
            initialized = true
        }

        fun cueVideo(videoId: String?, youtubeInited: Boolean) {
            // Asking for the same id again does nothing, so rebinding the same post does not
            // restart its video. A new id is remembered, then cued at once if the player exists,
            // or later by onReady otherwise.
            if (currentVideoId == videoId) {
                return
            } else {
                currentVideoId = videoId
            }

            if (!currentVideoId.isNullOrEmpty() && initialized) {
            }

            videoId?.apply {
                youtubePlayer?.cueVideo(this, 0f)
            }
        }

        /**
         * Resets the player before setting the new URI so the previous row's video does not carry
         * over. It is called only when the item's video_url is non-null.
         */
        fun prepareAmazonVideo(videourl : String?){
            val videouri: Uri = Uri.parse(videourl)
            videoView.reset()
            videoView.setVideoURI(videouri)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.also { item ->

            if (!holder.initialized) {
                holder.youtubePlayer = youtubePlayer
                holder.init(false)
            }

            // createdAt is treated as seconds and multiplied by 1000 for Date, which expects
            // milliseconds. For example, 1_700_000_000 becomes 1_700_000_000_000 ms.
            val sDate = mDateFormat.format(Date(item.createdAt * 1000))
            holder.tvDate.text =  context.getString(R.string.newsfeed_posted_on_date, sDate)
            holder.tvTitle.text = item.userName

            // In the user's own feed the title gets an edit icon at its end, and tapping anywhere
            // on the row calls editUnit.
            if (myFeed) {
                holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_dark, 0)

                // add listener
                holder.itemView.setOnClickListener {
                    editUnit?.invoke(item)
                }
            }

            // show/hide description
            holder.tvDescription.apply {
                if (item.description.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = item.description

                    // Posted so that it runs after the text view has been laid out with the new
                    // text. It receives the view, the adapter and the item.
                    post(NewsfeedFeedAdapterOnBindViewHolderInlinedWithLambda1(this@apply, this@NewsfeedFeedAdapter, item))
                }
            }

            // check/uncheck like
            holder.chbLike.setOnCheckedChangeListener(null)
            // The listener was removed just above, so setting the state here does not fire the
            // listener left from the item this row showed before.
            holder.chbLike.isChecked = isLiked(item)
            holder.chbLike.setOnCheckedChangeListener(NewsfeedFeedAdapterOnBindViewHolderClosure3(this, item, holder))
            initLikesCount(holder, item)

            // show/hide comment button
            if (item.isAllowedComments) {
                holder.btnComment.visibility = View.VISIBLE
                holder.btnComment.setOnClickListener {
                    commentUnit?.invoke(item)
                }
            } else {
                holder.btnComment.visibility = View.GONE
            }

            // show/hide comments
            if (item.comments.isEmpty()) {
                holder.tvComments.visibility = View.GONE
            } else {
                holder.tvComments.visibility = View.VISIBLE
                // Only the last two comments are shown, one per line, as "name (time): text". For
                // example, with five comments only the fourth and fifth appear. A missing name
                // becomes "User #id", and a missing id gives "User #0".
                val sComments =  item.comments.takeLast(2).joinToString("\n", transform = { comment ->
                    val createDateStr =  " (" + mDateFormat.format(Date((comment.createdAt * 1000))) + ")"
                    val name = comment.userName ?: "User #${comment.userId ?: 0}"
                    "$name$createDateStr: ${comment.description}"
                })

                holder.tvComments.text = sComments
            }

            // add picture/video to item
            holder.youtubeVideoView.visibility = View.GONE
            // All media is hidden and videoUrl cleared first, so a reused row never shows the
            // previous post's media. At most one slot is then shown, with priority YouTube, then
            // video_url, then image.
            holder.ivPicture.visibility = View.GONE
            holder.videoView.visibility = View.GONE
            holder.videoUrl = null
            if (item.youtubeVideoId != null) {
                holder.youtubeVideoView.visibility = View.VISIBLE

                // The stored value is reduced to a bare id first. If nothing matches, an empty
                // string is cued, and it still counts as a change from the previous id.
                holder.cueVideo(getYouTubeId(item.youtubeVideoId!!), youtubeInitialized)
            } else if (item.video_url != null) {
                holder.videoView.visibility = View.VISIBLE
                RequestOptions()
                        .isMemoryCacheable()
                  ImageView(holder.ivPicture.context)
                    holder.ivPicture.visibility = View.GONE
                    // Recorded so the detach and recycle callbacks know this row holds a direct
                    // video.
                    holder.videoUrl = item.video_url
                    holder.prepareAmazonVideo(item.video_url)
            }

            else if (item.image != null) {
                holder.ivPicture.visibility = View.VISIBLE
                Glide.with(holder.itemView)
                        .load(item.image)
                        .into(holder.ivPicture)
            }

            // The avatar is loaded for every post, with a person placeholder shown until the image
            // arrives.
            Glide.with(context)
                    .load(item.avatar)
                    .placeholder(R.drawable.ic_ams_person)
                    .into(holder.ivAvatar)
        }
    }

    /**
     * The lookbehind captures the text after youtu.be/, watch?v=, /videos/ or embed/, stopping at
     * #, & or ?. For example, "watch?v=abc123&t=5" yields "abc123". The first match wins, and no
     * match returns "".
     */
    private fun getYouTubeId(youTubeUrl: String): String {
        val pattern =
                """(?<=youtu.be/|watch\?v=|/videos/|embed\/)[^#\&\?]*"""
        val compiledPattern: Pattern = Pattern.compile(pattern)
        val matcher: Matcher = compiledPattern.matcher(youTubeUrl)
        return if (matcher.find()) {
            matcher.group()
        } else {
            ""
        }
    }

    /**
     * Expanding allows up to 100 lines and shows an up arrow. Collapsing limits the view to 2
     * lines and shows a down arrow.
     */
    internal fun TextView.setExpanded(expand: Boolean) {
        if (expand) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            setMaxLines(EXPANDED_LINES_NUMBER)
        } else {
            setMaxLines(COLLAPSED_LINES_NUMBER)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }
    }

    /**
     * Removes the arrow and allows the expanded line count, so the full text can lay out.
     */
    internal fun TextView.initLines() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        setMaxLines(EXPANDED_LINES_NUMBER)
    }

    /**
     * True whenever the line limit is above 2, which includes the state right after initLines.
     */
    internal fun TextView.isExpanded() = maxLines > COLLAPSED_LINES_NUMBER

    companion object {
        const val COLLAPSED_LINES_NUMBER = 2
        const val EXPANDED_LINES_NUMBER = 100
    }

    /**
     * A post counts as liked when any of its likes carries the current user's id.
     */
    private fun isLiked(item: NewsfeedItem): Boolean {
        return item.likes.any { like -> like.userId == currentUserId }
    }

    internal fun initLikesCount(holder: ViewHolder, item: NewsfeedItem) {
        holder.chbLike.text = context.getString(R.string.newsfeed_number_of_likes, item.likes.size)
    }

    /**
     * Scans the loaded list for the first item with the same id and copies the new comments into
     * that item in place. It then calls notifyItemChanged so only that row rebinds. If the list is
     * null or the id is absent, nothing changes.
     */
    fun onItemCommentsUpdated(updatedItem: NewsfeedItem) {
        currentList?.apply {

            // find index of item to update
            var index = -1
            for ((i, item) in this.withIndex()) {
                if (item.id != updatedItem.id) continue
                index = i
                break
            }

            // update comments
            if (index >= 0) {
                getItem(index)?.apply {
                    this.comments = updatedItem.comments
                }

                notifyItemChanged(index)
            }
        }


    }

}
