/*
 * Checks the start dialog of the privacy screens: it lists two documents, and choosing one opens a
 * screen titled after that document whose text view shows its content. The choose helper shows the
 * dialog, picks an item by index and waits for the new screen's text view.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.fragments.privacy_policy.PrivacyPolicyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    /** Chooses a document in the privacy dialog and returns its screen. */
    private static ThemedActivity choose(MainActivity home, int item) {
        PrivacyPolicyFragment.Companion.showStartDialog(home);
        // The newest AlertDialog is the chooser just shown.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Privacy policy", "User agreement"), Arrays.asList(shadowOf(chooser).getItems()));
        // clickOnItem picks by index: 0 is the privacy policy, 1 the user agreement.
        shadowOf(chooser).clickOnItem(item);
        ThemedActivity screen = launchStarted(home);
        // The text view appears only after the screen's fragment is in place.
        idleUntil(() -> screen.findViewById(R.id.tvText) != null);
        return screen;
    }

    @Test
    public void privacyPolicyShowsTheEulaAndUserAgreementTheServersText() {
        MainActivity home = AppTestSupport.startHome();

        ThemedActivity policy = choose(home, 0);
        assertEquals("Privacy policy", policy.getSupportActionBar().getTitle());
        String text = ((TextView) policy.findViewById(R.id.tvText)).getText().toString();
        // The policy text begins with a heading and a blank line before the body.
        assertTrue(text.startsWith("Privacy policy\n\nThis app is made with an app builder."));

        ThemedActivity agreement = choose(home, 1);
        assertEquals("User agreement", agreement.getSupportActionBar().getTitle());
        // The agreement shows exactly the text the server returns.
        assertEquals("We keep your data private. Read our privacy policy.",
                ((TextView) agreement.findViewById(R.id.tvText)).getText().toString());
    }
}
