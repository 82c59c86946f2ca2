/*
 * Uploads a chosen video to YouTube as an unlisted video and lists the signed-in account's own
 * videos, reporting each outcome through LiveData. Both public calls post a progress state, run
 * the blocking API request on an IO thread with RxJava, and post success or error back on the main
 * thread. Their subscriptions are handed to the base view model's composite disposable. One lazily
 * built YouTube client serves both calls, authorizing every request with the injected account
 * credential and the same API key. During an upload, byte counts go to a separate LiveData from
 * the uploader's callback.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.youtube

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.BaseAndroidViewModel
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.media.MediaHttpUploader
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener
import com.google.api.client.http.AbstractInputStreamContent
import com.google.api.client.http.HttpBackOffIOExceptionHandler
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.InputStreamContent
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.client.util.ExponentialBackOff
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.YouTubeRequestInitializer
import com.google.api.services.youtube.model.SearchListResponse
import com.google.api.services.youtube.model.Video
import com.google.api.services.youtube.model.VideoSnippet
import com.google.api.services.youtube.model.VideoStatus

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.util.Date

class YoutubeUploadViewModel(private val app: Application) : BaseAndroidViewModel(app) {
    companion object {
        const val LOG_TAG = "YoutubeUploadViewModel"
    }

    /**
     * The same key is applied twice: once by the request initializer for every request, and again
     * with setKey on each call.
     */
    private val apiKey = app.getString(R.string.google_maps_key)

    private val mUploadLiveData = MutableLiveData<ViewModelResult<Video>>()
    /**
     * Holds a raw count of bytes sent so far, not a percentage, and is updated from a background
     * thread.
     */
    private val mUploadProgressLiveData = MutableLiveData<Long>()
    private val mSearchResponseLiveData = MutableLiveData<ViewModelResult<SearchListResponse>>()
    private val mCredential: GoogleAccountCredential = AMSApplication.get(app).youTubeComponent.youtubeCredentials
    /**
     * In the shown code this is first touched only inside the callables on the IO scheduler, so
     * the client is built off the main thread.
     */
    private val mYoutube : YouTube by lazy {
        YouTube.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), object : HttpRequestInitializer {
            override fun initialize(request: HttpRequest) {
                // The credential is applied first so each request carries the account's
                // authorization; then a client_id header, request logging and exponential back-off
                // retries on IO exceptions are added.
                mCredential.initialize(request)
                request.headers.set("client_id", app.getString(R.string.google_auth_client_id))
                request.setLoggingEnabled(true)
                request.setIOExceptionHandler(HttpBackOffIOExceptionHandler(ExponentialBackOff()))
            }
        })
                .setApplicationName(app.getString(R.string.app_name))
                .setRootUrl(System.getProperty("youtube.api.root", YouTube.DEFAULT_ROOT_URL))
                .setYouTubeRequestInitializer(YouTubeRequestInitializer(apiKey))
                .build()
    }

    val uploadProgressLiveData: LiveData<Long>
        get() = mUploadProgressLiveData

    val uploadLiveData: LiveData<ViewModelResult<Video>>
        get() = mUploadLiveData

    val searchResponseLiveData: LiveData<ViewModelResult<SearchListResponse>>
        get() = mSearchResponseLiveData

    fun startUpload(data: Uri) {
        // Setting value directly requires the main thread, so this method must be called from it.
        mUploadLiveData.value = ViewModelResult.progress()

        val disposable = Single.fromCallable { uploadToYoutube(data) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ video ->
                    mUploadLiveData.value = ViewModelResult.success(video)
                }, { e ->
                    mUploadLiveData.value = ViewModelResult.error(e)
                })

        // Registering the disposable hands the subscription's lifetime to the base class.
        addToCompositeDisposable(disposable)
    }

    fun listFiles() {
        mSearchResponseLiveData.value = ViewModelResult.progress()

        val disposable = Single.fromCallable { listYoutubeVideo() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mSearchResponseLiveData.value = ViewModelResult.success(response)
                }, { e ->
                    mSearchResponseLiveData.value = ViewModelResult.error(e)
                })

        addToCompositeDisposable(disposable)
    }

    private fun getMediaContent(selectedImageUri: Uri): AbstractInputStreamContent {
        val inputStream = app.contentResolver.openInputStream(selectedImageUri)
        return InputStreamContent("video/*", BufferedInputStream(inputStream))
    }

    private fun uploadToYoutube(data: Uri): Video {
        val videoObjectDefiningMetadata = Video()
        // The privacy status is set with the VideoStatus object.
        videoObjectDefiningMetadata.setStatus(VideoStatus().setPrivacyStatus("unlisted"))

        // The title is set with the VideoSnippet object.
        val snippet = VideoSnippet()
        // Date.toString uses the device's default time zone, so each upload gets a distinct,
        // locale-formatted title.
        snippet.setTitle("Video for post (${Date().toString()})")
        videoObjectDefiningMetadata.setSnippet(snippet)

        Log.d(LOG_TAG, "Loading uri: $data")
        val mediaObjectReferencingMediaData = getMediaContent(data)

        // The first argument lists the parts returned after the upload completes.
        val videoInsert = mYoutube.videos()
                .insert("snippet,status,contentDetails", videoObjectDefiningMetadata, mediaObjectReferencingMediaData).setKey(apiKey)

        // The uploader is only reachable from the built insert request, so it is configured here,
        // before execute.
        val uploader = videoInsert.mediaHttpUploader

        // Set the upload type and add event listener.
        uploader.setDirectUploadEnabled(false)

        // With direct upload off, the media is sent resumably in chunks and this fires per chunk
        // on the uploading thread, hence postValue. The final MEDIA_COMPLETE count is not posted;
        // completion arrives through uploadLiveData instead.
        uploader.setProgressListener(MediaHttpUploaderProgressListener {
            Log.d("YoutubeUploader", "progressChanged: " + it.uploadState + ", progress: " + it.numBytesUploaded + "Bytes")
            if (it.uploadState != MediaHttpUploader.UploadState.MEDIA_COMPLETE) {
                mUploadProgressLiveData.postValue(it.numBytesUploaded)
            }
        })

        // This blocks until the whole upload finishes and returns the created Video with the
        // requested parts. Any failure is thrown and reaches startUpload's error branch.
        return videoInsert.execute()
    }

    /**
     * Only the signed-in account's own videos are searched, and one page of at most 50 results is
     * fetched. No page token is passed, so later pages are never read.
     */
    private fun listYoutubeVideo(): SearchListResponse = mYoutube.search().list("snippet").setKey(apiKey).setMaxResults(50).setType("video").setForMine(true).execute()
}
