/*
 * Drives the account screens end to end under Robolectric against a stub server, from
 * MainActivity's home list through ShowUserActivity and the screens it starts. openFromHome keeps
 * the started intent in request, and signIn and logOut then pass the finished child's result back
 * to main with back, as the system would. Robolectric only records started activities, so each one
 * is built by hand from its intent. Tests check both the texts on screen and what the server
 * stored for the user, and idleUntil lets replies and posted work land before each check.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lannoren.appmakerstorenative.data.network.RequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ResetPasswordRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginEditProfile;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginShowProfile;
import com.lannoren.appmakerstorenative.fragments.login.PhoneConfirmFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The account the stub server holds; every sign-in and server.user lookup uses it.
     */
    private static final String EMAIL = "user@lannoren.example";

    private StubServer server;
    private MainActivity main;
    /** What main started last from its home list. */
    private ShadowActivity.IntentForResult request;

    @Before
    public void startServer() {
        server = AppTestSupport.server();
        // the take-away gadget rewards points and delivers to the user's addresses
        server.setGadgetSetting(125, "points_reward", new JsonPrimitive(10));
        server.setGadgetSetting(125, "amount_for_points", new JsonPrimitive(100));
        server.setGadgetSetting(125, "settings_obligatory_fields", JsonParser.parseString("{\"order\": [\"delivery_type\"]}"));
    }

    /**
     * setup() takes the activity through create, start and resume; the wait ends once a fragment
     * sits in the container.
     */
    private void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> container(main) instanceof Fragment);
    }

    private static Fragment container(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Builds and sets up the activity from the recorded intent, since Robolectric records started
     * activities without launching them.
     */
    private static <T extends Activity> T open(ShadowActivity.IntentForResult started, Class<T> cls) {
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    /** Waits for the child to finish and hands its result to the parent, as Android would. */
    private static void back(Activity parent, ShadowActivity.IntentForResult started, Activity child) {
        // Waits for the child to call finish, after which its result code and data are read.
        idleUntil(child::isFinishing);
        // The request code of the original start lets the parent match the result to its request.
        shadowOf(parent).callOnActivityResult(started.requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets whatever onActivityResult posted run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without key events; a missing id or a view that is not an EditText
     * fails with an exception.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the clickable row that shows the text. */
    private static void tap(View view, String text) {
        // find gives the TextView itself, which is often not clickable, so the loop climbs to the
        // enclosing row or button; text that is not shown makes row null and the call throws.
        View row = find(view, text);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals text; the first hit
     * wins and null means none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View latestDialog() {
        // Decor view of the dialog shown last, so type can reach the dialog's fields.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The home list's profile item: the login screen, or the profile menu of a signed-in user. */
    private ShowUserActivity openFromHome() {
        shadowOf(main).clickMenuItem(R.id.menu_item_profile);
        // Kept in the field so signIn and logOut can return the screen's result to main under the
        // same request code.
        request = shadowOf(main).getNextStartedActivityForResult();
        ShowUserActivity activity = open(request, ShowUserActivity.class);
        // The screen adds its fragment after setup, so this waits until the fragment has a view to
        // work with.
        idleUntil(() -> container(activity) != null && container(activity).getView() != null);
        return activity;
    }

    /**
     * Expects login to be the screen opened from main by the last openFromHome, since its result
     * goes back under request.
     */
    private void signIn(ShowUserActivity login, String password) {
        View root = login.getWindow().getDecorView();
        idleUntil(() -> root.findViewById(R.id.btnLogin) != null);
        type(root, R.id.etLogin, EMAIL);
        type(root, R.id.etPassword, password);
        root.findViewById(R.id.btnLogin).performClick();
        back(main, request, login);
    }

    /**
     * Opens the profile menu of the signed-in user, presses its logout item and returns that
     * screen's result to main.
     */
    private void logOut() {
        ShowUserActivity profile = openFromHome();
        shadowOf(profile).clickMenuItem(R.id.menu_item_user_logout);
        back(main, request, profile);
    }

    /**
     * Signs in from a fresh start and opens the profile item again, which then shows the profile
     * menu instead of the login form.
     */
    private ShowUserActivity signedInProfileMenu() {
        startApp();
        // the home list has synced the gadgets the menu depends on
        idleUntil(() -> {
            RealmGadget takeAway = main.getRealm().where(RealmGadget.class).equalTo("key", "take_away").findFirst();
            // points_reward is 10 from startServer, so a value above zero means the server's
            // gadget settings have reached main's Realm.
            return takeAway != null && takeAway.getSettings().getPointsReward() > 0;
        });
        signIn(openFromHome(), "user-secret");
        return openFromHome();
    }

    @Test
    public void profileMenuShowsTheProfileTheServerHoldsAndSharesContactDetails() {
        ShowUserActivity profile = signedInProfileMenu();
        // The address count and the points come from the user's server data, so these texts show
        // that the menu read them.
        idleUntil(() -> visibleTexts(profile).containsAll(asList("Edit profile", "My delivery addresses",
                "You have 1 delivery addresses", "My points (100)", "Contact details sharing", "Privacy policy", "User agreement")));

        tap(profile.findViewById(R.id.container), "User agreement");
        // The agreement is started with startActivity rather than for a result, so its intent
        // comes from getNextStartedActivity.
        ThemedActivity agreement = Robolectric.buildActivity(ThemedActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        idleUntil(() -> visibleTexts(agreement).contains("We keep your data private. Read our privacy policy."));

        // The chooser's row at position 1 is picked next; the server then stores followers_only
        // and the menu shows My followers.
        tap(profile.findViewById(R.id.container), "Contact details sharing");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idleUntil(() -> visibleTexts(profile).contains("My followers"));
        assertEquals("followers_only", server.user(EMAIL).get("dog_pal_profile").getAsString());

        tap(profile.findViewById(R.id.container), "Edit profile");
        idleUntil(() -> container(profile) instanceof LoginShowProfile
                && visibleTexts(profile).containsAll(asList("Plain", "User", EMAIL, "Bergen")));
    }

    @Test
    public void editProfileSendsTheChangedFieldsAndRefusesAnEmptyObligatoryOne() {
        ShowUserActivity profile = signedInProfileMenu();
        tap(profile.findViewById(R.id.container), "Edit profile");
        idleUntil(() -> container(profile) instanceof LoginShowProfile);
        // Switches the container to the edit form; its view appears later, hence the wait below.
        profile.findViewById(R.id.btnEditProfile).performClick();
        idleUntil(() -> container(profile) instanceof LoginEditProfile && container(profile).getView() != null);
        View form = container(profile).requireView();
        type(form, R.id.etFirstName, "Petra");
        type(form, R.id.etCity, "Stavanger");
        form.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> container(profile) instanceof LoginShowProfile && visibleTexts(profile).containsAll(asList("Petra", "Stavanger")));
        assertEquals("Petra", server.user(EMAIL).get("first_name").getAsString());
        assertEquals("Stavanger", server.user(EMAIL).get("city").getAsString());

        profile.findViewById(R.id.btnEditProfile).performClick();
        idleUntil(() -> container(profile) instanceof LoginEditProfile && container(profile).getView() != null);
        EditText email = container(profile).requireView().findViewById(R.id.etEmail);
        email.setText("");
        container(profile).requireView().findViewById(R.id.btnSave).performClick();
        // No screen change is expected here, so a plain idle lets the click's work finish before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This field is required", email.getError().toString());
        assertTrue(container(profile) instanceof LoginEditProfile);
        // The refusal is local: the server still holds the original e-mail.
        assertEquals(EMAIL, server.user(EMAIL).get("email").getAsString());
    }

    @Test
    public void changePasswordLetsTheNewOneSignInAndAWrongOldOneIsRefused() {
        ShowUserActivity profile = signedInProfileMenu();
        tap(profile.findViewById(R.id.container), "Edit profile");
        idleUntil(() -> container(profile) instanceof LoginShowProfile);
        profile.findViewById(R.id.btnChangePassword).performClick();
        // The change-password form is a DialogFragment added under the tag "login" to the screen's
        // fragment manager.
        idleUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("login") != null);
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("login");
        View form = dialog.requireView();
        type(form, R.id.etCurrentPassword, "wrong-secret");
        type(form, R.id.etNewPassword, "new-secret");
        type(form, R.id.etConfirmNewPassword, "new-secret");
        form.findViewById(R.id.btnChangePassword).performClick();
        // The error is shown inside the dialog's own window, not on the profile screen.
        idleUntil(() -> visibleTexts(dialog.getDialog().getWindow().getDecorView()).contains("The current password is wrong"));

        // Only the current password is retyped; the new-password fields keep their text for the
        // second try.
        type(form, R.id.etCurrentPassword, "user-secret");
        form.findViewById(R.id.btnChangePassword).performClick();
        idleUntil(() -> visibleTexts(profile).contains("The password is changed"));
        assertEquals("new-secret", server.user(EMAIL).get("password").getAsString());
        // Closes this screen without handing a result to main; logOut then opens its own.
        profile.finish();

        logOut();
        signIn(openFromHome(), "new-secret");
        // Sign-in with the new password leaves a user token, so the server took it.
        assertTrue(UserToken.isAuthorized());
    }

    @Test
    public void pointsListShowsTheUsersPointsFromTheServer() {
        ShowUserActivity profile = signedInProfileMenu();
        idleUntil(() -> visibleTexts(profile).contains("My points (100)"));
        tap(profile.findViewById(R.id.container), "My points (100)");
        // 120 points earned minus 20 spent gives the 100 available that the menu also showed.
        idleUntil(() -> visibleTexts(profile).containsAll(asList("All gadgets", "Take away", "100 available, 20 spent of 120")));
    }

    @Test
    public void myDeliveryLocationsAreListedAddedEditedAndRemovedOnTheServer() {
        ShowUserActivity profile = signedInProfileMenu();
        idleUntil(() -> visibleTexts(profile).contains("My delivery addresses"));
        tap(profile.findViewById(R.id.container), "My delivery addresses");
        idleUntil(() -> visibleTexts(profile).containsAll(asList("Home", "Bryggen 2, 5003, Bergen")));

        // The add button opens an AlertDialog with title, address and city fields; its positive
        // button saves.
        profile.findViewById(R.id.btnAddLocation).performClick();
        type(latestDialog(), R.id.etTitle, "Work");
        type(latestDialog(), R.id.etAddress, "Kaigaten 4");
        type(latestDialog(), R.id.etCity, "Bergen");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No postcode was typed, so the new row shows only address and city, while the home row
        // also shows its postcode.
        idleUntil(() -> visibleTexts(profile).containsAll(asList("Work", "Kaigaten 4, Bergen")));

        // Tapping a row reopens the same dialog with the location filled in for editing.
        tap(profile.findViewById(R.id.container), "Work");
        type(latestDialog(), R.id.etAddress, "Kaigaten 6");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> visibleTexts(profile).contains("Kaigaten 6, Bergen"));
        JsonArray stored = server.user(EMAIL).getAsJsonArray("locations");
        assertEquals(2, stored.size());
        // The added location sits at index 1, after the home one, and the edit changed it in
        // place.
        assertEquals("Kaigaten 6", stored.get(1).getAsJsonObject().get("address").getAsString());

        // The edit dialog's neutral button deletes the location.
        tap(profile.findViewById(R.id.container), "Work");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idleUntil(() -> !visibleTexts(profile).contains("Work"));
        assertEquals(1, server.user(EMAIL).getAsJsonArray("locations").size());
    }

    @Test
    public void restorePasswordByEmailAndByPhoneLetsTheUserSignInWithTheNewPassword() {
        // Set before startApp, so the status is in place when the app starts.
        server.setStatus("renew_password_by_sms", new JsonPrimitive(true));
        startApp();

        // by e-mail: the platform mails the reset code, its reset page sends it with the new password
        ShowUserActivity login = openFromHome();
        // Position 0 of the chooser that follows is the e-mail route.
        login.findViewById(R.id.btnForgotPassword).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        LoginFragment loginFragment = (LoginFragment) container(login);
        // The e-mail form is a DialogFragment in the login fragment's child manager, found by its
        // tag.
        idleUntil(() -> loginFragment.getChildFragmentManager().findFragmentByTag("RestorePasswordByEmailFragment") != null);
        View form = ((DialogFragment) loginFragment.getChildFragmentManager().findFragmentByTag("RestorePasswordByEmailFragment")).requireView();
        type(form, R.id.etEmail, EMAIL);
        form.findViewById(R.id.btnContinue).performClick();
        idleUntil(() -> visibleTexts(latestDialog()).contains("Instructions to reset your password have been emailed to you. Please check your email."));
        // The server keeps the reset code on the user's record; the test reads it there, as the
        // user would from the mail.
        String code = server.user(EMAIL).get("reset_code").getAsString();
        // The request goes through the screen's SpiceManager with no listener, so the wait below
        // watches the server for the new password.
        login.getSpiceManager().execute(new ResetPasswordRequest("mail-secret", code, null), (RequestListener<Void>) null);
        idleUntil(() -> "mail-secret".equals(server.user(EMAIL).get("password").getAsString()));
        // login is still the screen opened at the start of this block, so signIn returns its
        // result under the same request.
        signIn(login, "mail-secret");
        assertTrue(UserToken.isAuthorized());
        logOut();

        // by phone, with the country code chooser; the reset signs the user in
        login = openFromHome();
        // Position 1 of the chooser is the phone route; it starts the restore screen for a result,
        // kept in toRestore.
        login.findViewById(R.id.btnForgotPassword).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult toRestore = shadowOf(login).getNextStartedActivityForResult();
        ThemedActivity restore = open(toRestore, ThemedActivity.class);
        idleUntil(() -> restore.findViewById(R.id.tvPhoneCode) != null);
        restore.findViewById(R.id.tvPhoneCode).performClick();
        ShadowActivity.IntentForResult toCodes = shadowOf(restore).getNextStartedActivityForResult();
        ThemedActivity codes = open(toCodes, ThemedActivity.class);
        idleUntil(() -> codes.findViewById(android.R.id.list) != null && ((ListView) codes.findViewById(android.R.id.list)).getCount() == 4);
        ListView list = codes.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks the Norway row by its Country item; getView supplies a row view for the
            // click.
            if ("Norway".equals(((Country) list.getAdapter().getItem(i)).getName())) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        // The chosen country goes back to the restore screen as an activity result, which fills
        // the phone code.
        back(restore, toCodes, codes);
        assertEquals("+47", ((TextView) restore.findViewById(R.id.tvPhoneCode)).getText().toString());
        type(restore.getWindow().getDecorView(), R.id.etPhone, "92222222");
        restore.findViewById(R.id.btnContinue).performClick();
        // The server stores a reset code when it sends the SMS, and the form then shows the code
        // field.
        idleUntil(() -> server.user(EMAIL).has("reset_code") && restore.findViewById(R.id.etCode).getVisibility() == View.VISIBLE);
        type(restore.getWindow().getDecorView(), R.id.etCode, server.user(EMAIL).get("reset_code").getAsString());
        type(restore.getWindow().getDecorView(), R.id.etPassword, "phone-secret");
        type(restore.getWindow().getDecorView(), R.id.etConfirmPassword, "phone-secret");
        restore.findViewById(R.id.btnContinue).performClick();
        // Results travel back in order: restore screen to login screen, then login screen to main.
        back(login, toRestore, restore);
        back(main, request, login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("phone-secret", server.user(EMAIL).get("password").getAsString());
        assertTrue(UserToken.isAuthorized());
    }

    @Test
    public void requestAccessRefusesAWrongCaptchaAndRecordsARightOne() {
        // Both are set before the app starts; main then offers request registration.
        server.setProtection(true);
        server.setStatus("can_register", new JsonPrimitive(false));
        startApp();
        idleUntil(() -> main.findViewById(R.id.btnRequestRegistration) != null);
        main.findViewById(R.id.btnRequestRegistration).performClick();
        Fragment loginFragment = container(main);
        idleUntil(() -> loginFragment.getChildFragmentManager().findFragmentByTag("LoginRequestAccessFragment") != null);
        View form = ((DialogFragment) loginFragment.getChildFragmentManager().findFragmentByTag("LoginRequestAccessFragment")).requireView();
        // The captcha image must be loaded before the form is filled.
        idleUntil(() -> ((ImageView) form.findViewById(R.id.ivCaptcha)).getDrawable() != null);

        type(form, R.id.etEmail, "newcomer@lannoren.example");
        type(form, R.id.etCaptcha, "wrong");
        form.findViewById(R.id.btnContinue).performClick();
        idleUntil(() -> visibleTexts(main).contains("Captcha is invalid."));
        // A refused captcha records no access request on the server.
        assertTrue(server.accessRequests().isEmpty());

        // The text of the captcha image the server served last.
        type(form, R.id.etCaptcha, server.latestCaptchaText());
        form.findViewById(R.id.btnContinue).performClick();
        idleUntil(() -> visibleTexts(main).contains("Your request has been sent."));
        assertEquals(asList("newcomer@lannoren.example"), server.accessRequests());
    }

    @Test
    public void phoneConfirmationRunsInTheWeGouBuildOnlyAndItsRequestsConfirmThePhone() {
        startApp();
        // Sets a token directly instead of going through the login screen.
        UserToken.setStaticToken(server.issueToken(EMAIL));
        PhoneConfirmFragment.startInActivityForResult(container(main));
        idleUntil(() -> visibleTexts(main).contains("Phone confirmation is not available in this app"));
        // In this build the fragment shows a message and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // what the WeGou build starts there
        ThemedActivity confirm = Robolectric.buildActivity(ThemedActivity.class,
                ThemedActivity.Companion.getStartIntent(main, PhoneConfirmFragment.class.getName(), Bundle.EMPTY)).setup().get();
        idleUntil(() -> confirm.findViewById(R.id.btnSendCode) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        confirm.findViewById(R.id.btnSendCode).performClick();
        // Pressing Send code makes the server store an SMS code on the user.
        idleUntil(() -> server.user(EMAIL).has("sms_code"));

        type(confirm.getWindow().getDecorView(), R.id.etCode, "0000");
        confirm.findViewById(R.id.btnContinue).performClick();
        idleUntil(() -> visibleTexts(confirm).contains("Token is invalid."));
        // The code the server stored is accepted: the screen finishes with RESULT_OK and the
        // server marks the phone confirmed.
        type(confirm.getWindow().getDecorView(), R.id.etCode, server.user(EMAIL).get("sms_code").getAsString());
        confirm.findViewById(R.id.btnContinue).performClick();
        idleUntil(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(server.user(EMAIL).get("sms_confirmation").getAsBoolean());
    }

    @Test
    public void logoutFromTheProfileMenuSignsTheUserOut() {
        startApp();
        assertTrue(container(main) instanceof GadgetListFragment);
        signIn(openFromHome(), "user-secret");
        assertTrue(UserToken.isAuthorized());

        logOut();
        assertFalse(UserToken.isAuthorized());
        assertNull(RealmUser.getUser());
        assertTrue(openFromHome().findViewById(R.id.btnLogin) != null);
    }

    @Test
    public void loginScreenRecreatedBeforeSignInStillHandsTheSignInBack() {
        startApp();
        shadowOf(main).clickMenuItem(R.id.menu_item_profile);
        request = shadowOf(main).getNextStartedActivityForResult();
        // The controller is kept so recreate can destroy the screen and build a new one from the
        // same intent.
        ActivityController<ShowUserActivity> login = Robolectric.buildActivity(ShowUserActivity.class, request.intent).setup();
        // the screen is turned before the user signs in
        login.recreate();
        // After recreate, get returns the new instance, so the sign-in happens on the rebuilt
        // screen and its result is checked there.
        signIn(login.get(), "user-secret");
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
    }
}
