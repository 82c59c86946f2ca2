/*
 * Tests for the events gadget, whose requests go under /gadgets/113/. They cover list order and
 * search, attending and refusing from the detail page, and creating and editing an event as a
 * signed-in team member. openEvents sets a fixed ANDROID_ID before the gadget opens, so the uuid
 * sent with an attendance is known. The helpers run toolbar menu items, fill EditTexts, and filter
 * the server's recorded requests by path suffix. Those requests are maps with keys such as path,
 * body, status and method.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** A tall screen: the home list shows every gadget without scrolling. */
@Config(qualifiers = "h2400dp")
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private static GadgetActivity openEvents() {
        MainActivity home = AppTestSupport.startHome();
        // Set before the tap, so the id is in place before the gadget opens; the attend test
        // checks that it arrives as the event uuid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        tap(home, "Events");
        GadgetActivity events = launchStarted(home);
        idleUntil(() -> visibleTexts(events).contains("Event 1"));
        return events;
    }

    private static void menu(GadgetActivity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        AppTestSupport.idleFor(50);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static List<Map<String, Object>> received(String pathEnd) {
        // Matches on the end of the path only; the results keep the order of server().requests(),
        // so get(0) in the tests is the first matching request.
        return server().requests().stream().filter(r -> ((String) r.get("path")).endsWith(pathEnd)).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void eventsAreListedLatestFirstWithNewBadgeAndSearch() {
        GadgetActivity events = openEvents();
        List<String> texts = visibleTexts(events);
        // Latest first means Event 2 comes before Event 1 in the on-screen order that visibleTexts
        // returns.
        assertTrue(texts.indexOf("Event 2") < texts.indexOf("Event 1"));
        // Exactly two "new" labels are shown, one for each event not yet opened.
        assertEquals(2, texts.stream().filter("new"::equals).count());

        // The search view is the action view of the first menu item; it is expanded before the
        // query is set, as a user's tap would expand it.
        SearchView search = (SearchView) ((Toolbar) events.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView();
        search.setIconified(false);
        // The lowercase query still keeps "Event 2", so matching ignores case.
        search.setQuery("event 2", false);
        idleUntil(() -> !visibleTexts(events).contains("Event 1"));
        assertTrue(visibleTexts(events).contains("Event 2"));
    }

    @Test
    public void attendRecordsTheAttendeeOnTheServerAndRefuseRemovesIt() {
        GadgetActivity events = openEvents();
        tap(events, "Event 1");
        idleUntil(() -> visibleTexts(events).contains("Hall 1"));
        assertFalse(visibleTexts(events).contains("new"));

        menu(events, R.id.events_attend);
        // The attend form is an AlertDialog, so its fields are looked up in the dialog window's
        // decor view, not in the activity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        type(form, R.id.events_name, "Ann Guest");
        type(form, R.id.events_email, "ann@guest.example");
        type(form, R.id.events_message, "See you there");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> visibleTexts(events).contains("ann@guest.example"));
        assertTrue(visibleTexts(events).containsAll(List.of("Attending", "See you there")));
        Map<String, Object> sent = received("/gadgets/113/events/create").get(0);
        // The body is URL-encoded form data, so the bracketed key event[attendee][fullname] and
        // the space in the name appear in encoded form.
        assertTrue(((String) sent.get("body")).contains("event%5Battendee%5D%5Bfullname%5D=Ann+Guest"));
        // The uuid is the ANDROID_ID set in openEvents.
        assertTrue(((String) sent.get("body")).contains("event%5Buuid%5D=device-1"));

        tap(events, "Refuse");
        idleUntil(() -> !visibleTexts(events).contains("ann@guest.example"));
        // The refusal is confirmed by the status the server recorded for it, 200.
        assertEquals(200, received("/gadgets/113/events/refuse.json").get(0).get("status"));
    }

    @Test
    public void teamMemberCreatesAndEditsAnEvent() {
        MainActivity home = AppTestSupport.startHome();
        // Token and user are stored before Events is tapped, so the gadget opens signed in as the
        // team member whose menu offers add and edit.
        UserToken.setStaticToken(server().issueToken("team@lannoren.example"));
        RealmUser.updateUser(new Gson().fromJson(server().user("team@lannoren.example"), RealmUser.class));
        tap(home, "Events");
        GadgetActivity events = launchStarted(home);
        idleUntil(() -> visibleTexts(events).contains("Event 1"));

        menu(events, R.id.menu_item_add_event);
        idleUntil(() -> events.findViewById(R.id.etEventName) != null);
        View form = events.getWindow().getDecorView();
        type(form, R.id.etEventName, "Summer party");
        type(form, R.id.etEventStartAt, "01.07.2030 18:00");
        type(form, R.id.etEventAddress, "Beach");
        events.findViewById(R.id.btnSaveEvent).performClick();
        // Both conditions must hold together: the form has closed and the list shows the new
        // event.
        idleUntil(() -> events.findViewById(R.id.etEventName) == null && visibleTexts(events).contains("Summer party"));
        // The new event sorts above Event 2, which the first test showed is listed before Event 1.
        assertTrue(visibleTexts(events).indexOf("Summer party") < visibleTexts(events).indexOf("Event 2"));
        // the start is typed, sent and shown in the app's time zone (Europe/Oslo: 18:00 is 16:00 UTC)
        Map<?, ?> sent = (Map<?, ?>) ((Map<?, ?>) received("/gadgets/113/guestlist.json").get(0).get("body")).get("event");
        // start_at is in epoch seconds; unlike the attend request's string body, this body is
        // recorded as a nested map with the fields under "event".
        assertEquals(1909152000L, ((Number) sent.get("start_at")).longValue());
        assertTrue(visibleTexts(events).contains("01.07.2030 18:00"));

        tap(events, "Summer party");
        idleUntil(() -> visibleTexts(events).contains("Beach"));
        // The detail screen puts the time on its own line after the date, so one text ends with a
        // newline followed by 18:00.
        assertTrue(visibleTexts(events).stream().anyMatch(t -> t.endsWith("\n18:00")));
        menu(events, R.id.menu_item_edit_event);
        idleUntil(() -> events.findViewById(R.id.etEventName) != null);
        // The edit form shows the stored start in the same zone it was typed in, so the round trip
        // does not shift it.
        assertEquals("01.07.2030 18:00", ((EditText) events.findViewById(R.id.etEventStartAt)).getText().toString());
        type(events.getWindow().getDecorView(), R.id.etEventAddress, "Big beach");
        events.findViewById(R.id.btnSaveEvent).performClick();
        idleUntil(() -> events.findViewById(R.id.etEventName) == null && visibleTexts(events).contains("Big beach"));
        // An edit goes to the event's own path with PUT, not to the create path.
        assertEquals("PUT", received("/gadgets/113/guestlist/11303.json").get(0).get("method"));
    }
}
