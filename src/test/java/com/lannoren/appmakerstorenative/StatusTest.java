/*
 * Checks the status gadget against a stub server. The user's status is seeded on the server, the
 * gadget is opened from home, the change-status dialog picks a new value, and the server's record
 * is read back.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The h3000dp qualifier sets the screen height to 3000dp for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class StatusTest {

    private static final String EMAIL = "user@lannoren.example";

    @Test
    public void statusGadgetShowsTheUsersStatusAndTheDialogChangesIt() {
        StubServer server = AppTestSupport.server();
        // The token is issued for EMAIL and set before home starts, so the gadget loads as that
        // user.
        UserToken.setStaticToken(server.issueToken(EMAIL));
        // Seeds status 2 for this user under id 173; the gadget is then expected to show it as
        // Busy.
        server.setCurrentStatus(173, EMAIL, 2);
        MainActivity home = AppTestSupport.startHome();
        tap(home, "My status");
        GadgetActivity status = launchStarted(home);
        idleUntil(() -> visibleTexts(status).contains("Busy"));

        tap(status, "Change status");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The condition needs the dialog's texts to equal exactly these three options, in this
        // order.
        idleUntil(() -> visibleTexts(dialog.getWindow().getDecorView()).equals(Arrays.asList("Available", "Busy", "Away")));
        tap(dialog.getWindow().getDecorView(), "Away");
        idleUntil(() -> visibleTexts(status).contains("Away"));
        // Choosing Away records 3 on the server, just as the seeded 2 showed as Busy.
        assertEquals(Integer.valueOf(3), server.currentStatus(173, EMAIL));
    }
}
