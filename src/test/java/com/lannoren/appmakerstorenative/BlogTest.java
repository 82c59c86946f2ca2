/*
 * Robolectric tests of the blog gadget. Each test opens the gadget from the home screen and taps
 * posts by their text. It then checks what the post screen loaded into its web view, along with
 * the action bar title and the fragment back stack. The post page is read from the web view
 * shadow's last loadDataWithBaseURL call, so its HTML and base URL can be asserted without
 * rendering. One test also filters the list through the toolbar's search view. The other opens a
 * nested blog whose only post is shown straight away.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Arrays;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.lannoren.appmakerstorenative.gadgets.blog.BlogContentFragment;
import com.lannoren.appmakerstorenative.view.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BlogTest {

    /**
     * Starts the home activity, taps the gadget row with this title and returns the GadgetActivity
     * that the tap launched. The title must be visible on the home screen for the tap to find it.
     */
    private static GadgetActivity openGadget(String title) {
        MainActivity home = AppTestSupport.startHome();
        tap(home, title);
        return launchStarted(home);
    }

    /** What the post page loaded into its web view, once it is shown. */
    private static ShadowWebView.LoadDataWithBaseURL page(GadgetActivity activity) {
        // The comments web view exists only once a post page is shown, so the lookup waits for it
        // before casting.
        idleUntil(() -> activity.findViewById(R.id.webViewComments) != null);
        WebView webView = ((CustomWebView) activity.findViewById(R.id.webViewComments)).getWebView();
        // Returns only the latest loadDataWithBaseURL the shadow recorded, so if the page loaded
        // more than once, the last load is what gets asserted.
        return shadowOf(webView).getLastLoadDataWithBaseURL();
    }

    @Test
    public void blogListsFiltersAndOpensPostsWithCommentsWhenAllowed() {
        GadgetActivity blog = openGadget("Blog");
        // The list fills asynchronously, so the test waits for both posts before tapping one.
        idleUntil(() -> visibleTexts(blog).containsAll(Arrays.asList("Blog post 1", "Blog post 2")));

        tap(blog, "Blog post 1");
        ShadowWebView.LoadDataWithBaseURL post = page(blog);
        assertEquals("Blog post 1", blog.getSupportActionBar().getTitle());
        assertEquals("https:///blog.example/appm/APP_ID/#blog-10301", post.baseUrl);
        assertTrue(post.data.contains("Text of blog post 1"));
        assertTrue(post.data.contains("/images/blog1.png"));
        // The comments block is present for post 1 but, as checked at the end, absent for post 2,
        // so whether comments show is decided per post.
        assertTrue(post.data.contains("class=\"fb-comments\" data-href=\"https:///blog.example/appm/APP_ID/#blog-10301\""));

        blog.onBackPressed();
        idleUntil(() -> visibleTexts(blog).contains("Blog post 2"));
        // The search view is the action view of the toolbar menu's first item, and it is expanded
        // before the query so that the query filters the list.
        SearchView search = (SearchView) ((Toolbar) blog.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView();
        search.setIconified(false);
        // The query's case differs from the title's, so the filter must match without regard to
        // case.
        search.setQuery("POST 2", false);
        // Filtering may not apply at once, so the test waits for post 1 to drop out instead of
        // checking right away.
        idleUntil(() -> !visibleTexts(blog).contains("Blog post 1"));
        assertTrue(visibleTexts(blog).contains("Blog post 2"));

        tap(blog, "Blog post 2");
        // Waiting for the title first makes sure the second post is shown before page() reads the
        // web view.
        idleUntil(() -> "Blog post 2".equals(blog.getSupportActionBar().getTitle()));
        post = page(blog);
        assertTrue(post.data.contains("Text of blog post 2"));
        assertFalse(post.data.contains("fb-comments"));
    }

    @Test
    public void blogWithOnePostOpensItDirectly() {
        GadgetActivity blog = openGadget("Blog");
        idleUntil(() -> visibleTexts(blog).contains("Team blog"));
        // The tap is limited to the subgadgets view, so it matches the nested blog entry and not
        // some other view with the same text.
        tap(blog.findViewById(R.id.subgadgets), "Team blog");
        GadgetActivity teamBlog = launchStarted(blog);
        // The nested blog runs in its own activity, which the tap started.
        ShadowWebView.LoadDataWithBaseURL post = page(teamBlog);
        assertTrue(post.data.contains("Text of the team news"));
        // the post replaces the list: no list to go back to
        assertEquals("Team news", teamBlog.getSupportActionBar().getTitle());
        // The content fragment sits directly in the container and the back stack is empty, so back
        // leaves the activity instead of returning to a list.
        assertTrue(teamBlog.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BlogContentFragment);
        assertEquals(0, teamBlog.getSupportFragmentManager().getBackStackEntryCount());
    }
}
