/*
 * Tests for the feed-based gadgets, with content from the test server: news lists with the Realm
 * cache and favourites, podcast play and download, a channel's posts, and a feed that cannot be
 * read. openGadget and openFeed are package-level, so other test classes in the package can reuse
 * them. The helpers start home, reach the gadget, tap the feed and wait until the expected item
 * titles show.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.data.realm.RssItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Arrays;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class RssTest {

    /** Opens the gadget from the home list, scrolling the list to it as a user would. */
    static GadgetActivity openGadget(String title) {
        MainActivity home = AppTestSupport.startHome();
        RecyclerView list = home.findViewById(R.id.rvGadgets);
        // Scrolls in steps of 200 px, at most 40 steps (8000 px), until the title is in the view
        // tree; lists whose rows are not yet laid out need this before a tap can find them.
        for (int i = 0; i < 40 && AppTestSupport.findText(list, title) == null; i++) {
            list.scrollBy(0, 200);
            // A condition that is already true runs the pending main-looper work, so the rows that
            // scrolled in get bound.
            idleUntil(() -> true);
        }
        tap(home, title);
        return launchStarted(home);
    }

    static void openFeed(GadgetActivity activity, String feed, String... items) {
        idleUntil(() -> visibleTexts(activity).contains(feed));
        tap(activity, feed);
        // containsAll does not check order; the news test checks order on its own.
        idleUntil(() -> visibleTexts(activity).containsAll(Arrays.asList(items)));
    }

    private static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idleUntil(() -> true);
    }

    @Test
    public void newsListsKeepsOpensAndStarsArticlesFavouritesListThemFromEveryFeed() {
        GadgetActivity news = openGadget("News");
        openFeed(news, "News feed 1", "Harbour opens", "Market day");
        // newest first, kept in Realm for the feed
        assertTrue(visibleTexts(news).indexOf("Market day") < visibleTexts(news).indexOf("Harbour opens"));
        Realm realm = Realm.getDefaultInstance();
        // Both items of feed 10401 are stored under gadget 104, so the count is exactly 2.
        assertEquals(2, realm.where(RssItem.class).equalTo("gadgetId", 104L).equalTo("parentId", 10401L).count());

        tap(news, "Harbour opens");
        idleUntil(() -> "Harbour opens".equals(news.getSupportActionBar().getTitle()));
        WebView page = news.findViewById(R.id.webView);
        assertEquals(server().url() + "/articles/news1-1.html", shadowOf(page).getLastLoadedUrl());
        menu(news, R.id.menu_item_favorite);
        // Starring sets the favorite flag on the stored RssItem itself.
        assertTrue(realm.where(RssItem.class).equalTo("title", "Harbour opens").findFirst().isFavorite());

        // Two presses: the article back to the item list, then back to the list of feeds.
        news.onBackPressed();
        news.onBackPressed();
        openFeed(news, "News feed 2", "Bridge repaired");
        // The same menu item, used on a feed list, opens the favourites across every feed; Bridge
        // repaired was never starred, so it must not show.
        menu(news, R.id.menu_item_favorite);
        idleUntil(() -> "Favourites".equals(news.getSupportActionBar().getTitle()) && visibleTexts(news).contains("Harbour opens"));
        assertTrue(!visibleTexts(news).contains("Bridge repaired"));
        // Closes the instance opened above; Realm instances are counted per thread.
        realm.close();
    }

    @Test
    public void podcastEpisodePlaysInThePlayerAndDownloadsOverWifiOnly() {
        // Granting the storage permission up front lets the download start without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GadgetActivity podcasts = openGadget("Podcasts");
        openFeed(podcasts, "Podcast 1", "Episode 1", "Episode 2");
        tap(podcasts, "Episode 2");
        idleUntil(() -> visibleTexts(podcasts).contains("Play"));
        tap(podcasts, "Play");
        Intent play = shadowOf(podcasts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(server().url() + "/media/episode2.mp3", play.getDataString());
        assertEquals("audio/*", play.getType());

        tap(podcasts, "Download");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) podcasts.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(server().url() + "/media/episode2.mp3", shadowOf(request).getUri().toString());
        // The request is allowed over Wi-Fi only.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, shadowOf(request).getAllowedNetworkTypes());
        assertEquals("Episode 2", shadowOf(request).getTitle().toString());
    }

    @Test
    public void telegramChannelListsItsPostsAndPlaysAVoiceNote() {
        GadgetActivity telegram = openGadget("Telegram");
        openFeed(telegram, "channel1", "Voice note 1", "Voice note 2");
        tap(telegram, "Voice note 1");
        idleUntil(() -> visibleTexts(telegram).contains("Play"));
        tap(telegram, "Play");
        Intent play = shadowOf(telegram).getNextStartedActivity();
        assertEquals(server().url() + "/media/voice1.ogg", play.getDataString());
    }

    @Test
    public void unreadableFeedShowsTheErrorAndKeepsTheCachedItemsAndFavourites() {
        GadgetActivity news = openGadget("News");
        openFeed(news, "News feed 1", "Harbour opens", "Market day");
        Realm realm = Realm.getDefaultInstance();
        // Stars the item directly in Realm inside a write transaction, as the app would have
        // stored it.
        realm.executeTransaction(r -> r.where(RssItem.class).equalTo("title", "Market day").findFirst().setFavorite(true));
        news.onBackPressed();

        // Once the server can no longer serve the feed, opening it again must show the error and
        // keep the cached rows.
        server().removeFeed("news1");
        openFeed(news, "News feed 1", "Harbour opens", "Market day");
        idleUntil(() -> visibleTexts(news).contains("Could not read the feed"));
        assertTrue(visibleTexts(news).containsAll(Arrays.asList("Harbour opens", "Market day")));
        assertTrue(realm.where(RssItem.class).equalTo("title", "Market day").findFirst().isFavorite());
        realm.close();
    }
}
