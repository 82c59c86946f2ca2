/*
 * Small extension helpers for views: showing or hiding text, reading a video id from a URL's
 * query, converting dp to pixels, and rewriting HTML before a WebView loads it. Inside loadData,
 * each img element's inline style is read through extractAttrValue, and setElementMatchParent is
 * applied when the image must be scaled to fit.
 */
package com.lannoren.appmakerstorenative.utils

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.lannoren.appmakerstorenative.AMSApplication
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

infix fun TextView?.setTextOrHide(fillText: CharSequence?) {

    // A null receiver is ignored rather than throwing.
    if (this == null) {
        //nothing to do. Just mute exception
        return
    }

    // Blank text such as "  " hides the view with GONE, so it takes up no layout space.
    if (fillText == null || fillText.isBlank()) {
        this.visibility = View.GONE
    } else {
        this.text = fillText
        this.visibility = View.VISIBLE
    }
}

fun String?.getYoutubeVideoId(): String? {
    return try {
        val uri = Uri.parse(this)
        // Returns the "v" query value; a URL without it gives null.
        uri?.getQueryParameter("v")
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Any?.log(tag: String = "", msg: String? = "") {
}

fun Int.dp(): Int {
    val r = AMSApplication.app.resources
    // The result is truncated, so 10 at density 2.0 gives 20, and 3 at density 1.5 gives 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), r.displayMetrics
    ).toInt()
}

fun WebView.loadData(data: String) {
    val doc = Jsoup.parse(data)
    if (CustomAppVerifier.isSushiPanda()) {
        doc.select("body").attr("style", "color: #ffffff")
    }
    doc.select("font").removeAttr("color")
    val imgList = doc.select("img")
    for (img in imgList) {
        val style = img.attr("style")
        if (!TextUtils.isEmpty(style)) {
            val width = extractAttrValue("width:", style)
            val height = extractAttrValue("height:", style)
            if (width > 0 && height > 0) {
                val context = context
                val r = context.resources
                // An image with positive pixel sizes is only rewritten when its width exceeds
                // screenWidthDp; smaller images keep their style.
                if (width > r.configuration.screenWidthDp) {
                    setElementMatchParent(img)
                }
            } else {
                // A missing or unparsable size counts as 0, so the image is scaled to fit.
                setElementMatchParent(img)
            }
        } else {
            setElementMatchParent(img)
        }
    }
    WebViewUtils.loadData(this, doc.outerHtml())
}

/**
 * @param attrName - should be lowercase
 */
private fun extractAttrValue(attrName: String, stringToSearch: String): Int {
    try {
        // The search is case-sensitive, and "px" is looked for after the name;
        // "width:300px;height:200px" gives 300.
        val startIndex = stringToSearch.indexOf(attrName, 0, false)
        val endIndex = stringToSearch.indexOf("px", startIndex, false)
        if (startIndex >= 0 && endIndex >= 0) {
            val value = stringToSearch.substring(
                startIndex + attrName.length, endIndex
            ).toInt()
            Log.d("LOG_TAG_WEB", attrName + " " + value)
            return value
        }
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
    // Returned when either marker is missing or the text between them is not an integer.
    return 0
}

private fun setElementMatchParent(img: Element) {
    // Replaces the whole style attribute, so other inline rules on the image are dropped.
    img.attr("style", "max-width:100%; height:auto")
}
