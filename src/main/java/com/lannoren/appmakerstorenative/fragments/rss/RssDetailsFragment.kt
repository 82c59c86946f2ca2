/*
 * Shows one RSS item taken from the fragment arguments. An item with a link is loaded in a WebView
 * with a progress bar and an open-in-browser button; an item without one shows its image and its
 * tag-stripped content or description in native views. When the item has a media url, play and
 * download buttons appear: play sends a view intent typed from the item's MIME type, and download
 * starts RssFileDownloader once storage permission is held. The in-memory item's favorite flag is
 * loaded from Realm, toggled from the options menu and written back, and the star icon follows it.
 */
package com.lannoren.appmakerstorenative.fragments.rss

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.getCompatTintedDrawable
import com.lannoren.appmakerstorenative.utils.setThemedTextColor
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.utils.PermissionUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils

import java.util.StringTokenizer

import kotlinx.android.synthetic.main.fragment_gadget_podcasts_content.*

import org.jsoup.Jsoup

class RssDetailsFragment : BaseRealmGadgetFragment() {
    /**
     * Parceled copy of the item from the arguments; if the argument is missing it stays null, no
     * views are set up and the favorite toggle does nothing.
     */
    private var rssItem: RssItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_podcasts_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        rssItem = arguments?.getParcelable(ARG_RSS_ITEM)
        rssItem?.let {
            ActionBarUtils.setTitle(activity, it.title)
            // An empty or null link picks the native layout; any other link hides the native
            // container and loads the page.
            if (TextUtils.isEmpty(it.link)) {
                btnGoToBrowser.visibility = View.GONE
                webView.visibility = View.GONE
                initViews(it)
            } else {
                llContainer.visibility = View.GONE
                webView.webViewClient = mWebViewClient
                webView.webChromeClient = mWebChromeClient
                webView.loadUrl(it.link)

                // The lambda captures the same item, so the button opens the link the WebView
                // loaded.
                btnGoToBrowser?.setOnClickListener { _ ->
                    IntentUtils.openLink(activity, it.link)
                }
            }

            // Both layouts get the media buttons and the stored favorite flag.
            initTopButtons(it)
            updateFavoriteStatus(it)
        }
    }

    private fun initViews(rssItem: RssItem) {
        if (rssItem.urlImage.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            Glider.show(activity, rssItem.urlImage, imageView)
        }

        // Content wins over description; Jsoup text() drops the markup, so "<p>Hi
        // <b>there</b></p>" shows as "Hi there".
        if (rssItem.content.isNullOrBlank()) {
            if (rssItem.description.isNullOrBlank()) {
                tvDescription.visibility = View.GONE
            } else {
                tvDescription.text = Jsoup.parse(rssItem.description).text()
            }
        } else {
            tvDescription.text = Jsoup.parse(rssItem.content).text()
        }
    }

    private fun updateFavoriteStatus(rssItem: RssItem) {
        // Copies the stored flag for the matching id onto the fragment's item, or false when Realm
        // has no row with that id.
        this.rssItem?.isFavorite = realm.where(RssItem::class.java).equalTo("id", rssItem.id).findFirst()?.isFavorite ?: false
    }

    private fun initTopButtons(podcastsItem: RssItem) {
        // The comparison with false is true for both a null and an empty url, and either hides the
        // buttons.
        if (podcastsItem.url?.isEmpty() != false) {
            llButtons.visibility = View.GONE
        } else {
            llButtons.visibility = View.VISIBLE

            val todoPlay = activity.getCompatTintedDrawable(R.drawable.ic_media_play)
            val todoSave = activity.getCompatTintedDrawable(R.drawable.ic_save_file)

            btnPlay.setCompoundDrawablesWithIntrinsicBounds(null, todoPlay, null, null)
            btnPlay.setThemedTextColor(false)
            btnDownload.setCompoundDrawablesWithIntrinsicBounds(null, todoSave, null, null)
            btnDownload.setThemedTextColor(false)

            btnDownload.setOnClickListener {
                downloadPodcastItem(podcastsItem)
            }
            btnPlay.setOnClickListener {
                playPodcastItem(podcastsItem)
            }
        }
    }

    private fun downloadPodcastItem(podcastsItem: RssItem) {
        // The permission request returns at once without waiting for the answer, so after
        // granting, the user must tap download again.
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            return
        }
        // Items without a MIME type are downloaded as "audio/mp3".
        if (podcastsItem.type != null) {
            RssFileDownloader(activity!!, podcastsItem.url, podcastsItem.title, podcastsItem.type)
        } else {
            RssFileDownloader(activity!!, podcastsItem.url, podcastsItem.title, "audio/mp3")
        }
        Toaster.showShort(activity, R.string.downloading_file)
    }

    private fun playPodcastItem(podcastsItem: RssItem) {
        val urlFile = podcastsItem.url

        try {
            val typeTokenizer = StringTokenizer(podcastsItem.type ?: "", "/")
            val objectIntent = Intent(Intent.ACTION_VIEW)
            when (typeTokenizer.nextToken()) {
                VIDEO -> objectIntent.setDataAndType(Uri.parse(urlFile), "video/*")
                else -> objectIntent.setDataAndType(Uri.parse(urlFile), "audio/*")
            }
            IntentUtils.startIntent(activity, objectIntent)
        } catch (e: Exception) {
            IntentUtils.openLink(activity, urlFile)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.rss_details_menu, menu)
        initFavoriteMenuIcon(menu.findItem(R.id.menu_item_favorite))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_favorite -> {
                // The icon is redrawn only after the flag has been flipped, so it shows the new
                // state.
                switchFavorite()
                initFavoriteMenuIcon(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun switchFavorite() {
        rssItem?.let {
            // The flag is flipped on the in-memory copy first, and insertOrUpdate then writes that
            // whole copy to Realm.
            it.isFavorite = !it.isFavorite
            realm.executeTransaction { transactionRealm ->
                transactionRealm.insertOrUpdate(it)
            }
        }
    }

    private fun initFavoriteMenuIcon(menuItem: MenuItem?) {
        menuItem?.setIcon(if (rssItem?.isFavorite == true) R.drawable.ic_star_filled else R.drawable.ic_star)
    }

    private val mWebViewClient = object : WebViewClient() {
        // Returning true stops the WebView from loading the URL itself; false lets it load http
        // and https pages in place. Any exception raised while starting the external app is
        // swallowed, and the URL still counts as handled.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Non-http links are handed to an external app
            return if (url == null || !url.startsWith("http")) {
                try {
                    val objectIntent = Intent(Intent.ACTION_VIEW)
                    objectIntent.data = Uri.parse(url)
                    activity?.startActivity(objectIntent)
                } catch (ex: Exception) {
                }
                true
            } else {
                false
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        // Progress runs from 0 to 100, and the bar is hidden only when it reaches 100; any later
        // load below 100 shows the bar again.
        override fun onProgressChanged(view: WebView, progress: Int) {
            progressBar?.progress = progress
            if (progress == 100) {
                progressBar?.visibility = View.GONE
            } else {
                progressBar?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val ARG_RSS_ITEM = "arg_rss_item"

        const val VIDEO = "video"
        const val AUDIO = "audio"

        /**
         * Puts the item in the arguments bundle, which onViewCreated reads back under
         * ARG_RSS_ITEM.
         */
        fun newInstance(rssItem: RssItem): RssDetailsFragment {
            val bundle = Bundle().apply {
                putParcelable(ARG_RSS_ITEM, rssItem)
            }
            return RssDetailsFragment().apply { arguments = bundle }
        }
    }
}
