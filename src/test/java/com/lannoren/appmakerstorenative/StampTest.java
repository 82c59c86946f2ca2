/*
 * Tests for the stamp card gadget: codes typed into a dialog add stamps until the card is full,
 * then a code clears it, and a countdown blocks the next stamp until the card's interval passes.
 * The main looper's fake clock is advanced to run the countdown. The server's request log confirms
 * how many stamp calls succeeded, and the history screen shows the totals.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A tall screen: the home list shows every gadget without scrolling. */
@Config(qualifiers = "h2400dp")
@RunWith(RobolectricTestRunner.class)
public class StampTest {

    /** Opens the code dialog with the button, sends the code and returns the dialog. */
    private static Dialog sendCode(GadgetActivity stamp, String button, String code) {
        tap(stamp, button);
        // The latest dialog is the one the tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCode)).setText(code);
        // Sending does not close the dialog on its own; callers wait for the outcome.
        dialog.findViewById(R.id.button_send).performClick();
        return dialog;
    }

    @Test
    public void rightCodesAddStampsUntilTheCardIsFullAndClearItWithTheCountdownBetween() {
        MainActivity home = AppTestSupport.startHome();
        // A fixed ANDROID_ID keeps the device identifier sent with stamp requests the same across
        // runs.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        tap(home, "Stamp");
        GadgetActivity stamp = launchStarted(home);
        idleUntil(() -> visibleTexts(stamp).containsAll(java.util.List.of("Stamp card 1", "0/2", "Add stamp")));

        Dialog dialog = sendCode(stamp, "Add stamp", "WRONG");
        // A wrong code keeps the dialog open and shows the error inside it.
        idleUntil(() -> visibleTexts(dialog.getWindow().getDecorView()).contains("Code not correct"));
        ((EditText) dialog.findViewById(R.id.etCode)).setText("stamp1");
        dialog.findViewById(R.id.button_send).performClick();
        // Success both adds the stamp and closes the dialog.
        idleUntil(() -> visibleTexts(stamp).contains("1/2") && !dialog.isShowing());

        // the next stamp waits for the card's interval (one minute)
        View add = stamp.findViewById(R.id.btnStampAdd);
        TextView timer = stamp.findViewById(R.id.tvTimer);
        assertTrue(timer.isShown());
        assertFalse(add.isEnabled());
        String before = timer.getText().toString();
        // idleFor moves the fake clock 3 seconds ahead and runs the tasks that come due, so the
        // countdown text must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(before, timer.getText().toString());
        // 60 more seconds, 63 in all, passes the one-minute interval, so the timer hides and the
        // button comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(timer.isShown());
        assertTrue(add.isEnabled());

        sendCode(stamp, "Add stamp", "STAMP1");
        idleUntil(() -> visibleTexts(stamp).containsAll(java.util.List.of("2/2", "Clear card")));
        sendCode(stamp, "Clear card", "STAMP1");
        idleUntil(() -> visibleTexts(stamp).containsAll(java.util.List.of("0/2", "Add stamp")));
        // Counts only answers with status 200 from the create and clear endpoints: two stamps plus
        // one clear gives 3.
        assertEquals(3, AppTestSupport.server().requests().stream().filter(r -> ((String) r.get("path")).endsWith("/stamp/create.json")
                || ((String) r.get("path")).endsWith("/stamp/clear.json")).filter(r -> r.get("status").equals(200)).count());

        tap(stamp, "History");
        // History lists the completed 2/2 card.
        idleUntil(() -> visibleTexts(stamp).contains("2/2"));
        assertTrue(visibleTexts(stamp).stream().anyMatch(t -> t.startsWith("From: ")));
        assertTrue(visibleTexts(stamp).contains("2/1")); // the header: stamps issued / cards completed (bonuses)
    }
}
