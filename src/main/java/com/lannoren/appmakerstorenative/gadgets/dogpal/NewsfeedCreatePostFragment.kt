/*
 * Edits a newsfeed post in its own activity, started for a result. start passes the gadget id and,
 * when editing, the post; the screen finishes with RESULT_OK when NewsfeedCreatePostViewModel
 * reports a successful save. Media comes from a picture or video picked on the device, a typed
 * YouTube link, or a video uploaded to YouTube through YoutubeUploadViewModel. On save, a picked
 * file is first uploaded with AMSWebserviceAmazon; without a file, the body goes straight to the
 * view model.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.base.ViewModelStatus
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.lannoren.appmakerstorenative.gadgets.dogpal.youtube.YoutubeUploadViewModel
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.RealPathUtil

/**
 * Writes a new post or edits / removes one of the user's own: text with a picture or video (uploaded to Amazon S3),
 * or a YouTube video (a link, or a video uploaded to the user's channel).
 */
class NewsfeedCreatePostFragment : BaseRealmGadgetFragment() {

    companion object {
        const val ARG_ITEM = "arg_item"
        /**
         * The request code start uses, so the calling fragment can recognise this screen's result
         * in its onActivityResult.
         */
        const val REQUEST_CODE = 1
        /**
         * The three picker codes must stay consecutive, since the media dialog computes them as
         * REQUEST_PICTURE plus the chosen index.
         */
        private const val REQUEST_PICTURE = 10
        private const val REQUEST_VIDEO = 11
        private const val REQUEST_YOUTUBE_VIDEO = 12

        fun start(fragment: Fragment, gadgetId: Long, item: NewsfeedItem? = null) {
            val args = Bundle().apply {
                putLong("gadget_id", gadgetId)
                item?.let { putParcelable(ARG_ITEM, it) }
            }
            fragment.startActivityForResult(ThemedActivity.getStartIntent(fragment.requireContext(),
                    NewsfeedCreatePostFragment::class.java.name, args), REQUEST_CODE)
        }
    }

    var mYoutubeThumb: String? = null
    var mVideoPreview: Bitmap? = null
    /**
     * The post being edited, or null for a new post. It decides whether save sends post_id and
     * whether remove does anything.
     */
    private var mItem: NewsfeedItem? = null
    /**
     * Local path of the picked picture or video; when it is set, save uploads the file before
     * sending the post.
     */
    private var mFilePath: String? = null
    private var mIsVideo = false
    private var mYoutubeLink: String? = null
    private lateinit var mViewModel: NewsfeedCreatePostViewModel
    private lateinit var mYoutubeViewModel: YoutubeUploadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mItem = arguments?.getParcelable(ARG_ITEM)
        // Editing starts from the post's stored YouTube link, so saving without touching it sends
        // the same link back.
        mYoutubeLink = mItem?.youtubeVideoId
        mViewModel = ViewModelProviders.of(this).get(NewsfeedCreatePostViewModel::class.java)
        mYoutubeViewModel = ViewModelProviders.of(this).get(YoutubeUploadViewModel::class.java)
        // Observed with the fragment as owner in onCreate, so the observer is registered once per
        // fragment instance and not once per view.
        mViewModel.createPostLiveData.observe(this, Observer {
            when (it?.status) {
                ViewModelStatus.SUCCESS -> {
                    stopProgress(false)
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                ViewModelStatus.FAIL -> {
                    stopProgress(false)
                    showError(R.string.error_request_error)
                }
                ViewModelStatus.PROGRESS -> startProgress()
                else -> {}
            }
        })
        mYoutubeViewModel.uploadLiveData.observe(this, Observer {
            when (it?.status) {
                ViewModelStatus.SUCCESS -> {
                    stopProgress(false)
                    mYoutubeLink = "https://youtu.be/" + it.result?.id
                    mYoutubeThumb = it.result?.snippet?.thumbnails?.default?.url
                    showYoutubePicture()
                }
                ViewModelStatus.FAIL -> {
                    stopProgress(false)
                    it.throwable?.let { e -> showError(e) }
                }
                ViewModelStatus.PROGRESS -> startProgress()
                else -> {}
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_gadget_newsfeed_create_post, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultTitle()
        mItem?.let {
            view.findViewById<EditText>(R.id.etDescription).setText(it.description)
            it.image?.let { image -> Glider.show(activity, image, view.findViewById<ImageView>(R.id.ivPicture)) }
            view.findViewById<View>(R.id.btnRemove).visibility = View.VISIBLE
        }
        showYoutubePicture()
        view.findViewById<View>(R.id.btnAddMedia).setOnClickListener { showSelectPictureOrVideoDialog() }
        view.findViewById<View>(R.id.btnAddLink).setOnClickListener { showLinkEdit() }
        view.findViewById<View>(R.id.btnRemove).setOnClickListener { onRemovePressed() }
        view.findViewById<View>(R.id.btnSave).setOnClickListener { onSavePressed() }
    }

    private fun showSelectPictureOrVideoDialog() {
        val items = arrayOf(getString(R.string.newsfeed_picture), getString(R.string.newsfeed_video), getString(R.string.newsfeed_youtube_upload))
        AlertDialog.Builder(requireContext())
                .setItems(items) { _, which ->
                    val intent = Intent(Intent.ACTION_GET_CONTENT).setType(if (which == 0) "image/*" else "video/*")
                    // Choices 0, 1 and 2 give request codes 10, 11 and 12 (picture, video and
                    // YouTube upload), which onActivityResult dispatches on.
                    startActivityForResult(intent, REQUEST_PICTURE + which)
                }
                .setNegativeButton(R.string.cancel, NewsfeedCreatePostFragmentShowSelectPictureOrVideoDialogClosure2)
                .show()
    }

    private fun showLinkEdit() {
        val editText = EditText(requireContext())
        editText.setText(mYoutubeLink)
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.newsfeed_add_youtube_link)
                .setView(editText)
                .setPositiveButton(R.string.ok) { _, _ ->
                    mYoutubeLink = editText.text.toString().trim().ifEmpty { null }
                    // A typed link has no known thumbnail, so any earlier uploaded video's
                    // thumbnail is dropped.
                    mYoutubeThumb = null
                    showYoutubePicture()
                }
                .setNegativeButton(R.string.cancel, NewsfeedCreatePostFragmentShowLinkEditClosure)
                .show()
    }

    fun showYoutubePicture() {
        // Does nothing while the fragment has no view, for example when an upload finishes after
        // the view is gone.
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvYoutubeLink).text = mYoutubeLink
        // The picture is only loaded when a thumbnail is known; otherwise ivPicture keeps what it
        // already shows.
        mYoutubeThumb?.let {
            Glide.with(this).load(it).listener(NewsfeedCreatePostFragmentShowYoutubePictureClosure(this))
                    .into(view.findViewById<ImageView>(R.id.ivPicture))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or one without a content URI, changes nothing.
        if (resultCode != Activity.RESULT_OK || uri == null) return
        when (requestCode) {
            // A YouTube pick is not stored in mFilePath. It starts the upload, whose result
            // arrives through uploadLiveData.
            REQUEST_YOUTUBE_VIDEO -> mYoutubeViewModel.startUpload(uri)
            REQUEST_PICTURE, REQUEST_VIDEO -> {
                // The content URI is turned into a file path, because both the video thumbnail
                // call and the S3 upload take a file.
                mFilePath = RealPathUtil.getRealPath(activity, uri)
                mIsVideo = requestCode == REQUEST_VIDEO
                val ivPicture = requireView().findViewById<ImageView>(R.id.ivPicture)
                if (mIsVideo) {
                    mVideoPreview = ThumbnailUtils.createVideoThumbnail(mFilePath!!, MediaStore.Images.Thumbnails.MINI_KIND)
                    ivPicture.setImageBitmap(mVideoPreview)
                } else {
                    Glider.show(activity, java.io.File(mFilePath!!), ivPicture)
                }
            }
        }
    }

    private fun onSavePressed() {
        val body = JsonObject()
        // post_id is sent only when editing, which matches the edit flag that saveBody passes.
        mItem?.let { body.addProperty("post_id", it.id) }
        body.addProperty("description", requireView().findViewById<EditText>(R.id.etDescription).text.toString())
        body.addProperty("youtube_video_id", mYoutubeLink)
        val path = mFilePath
        // With no picked file, the body is sent at once and no image property is added.
        if (path == null) {
            saveBody(body)
            return
        }
        startProgress()
        // Uploaded to the bucket root with type 0 for a video and 1 for a picture, matching the
        // content types AMSWebserviceAmazon sets.
        val upload = AMSWebserviceAmazon(activity, path, "", if (mIsVideo) 0 else 1)
        if (mIsVideo) {
            // The video upload's result goes to NewsfeedCreatePostFragmentOnSavePressedClosure2,
            // which receives this fragment and the body.
            upload.result(NewsfeedCreatePostFragmentOnSavePressedClosure2(this, body))
        } else {
            upload.result(object : AMSWebserviceAmazon.WebServiceInterface<String, String> {
                override fun success(reslut: String) {
                    // The picture's public URL goes into image before the post is sent.
                    body.addProperty("image", reslut)
                    saveBody(body)
                }

                override fun error(s: String?) {
                    stopProgress(false)
                    showError(R.string.error_request_error)
                }
            })
        }
        upload.execute()
    }

    fun saveBody(body: JsonObject) {
        mViewModel.createPost(gadgetId, body, mItem != null)
    }

    private fun onRemovePressed() {
        // For a new post, nothing happens.
        val item = mItem ?: return
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.newsfeed_remove_post_question)
                .setPositiveButton(R.string.remove) { _, _ -> mViewModel.removePost(gadgetId, item.id) }
                .setNegativeButton(R.string.cancel, NewsfeedCreatePostFragmentOnRemovePressedClosure)
                .show()
    }
}
