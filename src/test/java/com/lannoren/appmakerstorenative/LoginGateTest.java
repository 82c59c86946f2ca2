/*
 * Starts MainActivity against a StubServer that has login protection turned on, and waits until
 * the app settles on its login screen. It then checks sign-in and sign-up. Both flows fill the
 * form, click the button, and wait for the container fragment to switch to the gadget list.
 * UserToken must then report an authorized user, and sign-up must also have created the account on
 * the server.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginSignUpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    /**
     * Both fields are set anew for each test in startProtectedApp.
     */
    private StubServer server;
    private MainActivity activity;

    @Before
    public void startProtectedApp() {
        server = AppTestSupport.server();
        // Protection is switched on before the activity is built, so the app's first content
        // request already gets the protected answer.
        server.setProtection(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the app has requested its content, whose path ends with "YOUR_APP_UID.json".
        AppTestSupport.idleUntil(() -> server.requests().stream().anyMatch(r -> r.get("path").toString().endsWith("YOUR_APP_UID.json")));
        // the app settles on its login screen once the content request has been answered
        AppTestSupport.idleFor(500);
        // The login fragment and its button both have to exist before a test may type into the
        // form.
        AppTestSupport.idleUntil(() -> container() instanceof LoginFragment && activity.findViewById(R.id.btnLogin) != null);
    }

    /**
     * The fragment in R.id.container tells which screen the app is on: login or the gadget list.
     */
    private Fragment container() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void signInWithTheSeedUserOpensTheListAndAWrongPasswordShowsTheServersMessage() {
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etLogin, "user@lannoren.example");
        type(root, R.id.etPassword, "wrong-secret");
        root.findViewById(R.id.btnLogin).performClick();
        // A wrong password shows the server's own message.
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(activity).contains("Invalid login or password."));
        // A failed login leaves the login screen in place.
        assertTrue(container() instanceof LoginFragment);

        // Only the password is retyped, and the login field keeps its earlier value.
        type(root, R.id.etPassword, "user-secret");
        root.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.idleUntil(() -> container() instanceof GadgetListFragment);
        assertTrue(UserToken.isAuthorized());
    }

    @Test
    public void signUpCreatesTheAccountOnTheServerAndSignsIn() {
        activity.findViewById(R.id.btnSignUp).performClick();
        // Sign-up is a child fragment inside the login fragment's loginContainer, not a
        // replacement for the main container.
        AppTestSupport.idleUntil(() -> container().getChildFragmentManager().findFragmentById(R.id.loginContainer) instanceof LoginSignUpFragment);
        View form = container().getChildFragmentManager().findFragmentById(R.id.loginContainer).requireView();
        type(form, R.id.etEmail, "new@lannoren.example");
        type(form, R.id.etPassword, "new-secret");
        type(form, R.id.etFirstName, "Nora");
        form.findViewById(R.id.btnSignUp).performClick();

        AppTestSupport.idleUntil(() -> container() instanceof GadgetListFragment);
        // The account now exists on the server, with the first name that was sent.
        assertNotNull(server.user("new@lannoren.example"));
        assertEquals("Nora", server.user("new@lannoren.example").get("first_name").getAsString());
        assertTrue(UserToken.isAuthorized());
    }
}
