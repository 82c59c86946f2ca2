/*
 * Base for one question of a generated form, built from a stored form editor item. createView
 * inflates the subclass layout and lets the subclass bind its views through init. It then sets up
 * an optional YouTube video and image, and the header and help texts. Subclasses supply value
 * saving, restoring, validation and request fields, while the base class tracks visibility in
 * isShow and shows the wrong-answer text. Every view lookup reads rootView, so createView must run
 * first.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.utils.getYoutubeVideoId
import com.lannoren.appmakerstorenative.utils.setTextOrHide
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

abstract class BaseForm(val item: RealmFormEditorItem,
                        val context: Context) {
    /**
     * Set only through the secondary constructor; otherwise stays false.
     */
    var isPredefined: Boolean = false

    /**
     * Assigned in createView; reading it earlier throws because it is lateinit.
     */
    lateinit var rootView: View

    var onAnswered: (() -> Unit)? = null

    var isShow: Boolean = true

    /**
     * Moves from NOT_READY to PREPARING when initialize is called, and to READY in onReady, so the
     * player is initialized at most once per form.
     */
    private var playerState: PLAYER_STATE = PLAYER_STATE.NOT_READY

    constructor(formItem: RealmFormEditorItem, context: Context, isPredefined: Boolean) : this(formItem, context) {
        this.isPredefined = isPredefined
    }

    abstract fun getValueToSave(): String?

    abstract fun getLayoutResId(): Int

    abstract fun init(rootView: View)

    /**
     * By default every answer counts as correct; forms with a right answer override this.
     */
    open fun isCorrectAnswered(): Boolean {
        return true
    }

    abstract fun isValid(): Boolean

    abstract fun restoreValue(value: String)

    abstract fun fillRequestField(fieldString: String,
                                  fields: MutableMap<String, String>)

    /**
     * init runs before the video and picture setup so the subclass has bound its views before they
     * are touched.
     */
    fun createView(container: ViewGroup) {
        rootView = LayoutInflater.from(context).inflate(getLayoutResId(), container, false)
        init(rootView)
        initVideoAndPics()
        rootView.findViewById<TextView>(R.id.tvHeader)?.setTextOrHide(item.title)
        rootView.findViewById<TextView>(R.id.tvHelp)?.setTextOrHide(item.titleHelp)
    }

    /**
     * Keeps isShow in step with the real visibility; GONE also frees the form's layout space.
     */
    open fun setVisibility(visibility: Boolean) {
        if (visibility) {
            isShow = true
            rootView.visibility = View.VISIBLE
        } else {
            isShow = false
            rootView.visibility = View.GONE
        }
    }

    fun hasVideo(): Boolean {
        return !TextUtils.isEmpty(getVideoLink())
    }

    open fun destroy() {
    }

    fun getVideoLink(): String? = item.video_link

    fun hasPicture(): Boolean {
        return !TextUtils.isEmpty(getPhotoLink())
    }

    private fun getPhotoLink(): String? = item.photo?.original

    /**
     * Only the first call with a video link initializes and shows the player. On later calls
     * playerState is no longer NOT_READY, so the else branch hides the player.
     */
    fun initVideoAndPics() {
        val isVideoValid = hasVideo()
        if (isVideoValid && playerState == PLAYER_STATE.NOT_READY) {
            playerState = PLAYER_STATE.PREPARING
            getPlayerView()?.enableAutomaticInitialization = false
            // Automatic initialization was turned off just above, so this explicit call with its
            // listener is the one that sets the player up.
            getPlayerView()?.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    playerState = PLAYER_STATE.READY

                    // The video is cued at second 0 rather than played; if no id can be extracted,
                    // nothing is cued.
                    item.video_link.getYoutubeVideoId()?.let {
                        youTubePlayer.cueVideo(it, 0f)
                    }
                }
            }, true)
            getPlayerView()?.visibility = View.VISIBLE
        } else {
            getPlayerView()?.visibility = View.GONE
        }

        val isPicktureValid = !TextUtils.isEmpty(item.photo?.original)
        if (isPicktureValid) {
            // Glide is given the image view's own context; if the view is absent, no image is
            // loaded.
            getImageView()?.context?.let {
                Glide.with(it).load(item.photo?.original).into(getImageView() ?: return@let)
            }
            getImageView()?.visibility = View.VISIBLE
        } else {
            getImageView()?.visibility = View.GONE
        }
    }

    /**
     * Visibility is set again after initVideoAndPics, because a repeated init call would otherwise
     * leave an already prepared player hidden.
     */
    fun showVideoAndPics(show: Boolean) {
        if (show) {
            initVideoAndPics()
        }
        getPlayerView()?.visibility = if (show && hasVideo()) View.VISIBLE else View.GONE
        getImageView()?.visibility = if (show && hasPicture()) View.VISIBLE else View.GONE
    }

    private fun getPlayerView(): YouTubePlayerView? {
        return rootView.findViewById<YouTubePlayerView>(R.id.player)
    }

    private fun getImageView(): ImageView? {
        return rootView.findViewById<ImageView>(R.id.image)
    }

    private fun getWrongView(): TextView? {
        return rootView.findViewById<TextView>(R.id.tvError)
    }

    /**
     * The error text is toggled only while isValid is true; otherwise the error view is left as it
     * was.
     */
    fun showWrong(show: Boolean) {
        if (isValid()) {
            if (show) {
                getWrongView()?.text = item.wrong_answer_text
                getWrongView()?.visibility = View.VISIBLE
            } else {
                getWrongView()?.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun addAnswerListener(onAnswered: () -> Unit) {
        this.onAnswered = onAnswered
    }

    private enum class PLAYER_STATE {
        NOT_READY, PREPARING, READY
    }
}
