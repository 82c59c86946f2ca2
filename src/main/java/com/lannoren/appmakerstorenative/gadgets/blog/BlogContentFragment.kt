/*
 * Shows one blog post from Realm inside a WebView, along with an optional comment thread.
 * onViewCreated sets up the WebView first: scripts, multiple windows, a client that opens links
 * elsewhere, and a chrome client that drives the progress bar. It then calls initViews, which
 * looks up the post by parentId, fills the placeholders of an asset HTML template and loads the
 * result with a per-post base URL. When a page in the WebView asks for a new window,
 * FacebookPopupChromeClient builds a dialog around a fresh WebView and hands that WebView back to
 * the page.
 */
package com.lannoren.appmakerstorenative.gadgets.blog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.AssetUtils
import com.lannoren.appmakerstorenative.utils.WebViewUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.CustomWebView
import com.lannoren.appmakerstorenative.view.ThemedProgressBar

import java.io.IOException
import java.lang.ref.WeakReference

class BlogContentFragment : BaseRealmGadgetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_blog_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView used is the one wrapped inside the CustomWebView layout view.
        val webView = requireView().findViewById<CustomWebView>(R.id.webViewComments).webView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Together with the line above, this lets page scripts request new windows, which is what
        // makes onCreateWindow in the chrome client below get called.
        webSettings.setSupportMultipleWindows(true)
        webView.webViewClient = WebViewUtils.OpenLinkExternalWebViewClient(activity)
        // The anonymous subclass keeps the popup handling and adds progress display; activity!!
        // throws if the fragment is detached.
        webView.webChromeClient = object : FacebookPopupChromeClient(activity!!) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden, and any lower value shows it at that value. For
                // example, 35 shows the bar at 35 and a later 100 hides it.
                if (newProgress == 100) {
                    requireView().findViewById<ThemedProgressBar>(R.id.progressBar)?.visibility = View.GONE
                } else {
                    requireView().findViewById<ThemedProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                    requireView().findViewById<ThemedProgressBar>(R.id.progressBar)?.progress = newProgress
                }
            }
        }
        // The mixed-content and third-party-cookie settings exist only from API 21, so older
        // devices skip both.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        }

        // Runs last so the page loads into a WebView that is already configured.
        initViews()
    }

    private fun initViews() {
        // If no post matches parentId, the method returns before loading anything or setting the
        // title.
        val blog = realm.where(RealmBlogItem::class.java).equalTo("id", parentId).findFirst()
        val allowComments: Boolean
        val text: String?
        val title: String?
        val image: String?
        if (blog != null) {
            allowComments = blog.isCommentsAllowed
            text = blog.body
            title = blog.title
            image = blog.originalPhoto
        } else return

        try {
            // A failed asset read throws IOException, which skips the whole page load; the title
            // is still set afterwards.
            val html = AssetUtils.readAssetToString(activity!!, "blog-item.html")

            // The same URL serves as the page's base URL and, substituted for {url}, as the
            // comment thread's address, so each post id gets its own thread.
            val blogUrl = "https:///blog.example/appm/APP_ID/#blog-$parentId"
            var comments = ""
            // When comments are not allowed, {comments} is replaced by an empty string.
            if (allowComments) {
                comments = AssetUtils.readAssetToString(activity!!, "facebook-comments.html")
                        .replace("{url}", blogUrl)
            }
            var imageHTML = ""
            // The image path is HTML-encoded before it goes into the src attribute. A null or
            // empty path produces no img tag.
            if (!TextUtils.isEmpty(image)) {
                imageHTML = "<img alt=\"Post image\" src=\"${TextUtils.htmlEncode(image)}\">"
            }

            // Placeholders are replaced in order: text, then image, then comments. The body goes
            // in as raw HTML, and a null body becomes empty.
            requireView().findViewById<CustomWebView>(R.id.webViewComments).loadDataWithBaseUrl(blogUrl,
                    html.replace("{text}", text ?: "")
                            .replace("{image}", imageHTML)
                            .replace("{comments}", comments))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Reached whenever the post exists, even if the template failed to load.
        ActionBarUtils.setTitle(activity, title)
    }


    /**
     * Holds the context only weakly, so the client does not keep the activity alive. The class is
     * open so the fragment can subclass it.
     */
    open class FacebookPopupChromeClient(context: Context) : WebChromeClient() {

        private val mContextRef: WeakReference<Context> = WeakReference(context)

        /**
         * Returns false, so no window is created, once the context has been collected. Otherwise
         * it builds the dialog, attaches its WebView to the requesting page and returns true.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val context = mContextRef.get()
            if (null == context) {
                return false
            }

            val dialog = Dialog(context)
            dialog.requestWindowFeature(1)


            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Set-up modal dialog
            val dialogContent = inflater.inflate(R.layout.fragment_gadget_blog_dialog_popup, null)
            val wv: WebView = dialogContent.findViewById(R.id.webView)
            wv.settings.saveFormData = false
            val closeBtn: ImageButton = dialogContent.findViewById(android.R.id.button1)
            closeBtn.setOnClickListener(View.OnClickListener { dialog.cancel() })

            // Let links open in the dialog window
            wv.webViewClient = object : WebViewClient() {
                // Links clicked inside the popup load in the popup's own WebView.
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
            wv.settings.javaScriptEnabled = true
            wv.settings.javaScriptCanOpenWindowsAutomatically = true
            wv.webChromeClient = object : WebChromeClient() {
                // When the popup page closes its own window from script, the dialog is dismissed
                // with it.
                override fun onCloseWindow(window: WebView) {
                    dialog.cancel()
                    super.onCloseWindow(window)
                }
            }
            dialog.setContentView(dialogContent)
            // The message carries a WebViewTransport. Setting its webView and sending the message
            // is what attaches the popup to the page that opened it.
            val transport = resultMsg.obj
            (transport as WebView.WebViewTransport).webView = wv
            resultMsg.sendToTarget()
            dialog.show()
            return true
        }

        /**
         * Only defers to the base implementation.
         */
        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
        }

        companion object
    }


}
