/*
 * Shows one image from a URL at full size in a zoomable view, with an optional action bar title.
 * start() does not attach this fragment itself: it puts the URL and title into extras and passes
 * them, with this class name, to ThemedActivity.getStartIntent. onViewCreated sets the title,
 * looks up the progress bar, and only then starts a Glide bitmap load. The request listener hides
 * the progress bar on both success and failure, and also shows a toast on failure.
 */
package com.lannoren.appmakerstorenative.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.sephiroth.android.library.imagezoom.ImageViewTouch

class ZoomImageViewerFragment : BaseAppFragment() {

    /**
     * Assigned in onViewCreated before loadPicture runs, because the request listener reads it
     * when the load finishes.
     */
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_zoom_image_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitle()

        val ivPicture = view.findViewById<ImageViewTouch>(R.id.ivPicture)
        progressBar = view.findViewById(R.id.progressBar)
        loadPicture(ivPicture)
    }

    private fun loadPicture(ivPicture: ImageViewTouch?) {
        val imageUrl = arguments?.getString(ARG_IMAGE_URL)

        // Glide.with(this) ties the request to this fragment's lifecycle; asBitmap matches the
        // RequestListener<Bitmap> type, and SIZE_ORIGINAL loads the source dimensions without
        // downscaling.
        val requestBuilder = Glide.with(this).asBitmap()
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(mRequestListener)


        requestBuilder.into(ivPicture as ImageView)
    }

    private fun initTitle() {
        val title = arguments?.getString(ARG_TITLE)
        // A missing or empty title leaves the current action bar title unchanged.
        if (!title.isNullOrEmpty()) {
            ActionBarUtils.setTitle(activity, title!!)
        }
    }

    private val mRequestListener = object : RequestListener<Bitmap> {
        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            progressBar.visibility = View.GONE
            // Returning false lets Glide go on and set the bitmap on the target.
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            Toaster.showLong(activity, R.string.error_request_error)
            progressBar.visibility = View.GONE
            // Returning false leaves Glide's own failure handling in place after the toast.
            return false
        }
    }

    companion object {

        private const val ARG_IMAGE_URL = "arg_image_url"

        private const val ARG_TITLE = "arg_title"

        /**
         * title defaults to null; it is still stored in the extras, and initTitle then skips it.
         */
        fun start(context: Context, imageUrl: String, title: String? = null) {
            val extras = Bundle()
            extras.putString(ARG_IMAGE_URL, imageUrl)
            extras.putString(ARG_TITLE, title)

            val className = ZoomImageViewerFragment::class.java.name

            context.startActivity(ThemedActivity.getStartIntent(context, className, extras))
        }
    }


}
