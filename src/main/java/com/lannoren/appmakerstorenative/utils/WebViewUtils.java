/*
 * Sets up WebViews to show HTML supplied by the app, with JavaScript off and every link click
 * handed to an external handler instead of navigating inside the view.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.Charset;

public class WebViewUtils {

    public static class OpenLinkExternalWebViewClient extends WebViewClient {

        private final Context context;

        public OpenLinkExternalWebViewClient(Context context) {
            this.context = context;
        }

        // Opens every link outside the WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // If the context is not an Activity the link is dropped, yet true is still returned so
            // the WebView never navigates.
            if (context instanceof Activity) {
                IntentUtils.INSTANCE.openLink((Activity) context, url);
            }
            return true;
        }
    }

    /**
     * Returns the same WebView so configuration can be chained with loading.
     */
    public static WebView tuneWebView(Context context, WebView webView) {
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setDefaultTextEncodingName("utf-8");
        webViewSettings.setJavaScriptEnabled(false);
        webView.setWebViewClient(new OpenLinkExternalWebViewClient(context));
        webViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        return webView;
    }

    public static void loadData(WebView webView, String htmlString) {
        // Base64 with NO_WRAP keeps characters such as # and % in the HTML from being read as URL
        // syntax by loadData and keeps non-ASCII text intact as UTF-8.
        String encodedHtml = Base64.encodeToString(htmlString.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
    }

    public static void loadDataWithBaseUrl(WebView webView, String baseUrl, String htmlString) {
        webView.loadDataWithBaseURL(baseUrl, htmlString, "text/html", "utf-8", null);
    }

}
