/*
 * Downloads an RSS feed and turns its items into `RssItem`s with ids derived from the feed address
 * and the item's identity. `getObservable` wraps `read` so the network and parsing run on the io
 * scheduler, and results reach observers on the main thread. `read` requires HTTP 200 and hands
 * the stream to `parse`, a pull-parser loop that fills the current item from the tags it meets.
 * Each item gets its id in `idOf` and its parsed date in `parseDate`.
 */
package com.lannoren.appmakerstorenative.fragments.rss

import android.util.Xml
import com.lannoren.appmakerstorenative.data.realm.RssItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * Reads an RSS 2.0 feed into [RssItem]s: downloaded and parsed on an io thread, delivered on the main thread.
 */
class RssReader {

    /**
     * Each subscription downloads and parses the feed again. Exceptions from `read` reach the
     * subscriber's error callback.
     */
    fun getObservable(url: String): Observable<List<RssItem>> {
        return Observable.fromCallable { read(url) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun read(url: String): List<RssItem> {
        // Only http and https URLs yield an `HttpURLConnection`; any other scheme fails this cast.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Any status other than 200, redirects included, ends the read with an error naming
            // the URL and code.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("RSS $url: HTTP ${connection.responseCode}")
            }
            // `use` closes the stream even if parsing throws, and `finally` then disconnects.
            return connection.inputStream.use { parse(url, it) }
        } finally {
            connection.disconnect()
        }
    }

    private fun parse(url: String, input: java.io.InputStream): List<RssItem> {
        val parser = Xml.newPullParser()
        // With namespaces off, prefixed tags keep names such as "content:encoded" and
        // "media:content", which the `when` below matches literally.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // A null encoding lets the parser take the charset from the XML declaration.
        parser.setInput(input, null)
        val items = ArrayList<RssItem>()
        var item: RssItem? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // The closing tag is handled before the start-tag check, because that check would
            // otherwise skip it. Only then is the item given its id, once guid, link and title are
            // known.
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item") {
                item?.let { it.id = idOf(url, it); items.add(it) }
                item = null
            }
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // Items do not nest, so a new item tag simply starts over and drops any unfinished
            // one.
            if (parser.name == "item") {
                item = RssItem()
                continue
            }
            // Tags outside an item, such as the channel's own title, are skipped.
            val current = item ?: continue
            // Attributes are read before `nextText`, which moves the parser past the start tag.
            val type = parser.getAttributeValue(null, "type")
            val link = parser.getAttributeValue(null, "url")
            when (parser.name) {
                "title" -> current.title = parser.nextText().trim()
                "link" -> current.link = parser.nextText().trim()
                "guid" -> current.guid = parser.nextText().trim()
                "description" -> current.description = parser.nextText()
                "content:encoded" -> current.content = parser.nextText()
                "author", "dc:creator" -> current.setAuthor(parser.nextText().trim())
                "pubDate" -> parser.nextText().trim().let {
                    current.setPubDate(it)
                    current.pubDateMillis = parseDate(it)
                }
                "enclosure" -> if (type?.startsWith("image") == true) {
                    current.urlImage = link
                } else {
                    current.setAudioEnclosureUrl(link)
                    current.setAudioEnclosureType(type)
                }
                "media:content" -> if (type?.startsWith("image") == true || parser.getAttributeValue(null, "medium") == "image") {
                    current.urlImage = link
                } else {
                    current.setContentUrl(link)
                    current.setContentType(type)
                }
                "media:thumbnail" -> if (current.urlImage == null) current.urlImage = link
            }
        }
        return items
    }

    /** A stable id per feed and item, so that favourites keep theirs across refreshes. */
    private fun idOf(url: String, item: RssItem): Long {
        val key = url + "|" + (item.guid ?: item.link ?: item.title)
        // `nameUUIDFromBytes` is deterministic (an MD5-based UUID), so the same key always gives
        // the same upper 64 bits.
        return UUID.nameUUIDFromBytes(key.toByteArray()).mostSignificantBits
    }

    private fun parseDate(date: String): Long {
        return try {
            // English locale so day and month names parse whatever the device language; a date
            // that does not match gives 0.
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).parse(date)?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
