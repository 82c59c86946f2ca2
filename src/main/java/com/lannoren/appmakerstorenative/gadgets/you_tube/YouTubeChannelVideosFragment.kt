/*
 * Shows a channel's uploaded videos in a grid fed by a live Realm query sorted newest first, and
 * loads more from the YouTube Data API as the user scrolls. Each page is fetched in a spiceManager
 * request that writes it into Realm, and that write fires the query's change listener, which
 * refreshes the adapter and hides the spinner and footer. The next-page token is state shared
 * between requests: each response stores it, and the next scroll-triggered load sends it. Tapping
 * a cell opens VideoActivity with the video key, and the channel name must arrive through
 * newInstance.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.OneParamBundle
import com.lannoren.appmakerstorenative.utils.Toaster
import com.google.api.services.youtube.model.PlaylistItemListResponse

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort

class YouTubeChannelVideosFragment : BaseAppFragment() {
    private var mChannelName: String? = null
    private var gridView: GridView? = null
    private var mResults: RealmResults<YouTubeChannelVideo>? = null
    private var mVideoAdapter: YouTubeChannelVideoAdapter? = null
    private var mFooter: View? = null
    /**
     * Null until the first response, so the first request gets page one; each response overwrites
     * it.
     */
    private var mNextPageToken: String? = null
    private var scrollListener: EndlessScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Without arguments, the !! throws, and the exception is rethrown with a hint to use
            // newInstance; a missing key leaves the name null instead.
            mChannelName = arguments!!.getString(PARAM_CHANNEL_NAME)
        } catch (e: NullPointerException) {
            throw IllegalStateException("Bundle with params should be passed to fragment, using newInstance", e)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gadget_youtube_channel_videos, container, false)
        gridView = view.findViewById<View>(R.id.grid) as GridView
        mFooter = view.findViewById(R.id.footer)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Progress stops only when the change listener sees non-empty results or when a request
        // fails or finds no network.
        startProgress()
        setupVideoAdapter(gridView!!)
        setupOnScrollListener(gridView!!)
    }

    private fun setupVideoAdapter(gridView: GridView) {
        // The async query starts empty and fills in later; the listener fires once it loads and
        // again whenever saved rows change it.
        mResults = realm.where(YouTubeChannelVideo::class.java)
                .equalTo("channelName", mChannelName)
                .sort("uploaded", Sort.DESCENDING)
                .findAllAsync()
        mResults?.addChangeListener(RealmChangeListener<RealmResults<YouTubeChannelVideo>> { results ->
            if (!ListUtils.isEmpty(results)) {
                stopProgress(false)
            }
            if (mVideoAdapter != null) {
                mVideoAdapter!!.notifyDataSetChanged()
            }

            // Any change hides the paging footer, because a newly saved page reaches the grid
            // through this listener.
            mFooter?.visibility = View.GONE
        })
        mVideoAdapter = YouTubeChannelVideoAdapter(activity!!)
        gridView.adapter = mVideoAdapter
        gridView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l -> runYoutube(i) }
        mVideoAdapter?.setData(mResults)
    }

    private fun runYoutube(position: Int) {
        // Any failure here, such as no matching activity or a bad position, is shown as the
        // activity-not-found error.
        try {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, mVideoAdapter!!.getItem(position).videoKey)
            startActivity(intent)
        } catch (ex: Exception) {
            Toaster.showError(activity, R.string.error_activity_not_found)
        }

    }

    private fun setupOnScrollListener(gridView: GridView) {
        scrollListener = object : EndlessScrollListener(gridView, { page ->
            if (page > 0) {
                mFooter?.visibility = View.VISIBLE
                updateVideos()
            }
        }) {
            override fun noMorePages() {
                super.noMorePages()
                mFooter?.visibility = View.GONE
            }
        }

        gridView.setOnScrollListener(scrollListener)
    }

    /**
     * This runs before onActivityCreated, so the first request starts before the query and adapter
     * exist; the saved rows still reach the grid through the query.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateVideos()
    }

    private fun updateVideos() {
        // Reached when the argument key was missing; no request is made.
        if (mChannelName == null) return

        val channelName = mChannelName!!
        // The name and token are copied now, so the request uses the values from call time.
        val nextPageToken = mNextPageToken
        val youTubeHelper = YouTubeHelper.newHelper(activity!!)

        spiceManager.execute(object : BaseRetrofitRequest<PlaylistItemListResponse>() {
            @Throws(Exception::class)
            override fun loadDataFromNetwork(): PlaylistItemListResponse {
                // Realm instances are tied to a thread, so the request opens its own default
                // instance, which use closes even if the request throws.
                Realm.getDefaultInstance().use { realm ->
                    val manager = YouTubeContentManager(realm)

                    // The uploads playlist id is resolved once per channel and cached in Realm
                    var uploadId = manager.getUploadsPlaylistIdByChannelName(channelName)
                    // If neither id is cached, two lookups run: name to channel id, then channel
                    // id to uploads playlist id, and each is saved so later pages go straight to
                    // the playlist query.
                    if (uploadId == null) {
                        var channelId = manager.getChannelIdByChannelName(channelName)
                        if (channelId == null) {
                            channelId = youTubeHelper.getChannelIdByName(channelName)
                            manager.saveChannelIdForChannelName(channelName, channelId)
                        }

                        uploadId = youTubeHelper.getUploadsPlaylistId(channelId)
                        manager.saveUploadsPlaylistIdForChannelName(channelName, uploadId)
                    }

                    // Up to 50 items per page; the token picks which page.
                    val response = youTubeHelper.youTube
                            .playlistItems()
                            .list("id,contentDetails,snippet")
                            .setPlaylistId(uploadId)
                            .setMaxResults(50L)
                            .setKey(youTubeHelper.apiKey)
                            .setPageToken(nextPageToken)
                            .execute()

                    mNextPageToken = response.nextPageToken

                    // Saving fires the fragment's change listener, which fills the grid; the
                    // returned response is used only to decide paging.
                    manager.savePlaylistVideosForChannelName(channelName, response)
                    return response
                }
            }
        }, object : BaseErrorRequestListener<PlaylistItemListResponse>(activity) {
            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                super.onRequestFailure(statusCode, errorResponse)
                // Stops the spinner because no data will arrive from this request.
                stopProgress(false)
            }

            override fun onNoNetwork() {
                super.onNoNetwork()
                stopProgress(false)
            }

            override fun onRequestSuccess(playlistItemListResponse: PlaylistItemListResponse?) {
                // A short page, for example 23 items, means the playlist has ended, so paging
                // stops; a full page of 50 allows one more fetch.
                if (playlistItemListResponse!!.items.size < 50L) {
                    scrollListener?.noMorePages()
                } else {
                    scrollListener?.notifyMorePages()
                }
            }
        })

    }

    override fun onDestroyView() {
        // Removing the listeners stops later Realm writes from touching the footer and adapter of
        // the destroyed view.
        mResults?.removeAllChangeListeners()
        super.onDestroyView()
    }

    /**
     * An inner class, so getView can pass the fragment's activity to Glider.
     */
    private inner class YouTubeChannelVideoAdapter(context: Context) : BaseAdapter() {
        private val mInflater: LayoutInflater
        private var mData: List<YouTubeChannelVideo>? = null

        init {
            mInflater = LayoutInflater.from(context)
        }

        /**
         * Receives the live RealmResults, so later query updates change the list in place and need
         * only the notify in the listener.
         */
        fun setData(data: List<YouTubeChannelVideo>?) {
            mData = data
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            // Before setData, the grid shows nothing.
            return if (mData != null) mData!!.size else 0
        }

        override fun getItem(i: Int): YouTubeChannelVideo {
            return mData!![i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            val holder: ViewHolder
            val v: View
            // A new view is inflated and gets its holder in the tag; a recycled view reuses the
            // holder already stored there.
            if (view == null) {
                v = mInflater.inflate(R.layout.youtube_grid_item, viewGroup, false)
                holder = ViewHolder(v)
                v.tag = holder
            } else {
                v = view
                holder = view.tag as ViewHolder
            }

            val video = getItem(i)
            val name = video.videoTitle
            val url = video.videoKey

            holder.textView.text = name
            // The thumbnail URL is built from the video key, with the YouTube drawable as
            // placeholder.
            Glider.showWithPlaceholder(activity, YouTubeUtils.makeHqThumbnailUrl(url), holder.imageView, R.drawable.youtube)
            return v
        }
    }

    internal class ViewHolder(view: View) {
        val imageView = view.findViewById<View>(android.R.id.icon) as ImageView
        val textView = view.findViewById<View>(android.R.id.text1) as TextView

    }

    companion object {
        private const val PARAM_CHANNEL_NAME = "channel_name"

        /**
         * Puts the channel name into the arguments that onCreate requires.
         */
        fun newInstance(channelName: String): YouTubeChannelVideosFragment {
            val bundle = OneParamBundle.newInstance(PARAM_CHANNEL_NAME, channelName)
            val fragment = YouTubeChannelVideosFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
