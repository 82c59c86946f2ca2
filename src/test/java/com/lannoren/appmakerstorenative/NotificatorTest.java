/*
 * Robolectric tests that drive the Notificator gadget's screens against a StubServer and check
 * both what is shown and the HTTP requests the server recorded. Each test first calls
 * openNotificator, which signs the seed user in with a token the server issues, opens the gadget
 * from the home list and waits for its seeded entries. The tests then work the gadget through its
 * dialogs and list rows. The server field is set only by openNotificator, so requests() works only
 * after that call.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.view.SwipeRevealLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificatorTest {

    /**
     * Null until openNotificator runs; requests() reads its recorded requests, so calling it
     * earlier throws a NullPointerException.
     */
    private StubServer server;

    /** Signs the seed user in and opens the gadget from the home list. */
    private GadgetActivity openNotificator() {
        server = AppTestSupport.server();
        // The static token is set before getLoginUserItem is called, so that lookup is made for
        // the seed user; its result goes to RealmUser.updateUser before the home screen starts.
        UserToken.setStaticToken(server.issueToken("user@lannoren.example"));
        RealmUser.updateUser(AMSApplication.app.getApiComponent().getApi().getLoginUserItem());
        MainActivity home = AppTestSupport.startHome();
        RecyclerView gadgets = home.findViewById(R.id.rvGadgets);
        while (AppTestSupport.findText(gadgets, "Notificator") == null) gadgets.scrollBy(0, 300);
        tap(home, "Notificator");
        GadgetActivity notificator = launchStarted(home);
        // Waiting for all three seeded entries means later steps act on a loaded list.
        idleUntil(() -> visibleTexts(notificator).containsAll(asList("Greetings", "My friends", "Invite a friend")));
        return notificator;
    }

    /**
     * Right after a click no dialog may exist yet, which would make this throw; callers therefore
     * first wait until getLatestDialog() is non-null.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps a button (edit, remove, send) of the list row showing this text. */
    private static void tapInRow(Activity activity, String text, int buttonId) {
        // Finds the text anywhere in the window, then climbs its parents to the enclosing
        // SwipeRevealLayout. The button id is then looked up within that row alone, not taken as
        // the first match in the window. If the text is not inside such a row, getParent
        // eventually gives null and the loop throws.
        View view = AppTestSupport.findText(activity.getWindow().getDecorView(), text);
        while (!(view instanceof SwipeRevealLayout)) view = (View) view.getParent();
        view.findViewById(buttonId).performClick();
    }

    private List<Map<String, Object>> requests(String method, String pathEnd) {
        // Keeps requests whose method matches and whose path ends with pathEnd; an empty pathEnd
        // matches every path of that method.
        return server.requests().stream().filter(r -> method.equals(r.get("method")) && ((String) r.get("path")).endsWith(pathEnd))
                .collect(Collectors.toList());
    }

    @Test
    public void userCreatesEditsAndRemovesOwnCategoriesAndTemplates() {
        GadgetActivity notificator = openNotificator();

        notificator.findViewById(R.id.fabCreateCategory).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.etTitleText) != null);
        type(dialog(), R.id.etTitleText, "Work");
        type(dialog(), R.id.etDescriptionText, "Colleagues");
        dialog().findViewById(R.id.btnSave).performClick();
        idleUntil(() -> visibleTexts(notificator).contains("Work"));
        // Exactly one category POST must come from a single Save.
        assertEquals(1, requests("POST", "/notificator/message_categories").size());

        tapInRow(notificator, "Work", R.id.btnEdit);
        // The edit dialog starts with the current title; waiting for "Work" keeps the new text
        // from being overwritten by that prefill.
        idleUntil(() -> "Work".equals(((EditText) dialog().findViewById(R.id.etTitleText)).getText().toString()));
        type(dialog(), R.id.etTitleText, "Office");
        dialog().findViewById(R.id.btnSave).performClick();
        idleUntil(() -> visibleTexts(notificator).contains("Office") && !visibleTexts(notificator).contains("Work"));

        // the owner's categories can't be edited or removed; the user's own can
        tapInRow(notificator, "Office", R.id.btnRemove);
        idleUntil(() -> !visibleTexts(notificator).contains("Office"));
        // The empty suffix counts every DELETE in the test so far, so this also proves nothing
        // else was deleted.
        assertEquals(1, requests("DELETE", "").size());

        notificator.findViewById(R.id.fabCreateTemplate).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.etTitle) != null);
        dialog().findViewById(R.id.btnSave).performClick();
        // an empty title is refused before anything is sent
        assertEquals("This field is required", String.valueOf(((EditText) dialog().findViewById(R.id.etTitle)).getError()));
        assertTrue(requests("POST", "/notificator/message_templates").isEmpty());

        type(dialog(), R.id.etTitle, "Meeting");
        type(dialog(), R.id.etMessage, "See you at nine");
        dialog().findViewById(R.id.btnSave).performClick();
        idleUntil(() -> visibleTexts(notificator).contains("Meeting"));

        tapInRow(notificator, "Meeting", R.id.btnEdit);
        idleUntil(() -> "Meeting".equals(((EditText) dialog().findViewById(R.id.etTitle)).getText().toString()));
        type(dialog(), R.id.etTitle, "Briefing");
        dialog().findViewById(R.id.btnSave).performClick();
        idleUntil(() -> visibleTexts(notificator).contains("Briefing"));
        // Index 1 is the second PUT recorded in the whole test, not the second of this template
        // edit, so it depends on how many PUTs the earlier steps send. The check proves that the
        // unchanged message text is sent along with the new title.
        Map<?, ?> sent = (Map<?, ?>) ((Map<?, ?>) requests("PUT", "").get(1).get("body")).get("message_template");
        assertEquals("See you at nine", sent.get("text"));

        tapInRow(notificator, "Briefing", R.id.btnRemove);
        // List equality checks exact content and order, so the created category and template must
        // both be gone, leaving only the seeded rows.
        idleUntil(() -> asList("Greetings", "My friends", "Invite a friend").equals(visibleTexts(notificator.findViewById(R.id.recyclerView))));
    }

    @Test
    public void categoryOpensItsTemplatesAndSubcategories() {
        GadgetActivity notificator = openNotificator();
        // The row's ivSend button on a category opens that category on its own screen.
        tapInRow(notificator, "Greetings", R.id.ivSend);
        ThemedActivity greetings = launchStarted(notificator);
        idleUntil(() -> visibleTexts(greetings).containsAll(asList("Greetings", "Holidays", "Welcome")));
        // an owner's category takes no sub-categories of the user
        assertEquals(View.GONE, greetings.findViewById(R.id.fabCreateCategory).getVisibility());
    }

    @Test
    public void templateIsSentWithTheReferralLinkThroughTheShareChooser() {
        GadgetActivity notificator = openNotificator();
        tapInRow(notificator, "Invite a friend", R.id.ivSend);
        ThemedActivity send = launchStarted(notificator);
        // The preview shows title, a blank line and the message; the trailing blank line with
        // nothing after it means no referral link is added yet.
        idleUntil(() -> visibleTexts(send).contains("Invite a friend\n\nJoin me in this app\n\n"));

        send.findViewById(R.id.btnEdit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.checkBoxReferral) != null);
        dialog().findViewById(R.id.checkBoxReferral).performClick();
        dialog().findViewById(R.id.btnSend).performClick();
        // Ticking the referral box before Send in the dialog must append a blank line, "My
        // referral link:" and the link after the message text.
        String text = "Join me in this app\n\nMy referral link:\nhttps://invite.example/app";
        idleUntil(() -> visibleTexts(send).contains("Invite a friend\n\n" + text));

        send.findViewById(R.id.btnSend).performClick();
        // The send button starts a chooser; its EXTRA_INTENT holds the share intent, whose
        // EXTRA_TEXT is the message without the title.
        Intent chooser = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void attachedFileIsSharedThroughTheAppsFileProvider() throws IOException {
        // Granting read permission before anything opens means the upload path runs without a
        // runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GadgetActivity notificator = openNotificator();
        tapInRow(notificator, "Invite a friend", R.id.ivSend);
        ThemedActivity send = launchStarted(notificator);
        send.findViewById(R.id.btnEdit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.btnUpload) != null);

        // the picker hands back a document, as Android's file picker does
        dialog().findViewById(R.id.btnUpload).performClick();
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/notes.txt");
        // Registering a stream for the picked URI lets the activity's content resolver read those
        // bytes under Robolectric.
        shadowOf(send.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("See you at nine".getBytes()));
        // Answers the activity that btnUpload started for a result with RESULT_OK and the picked
        // URI, as a file picker would.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        dialog().findViewById(R.id.btnSend).performClick();
        idleUntil(() -> visibleTexts(send).contains("Added file:\nnotes.txt\n"));

        send.findViewById(R.id.btnSend).performClick();
        Intent share = shadowOf(send).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // the receiving app gets a content URI of the app's provider, which it can read
        assertEquals("content://com.lanunggastudio.appPERHATIKL.fileprovider", stream.getScheme() + "://" + stream.getAuthority());
        // Reading the shared URI back through the resolver and getting the same text shows that
        // the provider's URI serves the picked file's contents.
        try (InputStream in = send.getContentResolver().openInputStream(stream)) {
            assertEquals("See you at nine", new String(in.readAllBytes()));
        }
    }

    @Test
    public void logsListWhatTheUserSentPageByPage() {
        GadgetActivity notificator = openNotificator();
        // Simulates choosing the logs item from the gadget's options menu, which must start the
        // logs screen.
        shadowOf(notificator).clickMenuItem(R.id.menu_item_logs);
        ThemedActivity logs = launchStarted(notificator);
        RecyclerView list = logs.findViewById(R.id.recyclerView);
        // Waits for 11 adapter items, which is more than one page here, given the page numbers
        // checked below.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertTrue(visibleTexts(list).containsAll(asList("Kari", "sms", "Jon", "email")));
        assertFalse(visibleTexts(list).contains("Lars"));
        // The page query values, in request order, must be exactly "1" then "2": one follow-up
        // page is loaded and no third.
        assertEquals(asList("1", "2"), requests("GET", "/notificator/message_logs").stream()
                .map(r -> ((Map<?, ?>) r.get("query")).get("page")).collect(Collectors.toList()));
    }
}
