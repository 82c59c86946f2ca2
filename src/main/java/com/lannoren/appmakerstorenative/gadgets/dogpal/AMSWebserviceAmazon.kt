/*
 * Uploads one file to S3 and returns its URL through the callback given to result; that callback
 * must be set before execute, or the outcome reaches no one. execute reads the bucket and
 * credentials from resources on the calling thread, does the upload on the io scheduler, and
 * delivers success or error on the main thread.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Activity

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.lannoren.appmakerstorenative.R

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

/**
 * Uploads a post's picture (type 1) or video (type 0) to the app's Amazon S3 bucket, under the folder, and hands
 * back its public URL. The S3 endpoint is the JVM system property `s3.endpoint` (Amazon's by default).
 */
class AMSWebserviceAmazon(private val activity: Activity?, private val filePath: String?, private val folder: String, private val type: Int) {

    interface WebServiceInterface<T, E> {
        fun success(reslut: T)
        fun error(s: E?)
    }

    private var mResult: WebServiceInterface<String, String>? = null

    fun result(result: WebServiceInterface<String, String>) {
        mResult = result
    }

    fun execute() {
        // With no activity, nothing is uploaded and no callback runs.
        val context = activity ?: return
        val bucket = context.getString(R.string.amazon_s3_bucket)
        val credentials = BasicAWSCredentials(context.getString(R.string.amazon_s3_access_key), context.getString(R.string.amazon_s3_secret_key))
        Single.fromCallable {
            val file = File(filePath ?: "")
            val client = AmazonS3Client(credentials)
            client.setEndpoint(System.getProperty("s3.endpoint", "https://s3.amazonaws.com"))
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).disableChunkedEncoding().build())
            // The key joins the folder, a random UUID and the file name; for example, folder ""
            // and file clip.mp4 give the UUID followed by "_clip.mp4". Uploads of files with the
            // same name therefore get different keys.
            val key = folder + UUID.randomUUID() + "_" + file.name
            val metadata = ObjectMetadata()
            // Any type other than 1 is uploaded as video/mp4.
            metadata.contentType = if (type == 1) "image/jpeg" else "video/mp4"
            // Uploaded with a public-read ACL, so the returned resource URL can be fetched without
            // credentials.
            client.putObject(PutObjectRequest(bucket, key, file).withMetadata(metadata).withCannedAcl(CannedAccessControlList.PublicRead))
            client.getResourceUrl(bucket, key)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mResult?.success(it) }, { mResult?.error(it.message) })
    }
}
