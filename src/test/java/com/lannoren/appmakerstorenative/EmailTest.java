/*
 * Robolectric UI tests for the email subscription gadget. Each test opens the gadget from the home
 * list and drives the address field and the Subscribe button. It then checks what the screen shows
 * and what server().emailList(121) holds. openEmail is the shared entry point and returns only
 * once the address field exists, so callers can cast and use it at once.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class EmailTest {

    private static GadgetActivity openEmail() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Email");
        GadgetActivity email = launchStarted(home);
        // Waits on the field rather than a fixed time, because the gadget content appears only
        // after the launch has run; a null here would break the casts the tests make.
        idleUntil(() -> email.findViewById(R.id.email_email) != null);
        return email;
    }

    @Test
    public void enteredAddressJoinsTheServersList() {
        GadgetActivity email = openEmail();
        ((MaterialEditText) email.findViewById(R.id.email_email)).setText("reader@example.com");
        tap(email, "Subscribe");
        // The confirmation text is awaited before the server list is read, so the request has
        // finished when the assert runs.
        idleUntil(() -> visibleTexts(email).contains("You are subscribed"));
        assertEquals(Collections.singletonList("reader@example.com"), AppTestSupport.server().emailList(121));
    }

    @Test
    public void emptyOrInvalidAddressIsRefusedBeforeSending() {
        GadgetActivity email = openEmail();
        MaterialEditText field = email.findViewById(R.id.email_email);
        tap(email, "Subscribe");
        // String.valueOf turns a null error into the text "null", so a missing error makes the
        // comparison fail instead of throwing.
        assertEquals("This field is required", String.valueOf(field.getError()));
        field.setText("not-an-address");
        tap(email, "Subscribe");
        assertEquals("This is not a valid email address", String.valueOf(field.getError()));
        // Idles 300 ms to give any request that was sent anyway time to arrive; without this pause
        // an empty list would prove little.
        AppTestSupport.idleFor(300);
        assertTrue(AppTestSupport.server().emailList(121).isEmpty());
    }
}
