/*
 * One end-to-end test walks the employees gadget: the list, a detail page, the contact buttons
 * that start activities, the collapsed extra contacts, the add-to-contacts intent and the QR
 * dialog. Each action is checked through the intent Robolectric recorded with
 * shadowOf(...).getNextStartedActivity(). That call also removes the intent from the queue, so the
 * checks must follow the actions in the same order.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;

import com.lannoren.appmakerstorenative.gadgets.employees.EmployeesQrcodeDialogFragment;
import com.lannoren.appmakerstorenative.view.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class EmployeesTest {

    @Test
    public void employeePageShowsContactsAndAddsToContactsAndShowsQrCode() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Employees");
        GadgetActivity employees = launchStarted(home);
        // Waiting for the second entry makes sure the list is bound before "Owner" is looked for.
        idleUntil(() -> visibleTexts(employees).contains("Employee 2"));
        assertTrue(visibleTexts(employees).contains("Owner"));

        tap(employees, "Employee 1");
        idleUntil(() -> visibleTexts(employees).contains("Position 1"));
        CustomWebView description = employees.findViewById(R.id.htmlTextViewDescriptionEmployeesContent);
        // The description is rendered in a web view, so its HTML is read with loadedHtml rather
        // than through visibleTexts.
        assertTrue(AppTestSupport.loadedHtml(description.getWebView()).contains("Staff member 1"));

        // contact 1 is the e-mail, contact 2 the phone; the rest are in the expandable part
        employees.findViewById(R.id.buttonEmailEmployeesContent).performClick();
        assertEquals("mailto:emp1@example.com", shadowOf(employees).getNextStartedActivity().getDataString());
        employees.findViewById(R.id.buttonPhoneEmployeesContent).performClick();
        assertEquals("tel:+4790000001", shadowOf(employees).getNextStartedActivity().getDataString());
        // The web address sits in the collapsed part, so it must not be visible until More
        // contacts is tapped.
        assertFalse(visibleTexts(employees).contains("https://emp1.example"));
        tap(employees, "More contacts");
        tap(employees, "https://emp1.example");
        assertEquals("https://emp1.example", shadowOf(employees).getNextStartedActivity().getDataString());

        tap(employees, "Add to contacts");
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity; the
        // insert intent is not necessarily started by the time tap returns, so it is awaited this
        // way first.
        idleUntil(() -> shadowOf(employees).peekNextStartedActivity() != null);
        Intent insert = shadowOf(employees).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Employee 1", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+4790000001", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("emp1@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertNotNull(insert.getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA)); // the photo

        tap(employees, "QR code");
        // The dialog is found by its "qrcode" tag and its type; the wait passes once the fragment
        // manager has added it.
        idleUntil(() -> employees.getSupportFragmentManager().findFragmentByTag("qrcode") instanceof EmployeesQrcodeDialogFragment);
    }
}
