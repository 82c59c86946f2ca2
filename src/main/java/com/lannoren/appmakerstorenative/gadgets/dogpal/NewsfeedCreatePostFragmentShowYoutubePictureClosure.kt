/*
 * Glide listener for the YouTube thumbnail shown in ivPicture. When a load fails, it schedules
 * another attempt instead of giving up.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.lannoren.appmakerstorenative.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class NewsfeedCreatePostFragmentShowYoutubePictureClosure(private val fragment: NewsfeedCreatePostFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Retrying is only scheduled while the fragment is added, because view!! would throw once
        // the fragment's view is gone.
        if (fragment.isAdded) {
            // retry loading the thumbnail after a second
            fragment.view!!.findViewById<ImageView>(R.id.ivPicture).postDelayed(object : Runnable {
                override fun run() {
                    // isAdded is checked again because the fragment may be detached during the
                    // one-second delay.
                    if (fragment.isAdded) {
                        fragment.showYoutubePicture()
                    }
                }
            }, 1000)
        }
        // Returning false lets Glide continue its normal handling of the target, the same as in
        // onResourceReady.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return false
    }
}
