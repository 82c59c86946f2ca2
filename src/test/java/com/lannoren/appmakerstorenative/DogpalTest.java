/*
 * Robolectric tests of the Newsfeed gadget. They cover the paged feed and likes, the sign-in
 * redirect, comments, member search and following, and creating, editing and removing posts with
 * picture or video uploads. openNewsfeed resets the static view model factory, optionally signs in
 * through the test server, scrolls the home list to the gadget and launches it, and the server
 * field it sets is what the request helpers read. Screens opened for a result are launched by
 * hand, and their results are fed back to the feed with receiveResult; openPost helps with this by
 * keeping the request intent in postRequest. Assertions read row views found by their text inside
 * the RecyclerViews, plus the method, path, query, body and headers of the recorded requests.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DogpalTest {

    /**
     * Set by openNewsfeed and read by requests(), so each test must open the feed first.
     */
    private StubServer server;

    private GadgetActivity openNewsfeed(boolean signedIn) {
        server = AppTestSupport.server();
        // the view models' default factory is kept statically for the first app of the JVM: this test's app is a new one
        try {
            // Clearing the private static field by reflection makes the next lookup build a new
            // factory, and any reflection failure is rethrown unchecked so the test stops.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (signedIn) {
            // The token is issued first, and the user is then fetched from the API with it and
            // stored, so the gadget finds a signed-in user when it starts.
            UserToken.setStaticToken(server.issueToken("user@lannoren.example"));
            RealmUser.updateUser(AMSApplication.app.getApiComponent().getApi().getLoginUserItem());
        }
        MainActivity home = AppTestSupport.startHome();
        // The home list is scrolled in 300-pixel steps until a Newsfeed row is laid out, because
        // rows off screen have no view to tap.
        RecyclerView gadgets = home.findViewById(R.id.rvGadgets);
        while (AppTestSupport.findText(gadgets, "Newsfeed") == null) gadgets.scrollBy(0, 300);
        tap(home, "Newsfeed");
        return launchStarted(home);
    }

    private List<Map<String, Object>> requests(String method, String pathEnd) {
        // Matches the exact method and the path suffix, and keeps the order in which the server
        // recorded the requests.
        return server.requests().stream().filter(r -> method.equals(r.get("method")) && ((String) r.get("path")).endsWith(pathEnd))
                .collect(Collectors.toList());
    }

    private static Object query(Map<String, Object> request, String key) {
        // Query values come back as strings, so page numbers are compared as "1", "2" and so on.
        return ((Map<?, ?>) request.get("query")).get(key);
    }

    private static Map<?, ?> body(Map<String, Object> request) {
        // Numbers in JSON bodies parse as doubles, which is why ids are compared as 12.0 and
        // similar.
        return (Map<?, ?>) request.get("body");
    }

    /** The list row (a direct child of the list) that shows this text. */
    private static View row(Activity activity, int listId, String text) {
        // Waits for the text to appear in the list, then climbs parents until it reaches the view
        // whose parent's class is exactly RecyclerView, which is the row item.
        idleUntil(() -> AppTestSupport.findText(activity.findViewById(listId), text) != null);
        View view = AppTestSupport.findText(activity.findViewById(listId), text);
        while (view.getParent().getClass() != RecyclerView.class) view = (View) view.getParent();
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsPostsPageByPageWithLikesAndLastCommentsAndLikeTogglesOnTheServer() {
        GadgetActivity feed = openNewsfeed(true);
        View post12 = row(feed, R.id.rvFeed, "Post 12");
        RecyclerView list = feed.findViewById(R.id.rvFeed);
        // The feed holds 12 posts once both pages are in, and page requests 1 and 2 are expected
        // in that order.
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(asList("1", "2"), requests("GET", "/dog_pal/all_posts").stream().map(r -> query(r, "page")).collect(Collectors.toList()));
        assertEquals("Anna Berg", text(post12, R.id.tvTitle));
        // The like count is the text of the like checkbox.
        assertEquals("2 likes", text(post12, R.id.chbLike));
        // the last two comments, each with its own date
        SimpleDateFormat format = new SimpleDateFormat("HH:mm dd/MM/yy", Locale.getDefault());
        // Each expected date is formatted here with the same pattern and default locale, so the
        // string matches regardless of time zone.
        assertEquals("Bjorn Dahl (" + format.format(new Date(1700060000000L)) + "): So cute\nAnna Berg ("
                + format.format(new Date(1700070000000L)) + "): Thanks!", text(post12, R.id.tvComments));

        // The count changes at once on click, before the toggle request is seen, and a second
        // click sends another toggle and restores the count.
        post12.findViewById(R.id.chbLike).performClick();
        assertEquals("3 likes", text(post12, R.id.chbLike));
        idleUntil(() -> requests("POST", "/dog_pal/toggle_like").size() == 1);
        assertEquals(12.0, body(requests("POST", "/dog_pal/toggle_like").get(0)).get("post_id"));
        post12.findViewById(R.id.chbLike).performClick();
        assertEquals("2 likes", text(post12, R.id.chbLike));
        idleUntil(() -> requests("POST", "/dog_pal/toggle_like").size() == 2);
    }

    @Test
    public void userWhoIsNotSignedInIsSentToSignIn() {
        GadgetActivity feed = openNewsfeed(false);
        // The redirect starts the sign-in screen for a result, so the test waits on the for-result
        // queue and then checks its target and mode.
        idleUntil(() -> shadowOf(feed).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(feed).getNextStartedActivityForResult().intent;
        assertEquals(ShowUserActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1 /* MODE_LOGIN */, login.getIntExtra(ShowUserActivity.ARG_MODE, -1));
    }

    @Test
    public void commentIsAddedOnTheServerAndShowsUnderThePost() {
        GadgetActivity feed = openNewsfeed(true);
        row(feed, R.id.rvFeed, "Post 12").findViewById(R.id.btnComment).performClick();
        // The intent is only peeked, so it stays queued for launchStarted, and it is kept for
        // returning the comment screen's result later.
        Intent request = shadowOf(feed).peekNextStartedActivityForResult().intent;
        ThemedActivity comments = launchStarted(feed);
        idleUntil(() -> comments.findViewById(R.id.etComment) != null);
        ((EditText) comments.findViewById(R.id.etComment)).setText("Good boy");
        comments.findViewById(R.id.btnSendComment).performClick();
        // the list scrolls to the new comment after a moment
        idleUntil(() -> {
            // Each check idles the main looper a further 250 ms, so delayed scrolling runs before
            // the text is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return visibleTexts(comments).contains("Good boy");
        });
        assertEquals(asList(12.0, "Good boy"), asList(body(requests("POST", "/dog_pal/create_comment").get(0)).get("post_id"),
                body(requests("POST", "/dog_pal/create_comment").get(0)).get("description")));

        // Hands the comment screen's result intent back to the feed, after which the post row's
        // comments are expected to update.
        shadowOf(feed).receiveResult(request, Activity.RESULT_OK, shadowOf(comments).getResultIntent());
        // the last two comments: the new one last
        idleUntil(() -> text(row(feed, R.id.rvFeed, "Post 12"), R.id.tvComments).contains("): Thanks!\nPlain User ("));
        // The new comment comes after what used to be the last comment, so the text must end with
        // it.
        assertTrue(text(row(feed, R.id.rvFeed, "Post 12"), R.id.tvComments).endsWith("): Good boy"));
    }

    /** The phone field of the member details opened from the row, once the profile access is known. */
    private static int phoneVisibilityInDetails(Activity activity, String name) {
        // The tap opens a details dialog. Waiting until its name field shows this member keeps the
        // test from reading an earlier dialog still held by ShadowDialog.
        row(activity, R.id.rvFollowing, name).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvName) != null
                && name.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvName)));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The extra 300 ms idle lets the phone field's visibility settle before it is read.
        AppTestSupport.idleFor(300);
        int visibility = dialog.findViewById(R.id.tvPhone).getVisibility();
        // The dialog is closed before returning, so the next call waits for a fresh one.
        dialog.findViewById(R.id.btnClose).performClick();
        return visibility;
    }

    @Test
    public void membersAndFollowingsPageBySearchWithDebounceFollowAndContactsAsProfileAccessAllows() {
        GadgetActivity feed = openNewsfeed(true);
        BottomNavigationView bar = feed.findViewById(R.id.bottomBar);
        bar.setSelectedItemId(R.id.menu_item_search);
        // row() waits until a member shows, and the list view is then taken from the activity.
        RecyclerView members = row(feed, R.id.rvFollowing, "Tea Member").getParent() instanceof RecyclerView
                ? feed.findViewById(R.id.rvFollowing) : null;
        idleUntil(() -> members.getAdapter().getItemCount() == 12);
        // the members list asks for pages until one comes back empty
        assertEquals(asList("1", "2", "3"), requests("GET", "/dog_pal/all_members").stream().map(r -> query(r, "page")).collect(Collectors.toList()));

        // The button label flips at once, and the toggle request follows asynchronously.
        row(feed, R.id.rvFollowing, "Anna Berg").findViewById(R.id.btnFollow).performClick();
        assertEquals("Unfollow", text(row(feed, R.id.rvFollowing, "Anna Berg"), R.id.btnFollow));
        idleUntil(() -> requests("POST", "/dog_pal/toggle_follow").size() == 1);
        assertEquals(asList(601.0, 502.0), asList(body(requests("POST", "/dog_pal/toggle_follow").get(0)).get("dog_pal_followed_by_id"),
                body(requests("POST", "/dog_pal/toggle_follow").get(0)).get("dog_pal_follower_id")));

        // public, followers only (not followed), private
        assertEquals(View.VISIBLE, phoneVisibilityInDetails(feed, "Anna Berg"));
        // Each call opens and closes its own dialog, so the three access cases are checked one
        // after another on the same list.
        assertEquals(View.GONE, phoneVisibilityInDetails(feed, "Cecilie Lie"));
        assertEquals(View.GONE, phoneVisibilityInDetails(feed, "Dag Moe"));

        SearchView search = feed.findViewById(R.id.searchView);
        // The two queries are set back to back, so only the second reaches the server, as the
        // distinct name values show.
        search.setQuery("a", false);
        search.setQuery("an", false);
        idleUntil(() -> members.getAdapter().getItemCount() == 2);
        assertEquals(asList("an"), requests("GET", "/dog_pal/search_users").stream().map(r -> query(r, "name")).distinct().collect(Collectors.toList()));
        assertTrue(visibleTexts(members).containsAll(asList("Anna Berg", "Hakon Strand")));

        // The followers tab uses the same rvFollowing id, so the list is looked up again once one
        // of its rows has appeared.
        bar.setSelectedItemId(R.id.menu_item_followers);
        row(feed, R.id.rvFollowing, "Bjorn Dahl");
        RecyclerView followings = feed.findViewById(R.id.rvFollowing);
        idleUntil(() -> followings.getAdapter().getItemCount() == 3);
        assertTrue(visibleTexts(followings).containsAll(asList("Tea Member", "Bjorn Dahl", "Anna Berg")));
        // followers only, followed
        assertEquals(View.VISIBLE, phoneVisibilityInDetails(feed, "Bjorn Dahl"));
        // Tapping the button again sends a second toggle for this member and flips its label back.
        row(feed, R.id.rvFollowing, "Bjorn Dahl").findViewById(R.id.btnFollow).performClick();
        idleUntil(() -> requests("POST", "/dog_pal/toggle_follow").size() == 2);
        assertEquals(602.0, body(requests("POST", "/dog_pal/toggle_follow").get(1)).get("dog_pal_followed_by_id"));
        assertEquals("Follow", text(row(feed, R.id.rvFollowing, "Bjorn Dahl"), R.id.btnFollow));
    }

    /**
     * Request intent of the post screen last opened by openPost, kept so the test can return that
     * screen's result to the feed.
     */
    private Intent postRequest;

    /** Opens the post screen from my posts: a new post from the menu, or one of mine by tapping its row. */
    private ThemedActivity openPost(GadgetActivity feed, String myPost) {
        // A new post is started from the options menu, and an existing post from tapping its row
        // in my posts.
        if (myPost == null) shadowOf(feed).clickMenuItem(R.id.menu_item_add_post);
        else row(feed, R.id.rvFeed, myPost).performClick();
        postRequest = shadowOf(feed).getNextStartedActivityForResult().intent;
        ThemedActivity post = launchStarted(feed);
        // The screen is ready once its save button exists.
        idleUntil(() -> post.findViewById(R.id.btnSave) != null);
        return post;
    }

    /** Picks a file for the post: the media dialog's choice, then the file the picker hands back. */
    private static void pick(ThemedActivity post, String choice, File file) {
        post.findViewById(R.id.btnAddMedia).performClick();
        // The media kind is chosen through FormEditorTest's dialog helper, and the picker is then
        // answered with the file's URI as its result data.
        FormEditorTest.choose(choice);
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File file(Activity activity, String name, byte[] content) throws IOException {
        // The file is written to the activity's cache directory, so the app can read it through a
        // file URI.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void postWithPictureIsUploadedToS3CreatedOnTheServerAndShownInMyPosts() throws IOException {
        GadgetActivity feed = openNewsfeed(true);
        ((BottomNavigationView) feed.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.menu_item_my_posts);
        row(feed, R.id.rvFeed, "Post 5 of mine");
        ThemedActivity post = openPost(feed, null);
        ((EditText) post.findViewById(R.id.etDescription)).setText("Walk in the park");
        // The bytes are only checked for coming back unchanged from the uploaded URL.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4};
        pick(post, "Picture", file(post, "park.jpg", picture));
        post.findViewById(R.id.btnSave).performClick();
        idleUntil(post::isFinishing);

        Map<?, ?> sent = body(requests("POST", "/dog_pal/create_post").get(0));
        assertEquals("Walk in the park", sent.get("description"));
        String url = (String) sent.get("image");
        // The image URL must lie under the server's upload path and keep the file name, and its
        // contents are then fetched and compared byte for byte.
        assertTrue(url, url.startsWith(server.url() + "/ams-uploads/") && url.endsWith("park.jpg"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
        // Returning OK to the feed is expected to reload my posts, where the new post shows with
        // its picture.
        shadowOf(feed).receiveResult(postRequest, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, row(feed, R.id.rvFeed, "Walk in the park").findViewById(R.id.ivPicture).getVisibility());
    }

    @Test
    public void editedPostChangesOnTheServerAndRemovedPostLeavesMyPosts() {
        GadgetActivity feed = openNewsfeed(true);
        ((BottomNavigationView) feed.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.menu_item_my_posts);
        ThemedActivity post = openPost(feed, "Post 5 of mine");
        EditText description = post.findViewById(R.id.etDescription);
        // The description is pre-filled from the tapped post.
        assertEquals("Post 5 of mine", description.getText().toString());
        description.setText("Post 5, a long walk");
        post.findViewById(R.id.btnSave).performClick();
        idleUntil(post::isFinishing);
        Map<String, Object> update = requests("PUT", "/dog_pal/update_post").get(0);
        // In the update body post_id is a JSON number, while the removal below sends it as the
        // query string "5".
        assertEquals(asList(5.0, "Post 5, a long walk"), asList(body(update).get("post_id"), body(update).get("description")));
        shadowOf(feed).receiveResult(postRequest, Activity.RESULT_OK, null);

        ThemedActivity edited = openPost(feed, "Post 5, a long walk");
        edited.findViewById(R.id.btnRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal goes through a confirm dialog whose positive button must be pressed before the
        // screen finishes.
        idleUntil(edited::isFinishing);
        assertEquals("5", query(requests("DELETE", "/dog_pal/remove_post").get(0), "post_id"));
        shadowOf(feed).receiveResult(postRequest, Activity.RESULT_OK, null);
        // Three my-posts requests are expected: one when the tab opened and one after each of the
        // two results returned, and the removed post must be gone from the list.
        idleUntil(() -> requests("GET", "/dog_pal/current_user_posts").size() == 3
                && AppTestSupport.findText(feed.findViewById(R.id.rvFeed), "Post 5, a long walk") == null);
    }

    @Test
    public void videoUploadedToYoutubeIsPostedWithItsId() throws IOException {
        GadgetActivity feed = openNewsfeed(true);
        ThemedActivity post = openPost(feed, null);
        pick(post, "Video to YouTube", file(post, "walk.mp4", "a short walk".getBytes()));
        TextView link = post.findViewById(R.id.tvYoutubeLink);
        // The link is filled in only once the upload has finished, so waiting for it covers the
        // whole upload.
        idleUntil(() -> link.getText().length() > 0);
        // the upload session was opened (signed; the stand-in refuses unsigned ones) and the bytes sent to it
        assertEquals(1, requests("POST", "/upload/youtube/v3/videos").size());
        Map<String, Object> upload = requests("PUT", "/upload/youtube/v3/videos").get(0);
        // A single PUT carries all 12 bytes of the file, so its Content-range spans bytes 0 to 11
        // of 12.
        assertEquals(asList("bytes 0-11/12"), ((Map<?, ?>) upload.get("headers")).get("Content-range"));
        // The shown link ends with the upload_id query value of that PUT.
        assertEquals("https://youtu.be/" + query(upload, "upload_id"), link.getText().toString());

        post.findViewById(R.id.btnSave).performClick();
        idleUntil(post::isFinishing);
        // The post body carries the whole link text as youtube_video_id.
        assertEquals(link.getText().toString(), body(requests("POST", "/dog_pal/create_post").get(0)).get("youtube_video_id"));
    }
}
