/*
 * Supplies one ImageView per photo to a ViewPager and loads each original-size picture with Glide.
 * It also writes the current page's name and description into two TextViews owned by the caller. A
 * long press on a loaded image asks whether to save it to the gallery. Saving needs write-storage
 * permission; when the permission is missing, the code only requests it, so the user must
 * long-press again afterwards. The saved image uses the text in those same TextViews as its title
 * and description.
 */
package com.lannoren.appmakerstorenative.gadgets.photo

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.PagerAdapter

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem
import com.lannoren.appmakerstorenative.utils.CapturePhotoUtils
import com.lannoren.appmakerstorenative.utils.PermissionUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.bumptech.glide.Glide

import org.jsoup.Jsoup

class PhotoGadgetPagerAdapter(private val mActivity: Activity,
    private val mPhotos: List<RealmPhotoItem>, private val tvTitle: TextView, private val tvDescription: TextView) : PagerAdapter() {
    /**
     * Each page's key object is its own view, so identity is enough.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return mPhotos.size
    }

    /**
     * Builds a new view on every call, adds it to the container and returns it as the page key
     * that destroyItem later removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val photoItem = mPhotos[position]
        val imageView = ImageView(mActivity)
        // CENTER draws the picture at its natural size without scaling it.
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.adjustViewBounds = true
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        Glide
            .with(mActivity)
            .load(photoItem.photo.original)
            .into(imageView)
        imageView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                // The drawable stays null until Glide has finished loading; a press before then
                // shows nothing, yet it is still consumed by returning true.
                val drawable = imageView.getDrawable()
                if (drawable != null) {
                    showSaveImageDialog(drawable)
                }
                return true
            }
        })
        container.addView(imageView)
        return imageView
    }
    /**
     * ViewPager can call this many times for the same page, so it only overwrites the shared
     * TextViews and never adds anything to them.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, view: Any) {
    val photoItem = mPhotos[position]
    val title = photoItem.name
    val description = photoItem.description

    // Update TextViews when page changes
    tvTitle.text = title
    // A null description hides the view. Otherwise Jsoup keeps only the text, so "<p>Sea
    // <b>view</b></p>" becomes "Sea view".
    if (description != null) {
        val domDescription = Jsoup.parse(description)
        val description = domDescription.text()
        tvDescription.text = description
        tvDescription.visibility = TextView.VISIBLE
        // Lets a long description scroll inside its TextView.
        tvDescription.movementMethod = ScrollingMovementMethod()
    } else {
        tvDescription.visibility = View.GONE
    }
}
    /**
     * Cancel only dismisses the dialog; OK hands the drawable to saveImage.
     */
    private fun showSaveImageDialog(drawable: Drawable) {
        AlertDialog.Builder(mActivity)
            .setTitle(mActivity.getString(R.string.save_image))
            .setMessage(mActivity.getString(R.string.save_image_to_gallery))
            .setNegativeButton(mActivity.getString(R.string.cancel)) { dialog, which -> }
            .setPositiveButton(mActivity.getString(R.string.ok)) { dialog, which ->
                saveImage(drawable)
            }.show()
    }

    private fun saveImage(drawable: Drawable) {
        if (PermissionUtils.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Only BitmapDrawable can be saved; any other drawable type is skipped without a
            // message.
            if (drawable is BitmapDrawable) {
                // The title and description come from the TextViews, which setPrimaryItem filled
                // for the current page.
                val uri = CapturePhotoUtils.insertImage(mActivity.contentResolver, (drawable as BitmapDrawable).bitmap, tvTitle.text.toString() , tvDescription.text.toString())
                // The toast appears only when insertImage returns a URI; otherwise nothing is
                // shown.
                if (uri != null) Toaster.showShort(mActivity, mActivity.getString(R.string.the_image_is_saved))
            }
        } else {
            // The request uses code 0 and this class handles no result, so nothing is saved on
            // this press.
            ActivityCompat.requestPermissions(mActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }
}
