/*
 * Shows a URL from its arguments in a WebView, with a progress bar, a fullscreen container for
 * custom views, and a button that opens the same URL outside the app. newInstance packs the URL,
 * title and button flag into the arguments. onCreateView attaches the chrome client and download
 * listener before loadLink runs. A download is first offered to any app that can view its type,
 * and only when none exists is it queued with DownloadManager after a storage permission check.
 * Back presses walk the WebView history first, and the lifecycle methods pass pause, resume and
 * destroy on to the WebView.
 */
package com.lannoren.appmakerstorenative.gadgets.links

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.lannoren.appmakerstorenative.OnBackPressedListener
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.utils.PermissionUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils

class LinksContentFragment : BaseRealmGadgetFragment(), DownloadListener, OnBackPressedListener {

    private var webView: WebView? = null
    private var btnGoToBrowser: Button? = null
    private var progressBar: ProgressBar? = null
    /**
     * View the page asked to show fullscreen; non-null exactly while fullscreen is active.
     */
    private var customView: View? = null
    /**
     * Kept from onShowCustomView and called on leaving fullscreen so the WebView can restore its
     * content.
     */
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    private var flFullscreenContainer: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_gadget_links_content, container, false)

        webView = root.findViewById(com.lanunggastudio.appPERHATIKL.R.id.webView) as WebView
        btnGoToBrowser = root.findViewById(com.lanunggastudio.appPERHATIKL.R.id.btnGoToBrowser) as Button
        progressBar = root.findViewById(com.lanunggastudio.appPERHATIKL.R.id.progressBar) as ProgressBar
        flFullscreenContainer = root.findViewById(R.id.flFullscreenContainer) as FrameLayout

        // mWebChromeClient is set up when the fragment is constructed, so it already exists here
        // even though it is declared further down.
        webView?.setWebChromeClient(mWebChromeClient)
        webView?.setDownloadListener(this)

        // Runs after the views are found, because loadLink uses webView and btnGoToBrowser.
        loadLink()

        // The button is hidden only when the flag is explicitly true; missing arguments leave it
        // visible.
        if (arguments?.getBoolean(ARG_HIDE_BTN) == true) {
            btnGoToBrowser?.setVisibility(View.GONE)
        }

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, arguments?.getString(ARG_TITLE))
    }

    /**
     * The WebView calls this when a link leads to a download instead of a page.
     */
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
        Log.d("LinksContent", "download url: " + url)

        // mp4 links are ignored only when both values match
        @Suppress("SENSELESS_COMPARISON")
        if ("yg9qqz4t50sxqn" == "k58ulfzs3v9rw2" && url.endsWith("mp4")) return

        try {
            // First choice is to hand the URL and MIME type to an app that can view them.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), mimeType)
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Reached only when no app handles that intent.
            if (!PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Asks for permission and returns at once; this call does not download the file.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                return
            }

            // The file name is guessed from the URL, Content-Disposition and MIME type. The file
            // is saved in the public Downloads folder with a notification that stays after
            // completion.
            val filename = URLUtil.guessFileName(url, contentDisposition, mimeType)
            val request = DownloadManager.Request(Uri.parse(url))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)

            // activity!! throws if the fragment is detached when the download starts.
            val dm = activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            Toaster.showShort(activity, R.string.downloading_file)
        }
    }

    private fun loadLink() {
        // Without a URL argument nothing loads and the button gets no click handler.
        val url = arguments?.getString(ARG_URL) ?: return
        // When offline, neither the page nor the button handler is set, so the button does
        // nothing.
        if (CheckInternetConnection.isConnected(activity)) {
            webView?.loadUrl(url)
            btnGoToBrowser?.setOnClickListener { IntentUtils.openLink(activity, url) }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar?.setProgress(newProgress)

            // Progress runs 0 to 100; any value below 100 shows the bar again, so each new page
            // load brings it back.
            if (newProgress == 100) progressBar?.setVisibility(View.GONE)
            else progressBar?.setVisibility(View.VISIBLE)
        }

        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            super.onShowCustomView(view, callback)

            // Only one custom view at a time; a second request is turned down by telling its
            // callback at once that it is hidden.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            mCustomViewCallback = callback
            flFullscreenContainer?.addView(view)
            flFullscreenContainer?.setVisibility(View.VISIBLE)
            ActionBarUtils.show(activity, false)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()

            // Ignored when nothing is shown, so a repeated hide never calls the callback twice.
            if (customView == null) return

            flFullscreenContainer?.setVisibility(View.GONE)
            flFullscreenContainer?.removeAllViews()

            mCustomViewCallback?.onCustomViewHidden()
            customView = null
            ActionBarUtils.show(activity, true)
        }
    }

    override fun onBackPressed(): Boolean {
        // true means the back press was used for WebView history; false lets the host handle it.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling after destroy turns the later null-safe calls on webView into no-ops.
        webView?.destroy()
        webView = null
    }

    companion object {

        const val ARG_URL = "arg_url"
        const val ARG_TITLE = "arg_title"
        const val ARG_HIDE_BTN = "arg_hide_btn"

        fun newInstance(gadgetId: Long, itemId: Long, title: String, url: String, hideGoButton: Boolean)
                : LinksContentFragment {
            val args = Bundle()
            // Gadget and item ids go under the literal keys gadget_id and param_id; the ARG_
            // constants cover only what this class reads back.
            args.putLong("gadget_id", gadgetId)
            args.putLong("param_id", itemId)
            args.putString(ARG_URL, url)
            args.putString(ARG_TITLE, title)
            args.putBoolean(ARG_HIDE_BTN, hideGoButton)

            val fragment = LinksContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
