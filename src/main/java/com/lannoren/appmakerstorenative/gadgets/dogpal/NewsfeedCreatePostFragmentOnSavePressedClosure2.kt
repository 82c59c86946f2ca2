/*
 * Uploads a post's video through AMSWebserviceAmazon, then chains a thumbnail upload, and saves
 * the post only after that. When the video upload succeeds, the returned URL goes into the JSON
 * body as video_url, is stored on the fragment and is shown in ivPicture. A bitmap of the
 * fragment's video preview is then written to a file named from the URL path and uploaded as a
 * second request. Every outcome ends in fragment.saveBody(body). A failed upload stores an empty
 * string for its key. Both callbacks write into the same body object.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.widget.ImageView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.utils.FilenameUtils
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.PathUtil
import com.google.gson.JsonObject

import java.net.URL

class NewsfeedCreatePostFragmentOnSavePressedClosure2(private val fragment: NewsfeedCreatePostFragment, private val body: JsonObject) : AMSWebserviceAmazon.WebServiceInterface<String, String> {

    override fun success(reslut: String) {
        System.out.print("Uploaded")
        body.addProperty("video_url", reslut)
        fragment.mYoutubeThumb = reslut
        Glider.show(fragment.activity, reslut, fragment.view!!.findViewById<ImageView>(R.id.ivPicture))
        //Upload thumbnail
        val url = URL(reslut)

        // The thumbnail file name is derived from the uploaded video's URL path, which ties the
        // thumbnail to its video.
        val filename = PathUtil.bitmap_to_file(fragment.activity, fragment.mVideoPreview, FilenameUtils.getBaseName(url.path))
        val amsWebserviceAmazon = AMSWebserviceAmazon(fragment.activity, filename, "", 1)
        amsWebserviceAmazon.result(object : AMSWebserviceAmazon.WebServiceInterface<String, String> {
            override fun success(reslut: String) {
                System.out.print("success")
                body.addProperty("video_thumb_url", reslut)
                fragment.saveBody(body)
            }

            override fun error(s: String?) {
                System.out.print("error")
                body.addProperty("video_thumb_url", "")
                fragment.saveBody(body)
            }
        })
        // saveBody is called from inside this nested callback, so the post is saved only once the
        // thumbnail upload has succeeded or failed.
        amsWebserviceAmazon.execute()
    }

    /**
     * A failed video upload skips the thumbnail step entirely and saves at once with an empty
     * video_url.
     */
    override fun error(s: String?) {
        System.out.print("Failed while uploading " + s)
        body.addProperty("video_url", "")
        fragment.saveBody(body)
    }
}
