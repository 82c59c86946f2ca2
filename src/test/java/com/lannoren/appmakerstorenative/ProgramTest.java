/*
 * Walks the Program gadget: the list of programs, the steps of one program with the done marker, a
 * step's saved form answers, and sending results by email from the share mode. The user is signed
 * in through the StubServer before the gadget opens, and results are checked against the stub's
 * recorded send_form requests. clickRow taps list rows through ListView.performItemClick.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** A tall screen: the home list shows every gadget without scrolling. */
@Config(qualifiers = "h2400dp")
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {

    @Test
    public void participationStepsAreListedAStepShowsItsFormAndResultsAreSentByEmail() {
        MainActivity home = AppTestSupport.startHome();
        // The stub issues a token for the seed account; the home screen is already up, but the
        // gadget is opened only after sign-in.
        UserToken.setStaticToken(server().issueToken("user@lannoren.example"));
        // The stub's user JSON is parsed with Gson into a RealmUser and stored.
        RealmUser.updateUser(new Gson().fromJson(server().user("user@lannoren.example"), RealmUser.class));
        tap(home, "Program");
        GadgetActivity program = launchStarted(home);
        idleUntil(() -> visibleTexts(program).containsAll(List.of("Fitness program", "Reading program")));

        clickRow(program.findViewById(R.id.lvPrograms), "Fitness program");
        idleUntil(() -> visibleTexts(program).containsAll(List.of("Week 1", "done", "Week 2")));
        // Exactly one step carries the done marker.
        assertEquals(1, visibleTexts(program).stream().filter("done"::equals).count());

        clickRow(program.findViewById(R.id.lvSteps), "Week 1");
        idleUntil(() -> visibleTexts(program).containsAll(List.of("Walk every day", "How did it go?", "Fine, 3 km", "Mood")));
        // The spinner is preselected from the answer saved for this step.
        assertEquals("Tired", ((Spinner) program.findViewById(R.id.spinner)).getSelectedItem().toString());

        // Back returns from the step form to the steps list.
        program.onBackPressed();
        idleUntil(() -> visibleTexts(program).contains("Week 2"));
        ((Toolbar) program.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        ListView steps = program.findViewById(R.id.lvSteps);
        // The share menu item shows a checkbox on each step row; waits until the first is visible.
        idleUntil(() -> steps.getChildAt(0).findViewById(R.id.chbStep).isShown());
        ((CheckBox) steps.getChildAt(0).findViewById(R.id.chbStep)).setChecked(true);
        ((CheckBox) program.findViewById(R.id.chbSendResults)).setChecked(true);
        ((EditText) program.findViewById(R.id.etSendEmail)).setText("coach@lannoren.example");
        program.findViewById(R.id.btnSendOnEmail).performClick();

        // Two requests are expected, one per kind of send.
        idleUntil(() -> sent().size() == 2);
        List<Map<String, Object>> sent = sent();
        // Both go to the send endpoint of the same step and got status 200.
        assertTrue(sent.stream().allMatch(r -> ((String) r.get("path")).endsWith("/steps/1360101/send_form.json") && r.get("status").equals(200)));
        // One body carries the email address typed in.
        assertTrue(sent.stream().anyMatch(r -> "coach@lannoren.example".equals(((Map<?, ?>) r.get("body")).get("email"))));
        // The other has an empty body.
        assertTrue(sent.stream().anyMatch(r -> ((Map<?, ?>) r.get("body")).isEmpty()));
    }

    /** Taps the row of the list that shows the text (a list row is tapped through its list). */
    private static void clickRow(ListView list, String text) {
        // Only laid-out children are checked; a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                // The adapter position is the first visible position plus the child index.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                // Gives the click's follow-up work time to run.
                AppTestSupport.idleFor(50);
                return;
            }
        }
        // No laid-out row showed the text.
        throw new AssertionError("no row " + text);
    }

    private static List<Map<String, Object>> sent() {
        // Any method counts, and each send_form path is included.
        return server().requests().stream().filter(r -> ((String) r.get("path")).endsWith("/send_form.json")).collect(Collectors.toList());
    }
}
