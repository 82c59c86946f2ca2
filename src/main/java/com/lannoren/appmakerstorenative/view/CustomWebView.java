/*
 * Wraps one WebView as the only child of a FrameLayout, filling the width and as tall as its
 * content, after WebViewUtils.tuneWebView has set it up and its background has been made
 * transparent. All loading goes through WebViewUtils; loadData turns a null html into an empty
 * string, while loadDataWithBaseUrl passes html on as given.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.lannoren.appmakerstorenative.utils.WebViewUtils;

/**
 * A WebView for HTML texts of the app's content: transparent, opening links outside.
 */
public class CustomWebView extends FrameLayout {

    private final WebView webView;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = WebViewUtils.tuneWebView(context, new WebView(context));
        webView.setBackgroundColor(Color.TRANSPARENT);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadData(String html) {
        WebViewUtils.loadData(webView, html == null ? "" : html);
    }

    public void loadDataWithBaseUrl(String baseUrl, String html) {
        WebViewUtils.loadDataWithBaseUrl(webView, baseUrl, html);
    }
}
