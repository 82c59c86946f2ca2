/*
 * Tests the form gadget's screens under Robolectric against the stub server: a form with one field
 * of each kind, fields shown by a rule, values kept between openings, a CV form tied to a
 * subscription, several drafts of one form, and the current location. Helpers find a field by its
 * title through the fragment's list of BaseForm items and work inside that field's view, while
 * dialogs are reached through ShadowDialog. Sent values are read back from
 * server().formResults(gadget id) under keys such as field[id], with a bracketed part for each
 * piece of a composite field.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment;
import com.lannoren.appmakerstorenative.gadgets.form_editor_multiple.FormEditorMultipleMainFragment;
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FormEditorTest {

    /** Opens the form gadget from the home list as a user would; the controller drives its lifecycle. */
    static ActivityController<GadgetActivity> open(MainActivity home, String title) {
        tap(home, title);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<GadgetActivity> controller = Robolectric.buildActivity(GadgetActivity.class, intent).setup();
        // Waits until the fragment has built at least one field item.
        idleUntil(() -> fragment(controller.get()) != null && !fragment(controller.get()).getMFormItems().isEmpty());
        // Returns the controller so a test can destroy the activity and open the form again.
        return controller;
    }

    /**
     * The cast fails if the container holds another kind of fragment; the draft tests cast further
     * to the multiple-draft fragment.
     */
    static FormEditorMainFragment fragment(GadgetActivity activity) {
        return (FormEditorMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Matches the item's title exactly and takes the first match; an unknown title fails the test
     * with its name.
     */
    static View field(GadgetActivity activity, String title) {
        for (BaseForm form : fragment(activity).getMFormItems()) {
            if (title.equals(form.getItem().getTitle())) return form.rootView;
        }
        throw new AssertionError("no field " + title);
    }

    /**
     * Types into the first EditText inside the field's view.
     */
    static void type(GadgetActivity activity, String title, String text) {
        find(field(activity, title), EditText.class).setText(text);
    }

    /**
     * Reads the first EditText in the field, so for a field with several inputs only the first
     * counts.
     */
    static String typed(GadgetActivity activity, String title) {
        return find(field(activity, title), EditText.class).getText().toString();
    }

    /**
     * Depth-first, the view itself included; the first view of the type wins and null means none.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Chooses the item with this text in the list of the dialog shown last. */
    static void choose(String text) {
        // Items are compared by String.valueOf, so the adapter item's string form must equal text;
        // a short idle after the click lets its work run before the next step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Clicks by position and the adapter's item id, as a user tap would report them.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                AppTestSupport.idleFor(50);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Null when the dialog shows no message view.
        return message == null ? null : message.getText().toString();
    }

    /**
     * Writes a 4 by 4 pixel bitmap as PNG into the cache dir, replacing any file of that name, for
     * the photo and signature results.
     */
    static File png(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void setTime(View button, int hour, int minute) {
        button.performClick();
        AppTestSupport.idleFor(20);
        // TimePickerDialog is its own click listener, so the onClick call below with the positive
        // button acts as OK and delivers the hour and minute set on the picker.
        android.app.TimePickerDialog dialog = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        android.widget.TimePicker picker = find(dialog.getWindow().getDecorView(), android.widget.TimePicker.class);
        picker.setHour(hour);
        picker.setMinute(minute);
        ((DialogInterface.OnClickListener) dialog).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void formDrawsEveryFieldKindRefusesAnEmptyObligatoryFieldAndSendsEachValue() throws IOException {
        MainActivity home = AppTestSupport.startHome();
        GadgetActivity form = open(home, "Form").get();
        assertTrue(visibleTexts(form).containsAll(java.util.Arrays.asList("Order form", "Name", "Comment", "Colour", "Quiz: 2 + 2",
                "Extras", "Date", "Photo", "Signature", "Place", "Shift", "Stopwatch", "Hours", "Customer", "Supplier", "Code", "X-1")));
        // One item per field, 17 in all, matching the titles above.
        assertEquals(17, fragment(form).getMFormItems().size());
        // the form's description reaches its web view whole
        assertTrue(AppTestSupport.loadedHtml(form.findViewById(R.id.webViewDescription)).contains("<p>Fill in and send.</p>"));

        tap(form, "Send");
        // Nothing is filled, so the obligatory fields stop the send and the server records
        // nothing.
        assertEquals("Please fill in the required fields and try again", dialogMessage());
        assertTrue(server().formResults(124).isEmpty());

        type(form, "Name", "Kari");
        type(form, "Comment", "Hello");
        tap(field(form, "Colour"), "Choose");
        choose("Red");
        tap(field(form, "Extras"), "Milk");
        tap(field(form, "Photo"), "Choose picture");
        choose("Choose from gallery");
        // Answers the gallery pick with a file URI, as the gallery would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(form, "photo.png"))));
        tap(field(form, "Signature"), "Sign");
        // The signature screen returns the file path in the result_path extra.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result_path", png(form, "signature.png").getPath()));
        tap(field(form, "Place"), "Choose");
        choose("Office");
        ViewGroup shift = (ViewGroup) field(form, "Shift").findViewById(R.id.llFields);
        setTime(shift.getChildAt(0), 7, 30);
        // Start 7:30 and end 16:00 give the sumTimer of 8:30 checked below.
        setTime(shift.getChildAt(1), 16, 0);
        tap(field(form, "Stopwatch"), "Start");
        // The clock moves 75 s between Start and Stop, which is sent as 0:01:15, that is 1 minute
        // 15 seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(75));
        tap(field(form, "Stopwatch"), "Stop");
        // Customer takes two picks, sent as a customer id and a project id; Supplier's one pick
        // gives a supplier id and a truck id.
        tap(field(form, "Customer"), "Choose");
        choose("Acme");
        tap(field(form, "Customer"), "Choose");
        choose("Bridge");
        tap(field(form, "Supplier"), "Choose");
        choose("CD 67890");

        tap(form, "Send");
        idleUntil(() -> server().formResults(124).size() == 1);
        JsonObject sent = server().formResults(124).get(0).getAsJsonObject("fields");
        assertEquals("Kari", sent.get("field[12401]").getAsString());
        assertEquals("Hello", sent.get("field[12402]").getAsString());
        assertEquals("124031", sent.get("field[12403]").getAsString());
        assertEquals("124061", sent.get("field[12406]").getAsString());
        // The date goes as two dotted one- or two-digit parts and a four-digit year.
        assertTrue(sent.get("field[12407]").getAsString().matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}"));
        // Picture fields go as long strings; only their length is checked.
        assertTrue(sent.get("field[12408]").getAsString().length() > 20);
        assertTrue(sent.get("field[12410]").getAsString().length() > 20);
        assertEquals("Office", sent.get("field[12411][title]").getAsString());
        // The latitude comes from the Office entry chosen above.
        assertEquals("59.91", sent.get("field[12411][latitude]").getAsString());
        assertEquals("07:30", sent.get("field[12412][timeStart]").getAsString());
        assertEquals("8:30", sent.get("field[12412][sumTimer]").getAsString());
        assertEquals("0:01:15", sent.get("field[12413]").getAsString());
        assertEquals("1", sent.get("field[12415][logistic_customer_id]").getAsString());
        assertEquals("12", sent.get("field[12415][logistic_project_id]").getAsString());
        assertEquals("3", sent.get("field[12416][logistic_supplier_id]").getAsString());
        assertEquals("32", sent.get("field[12416][logistic_truck_id]").getAsString());
        assertEquals("X-1", sent.get("field[12417]").getAsString());
        assertFalse(sent.has("field[12404]"));
        idleUntil(() -> "Data sent successfully".equals(dialogMessage()));
    }

    @Test
    public void conditionalFieldFollowsTheRuleAndAWrongQuizAnswerShowsItsText() {
        MainActivity home = AppTestSupport.startHome();
        GadgetActivity form = open(home, "Form").get();
        // The conditional field is hidden while Colour has no value that shows it.
        assertFalse(visibleTexts(form).contains("Why blue?"));

        tap(field(form, "Colour"), "Choose");
        choose("Blue");
        assertTrue(visibleTexts(form).contains("Why blue?"));
        // the shown obligatory field must be filled now
        type(form, "Name", "Kari");
        tap(form, "Send");
        // Once shown, Why blue? is obligatory: with Name filled the send is still refused.
        assertEquals("Please fill in the required fields and try again", dialogMessage());
        // The field's button now shows the chosen value, so the tap goes by Blue rather than
        // Choose.
        tap(field(form, "Colour"), "Blue");
        choose("Red");
        assertFalse(visibleTexts(form).contains("Why blue?"));

        tap(field(form, "Quiz: 2 + 2"), "Choose");
        choose("5");
        // A wrong answer shows the quiz's explanation; the right one hides it.
        assertTrue(visibleTexts(form).contains("Wrong: 2 + 2 is 4"));
        tap(field(form, "Quiz: 2 + 2"), "5");
        choose("4");
        assertFalse(visibleTexts(form).contains("Wrong: 2 + 2 is 4"));
    }

    @Test
    public void typedValuesComeBackWhenTheFormIsOpenedAgainAndKeptValuesStayAfterASend() {
        MainActivity home = AppTestSupport.startHome();
        ActivityController<GadgetActivity> first = open(home, "Form");
        type(first.get(), "Name", "Kari");
        type(first.get(), "Comment", "Hello");
        // Taking the first screen through destroy lets it keep its typed values; the second
        // opening reads them back.
        first.pause().stop().destroy();

        GadgetActivity form = open(home, "Form").get();
        assertEquals("Kari", typed(form, "Name"));
        assertEquals("Hello", typed(form, "Comment"));

        tap(form, "Send");
        // Name still holds the text from the earlier opening, which is enough for the send to go
        // through.
        idleUntil(() -> server().formResults(124).size() == 1 && "Data sent successfully".equals(dialogMessage()));
        // Name is kept after a send, the rest starts empty
        assertEquals("Kari", typed(form, "Name"));
        assertEquals("", typed(form, "Comment"));
    }

    /** Signs the stored account in as the login screen would leave it. */
    static void signIn(String email) {
        // Stores a token and a user with only the e-mail, without showing the login screen.
        UserToken.saveUserToken(server().issueToken(email));
        RealmUser user = new RealmUser();
        user.setEmail(email);
        RealmUser.updateUser(user);
    }

    @Test
    public void cvCatalogFormIsFilledFromTheLastResultUpdatesItAndCancelsTheSubscription() {
        MainActivity home = AppTestSupport.startHome();
        signIn("user@lannoren.example");
        ActivityController<GadgetActivity> controller = open(home, "CV catalog");
        GadgetActivity form = controller.get();
        // A subscribed user: the form is filled from the last result and Cancel subscription is
        // offered.
        idleUntil(() -> "Plain User".equals(typed(form, "Full name")) && visibleTexts(form).contains("Cancel subscription"));
        assertEquals("Ten years of driving", typed(form, "Experience"));
        assertTrue(visibleTexts(field(form, "Field of work")).contains("Transport"));
        assertFalse(visibleTexts(form).contains("Pay"));
        // the last result and the subscription are asked once each
        assertEquals(1, server().requests().stream().filter(r -> String.valueOf(r.get("path")).endsWith("/my_result.json")).count());
        assertEquals(1, server().requests().stream().filter(r -> String.valueOf(r.get("path")).endsWith("/check_subscription")).count());

        type(form, "Experience", "Eleven years of driving");
        tap(form, "Send");
        idleUntil(() -> "Data sent successfully".equals(dialogMessage()));
        assertEquals(1, server().formResults(1241).size());
        // Results of this form go to gadget 1241 with its own field ids; the edited text arrives
        // as typed.
        assertEquals("Eleven years of driving", server().formResults(1241).get(0).getAsJsonObject("fields").get("field[124102]").getAsString());

        tap(form, "Cancel subscription");
        idleUntil(() -> "Your subscription is cancelled.".equals(dialogMessage()));
        controller.pause().stop().destroy();
        GadgetActivity again = open(home, "CV catalog").get();
        // After the cancel a fresh opening offers only Pay.
        idleUntil(() -> visibleTexts(again).contains("Pay"));
        assertFalse(visibleTexts(again).contains("Send"));
    }

    @Test
    public void cvCatalogWithoutSubscriptionOnlyOffersPayWhichOpensThePaymentScreen() {
        MainActivity home = AppTestSupport.startHome();
        signIn("team@lannoren.example");
        GadgetActivity form = open(home, "CV catalog").get();
        idleUntil(() -> visibleTexts(form).contains("Pay"));
        assertFalse(visibleTexts(form).contains("Send"));
        assertFalse(visibleTexts(form).contains("Cancel subscription"));
        // Without a subscription the form is not filled from a result.
        assertEquals("", typed(form, "Full name"));

        tap(form, "Pay");
        // Pay replaces the form with SubscriptionFragment in the same container.
        idleUntil(() -> form.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof com.lannoren.appmakerstorenative.gadgets.catalog.SubscriptionFragment);
        idleUntil(() -> visibleTexts(form).contains("Subscribe to put your CV in the catalog"));
        tap(form, "Subscribe");
        // an app built without a billing key offers no payment
        idleUntil(() -> visibleTexts(form).contains("Payment is not available in this app"));
    }

    /** Presses OK in the (android.app) alert shown last, as the multiple-draft menu dialogs are. */
    static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles 600 ms of looper time so the dialog's action finishes before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void severalDraftsAreCreatedChosenAndDeletedAndASendWithACopyStartsANewDraft() throws InterruptedException {
        MainActivity home = AppTestSupport.startHome();
        signIn("user@lannoren.example");
        GadgetActivity form = open(home, "Form drafts").get();
        FormEditorMultipleMainFragment drafts = (FormEditorMultipleMainFragment) fragment(form);
        assertTrue(visibleTexts(form).containsAll(java.util.Arrays.asList("Driver", "Add load", "Show all", "Hide all", "Notes", "Send a copy to me")));
        assertFalse(visibleTexts(form).contains("Load A"));
        // Each Add load adds one load row, starting with Load A.
        tap(form, "Add load");
        assertTrue(visibleTexts(form).contains("Load A"));
        assertFalse(visibleTexts(form).contains("Load B"));
        type(form, "Driver", "Ola");

        Thread.sleep(1100); // drafts are told apart by their creation time (to the second)
        shadowOf(form).clickMenuItem(R.id.menu_item_add);
        // Adding a form asks first; after OK the new draft starts with an empty Driver and two
        // drafts exist.
        assertEquals("Create a new form?", dialogMessage());
        confirm();
        assertEquals("", typed(form, "Driver"));
        // getFormEditorInstanceStateItem holds one entry per draft.
        assertEquals(2, drafts.getFormEditorInstanceStateItem().size());

        shadowOf(form).clickMenuItem(R.id.menu_item_choice);
        // Index 0 is the first draft's creation date, the draft where the Driver name was typed.
        choose(drafts.getListDatesCreateFormEditorInstance().get(0));
        confirm();
        assertEquals("Ola", typed(form, "Driver"));
        assertTrue(visibleTexts(form).contains("Load A"));

        shadowOf(form).clickMenuItem(R.id.menu_item_remove);
        confirm();
        // Removing deletes the chosen draft with the Driver name, so the one left is the empty
        // one.
        assertEquals(1, drafts.getFormEditorInstanceStateItem().size());
        assertEquals("", typed(form, "Driver"));

        // Creation time of the draft about to be sent, to tell it from the draft that follows.
        long sentDraft = drafts.getResumedFormEditorInstance().getCreate();
        tap(form, "Send"); // Driver is obligatory: refused, and the draft stays
        assertEquals("Please fill in the required fields and try again", dialogMessage());
        assertEquals(1, drafts.getFormEditorInstanceStateItem().size());
        type(form, "Driver", "Per");
        tap(form, "Add load");
        // Checks the copy box, which the send reports as send_copy_to_user true.
        tap(form, "Send a copy to me");
        tap(form, "Send");
        idleUntil(() -> server().formResults(1242).size() == 1 && "Data sent successfully".equals(dialogMessage()));
        JsonObject sent = server().formResults(1242).get(0).getAsJsonObject("fields");
        assertEquals("Per", sent.get("field[124201]").getAsString());
        assertEquals("true", sent.get("send_copy_to_user").getAsString());
        assertTrue(sent.has("field[124202][klokkeslett]"));
        assertFalse(sent.has("field[124203][klokkeslett]"));
        assertEquals("", typed(form, "Driver"));
        assertEquals(1, drafts.getFormEditorInstanceStateItem().size());
        // The sent draft is replaced by a new empty one with another creation time, so there is
        // still exactly one.
        assertTrue(drafts.getResumedFormEditorInstance().getCreate() != sentDraft);
    }

    @Test
    public void currentLocationFillsThePlaceWithTheGpsFixAndAsksToTurnGpsOnWhenItIsOff() {
        MainActivity home = AppTestSupport.startHome();
        GadgetActivity form = open(home, "Form").get();
        LocationManager locationManager = (LocationManager) form.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the Current location choice asks to turn it on instead of reading a fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        tap(field(form, "Place"), "Choose");
        choose("Current location");
        assertEquals("GPS is off. Turn it on?", dialogMessage());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.9);
        fix.setLongitude(10.7);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix is the one the form reads once GPS is on.
        shadowOf(locationManager).simulateLocation(fix);
        tap(field(form, "Place"), "Choose");
        choose("Current location");
        // Once the fix is read, the Place field shows Current location.
        idleUntil(() -> visibleTexts(field(form, "Place")).contains("Current location"));

        type(form, "Name", "Kari");
        tap(form, "Send");
        idleUntil(() -> server().formResults(124).size() == 1);
        JsonObject sent = server().formResults(124).get(0).getAsJsonObject("fields");
        assertEquals("59.9", sent.get("field[12411][latitude]").getAsString());
        // The fix's coordinates are sent as given.
        assertEquals("10.7", sent.get("field[12411][longitude]").getAsString());
    }
}
