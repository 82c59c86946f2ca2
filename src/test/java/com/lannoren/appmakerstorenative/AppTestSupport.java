package com.lannoren.appmakerstorenative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.PrivacyPolicyVerifier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubserver.StubServer;

/**
 * Shared by the tests and the start: one stub server for the JVM, the app pointed at it, and the main
 * Looper idled (with the services the app started run as Android would) until a condition holds.
 */
public final class AppTestSupport {

    /**
     * The stub server shared by every test in this JVM, replaced whenever the running app changes.
     */
    private static StubServer sServer;
    /**
     * The application that sServer was seeded for; a different one means a new test has begun.
     */
    private static Object sServerApp;
    /** The services started and not yet ended. */
    private static final List<ServiceController<? extends Service>> sServices = new ArrayList<>();

    private AppTestSupport() {
    }

    /** The stub server of the running app: each test's app gets a freshly seeded one. */
    public static synchronized StubServer server() {
        Object app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test its own Application, so comparing by identity tells a new
        // test from the same one.
        if (sServer == null || sServerApp != app) {
            if (sServer != null) {
                // Only one stub server runs at a time.
                sServer.stop();
            }
            sServer = StubServer.start();
            sServerApp = app;
            // a new app is a new device: nobody signed in, no snackbar queued, no consent given in this process
            UserToken.setStaticToken(null);
            resetStatic("com.google.android.material.snackbar.SnackbarManager", "snackbarManager", null);
            resetStatic(PrivacyPolicyVerifier.class.getName(), "isVerified", false);
            // and no user, status or content loaded yet: the app waits for the server's as on a first start
            RealmUser.clear();
            RealmAppStatus.update(null);
            AppContentSettings.getInstance().setContentReady(false);
            // Every host the app reaches is pointed at the same stub server, so one server answers
            // all of them.
            System.setProperty("api.domain", sServer.url());
            System.setProperty("geocoding.domain", sServer.url());
            System.setProperty("directions.domain", sServer.url());
            System.setProperty("youtube.api.root", sServer.url() + "/");
            System.setProperty("youtube.img.url", sServer.url());
            System.setProperty("flickr.api.url", sServer.url());
            System.setProperty("flickr.static.url", sServer.url() + "/farm%d");
            System.setProperty("s3.endpoint", sServer.url());
            // Stripe's host (api.stripe.com) is fixed in its SDK and not here: HTTPS goes to the stub server as proxy, which tunnels nothing
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(URI.create(sServer.url()).getPort()));
        }
        return sServer;
    }

    /**
     * Sets a private static field by class and field name. A missing class or field fails the test
     * at once instead of letting it run with the earlier test's state.
     */
    private static void resetStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app as Android would and waits until its gadget list shows every gadget the server has. */
    public static MainActivity startHome() {
        StubServer server = server();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Realm realm = Realm.getDefaultInstance();
        // The stored count alone can match before the list is drawn, so the shown "Blog" is also
        // awaited.
        idleUntil(() -> realm.where(RealmGadget.class).count() == server.gadgetIds().size() && visibleTexts(home).contains("Blog"));
        // The Realm opened on this thread is closed only after the wait, since the condition reads
        // it.
        realm.close();
        return home;
    }

    /** Runs the services that the app started since the last call, as Android would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        // Each started intent is handed out once, so each service is built only once.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // Each service is created, then given one start with flags 0 and start id 1.
                sServices.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The loop runs over a copy because entries are removed while iterating.
        for (ServiceController<? extends Service> service : new ArrayList<>(sServices)) {
            if (service.get().getApplication() != RuntimeEnvironment.getApplication()) {
                sServices.remove(service); // a service of an earlier test's app
            } else if (shadowOf(service.get()).isStoppedBySelf()) {
                sServices.remove(service);
                service.destroy(); // a service that stopped itself ends, as Android ends it
            }
        }
    }

    /** Idles the main Looper and runs started services until the condition holds; fails after 60 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // Wall-clock time is used because background requests run on real threads, not on the
        // Looper's clock.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            // The condition is checked before the timeout, so a condition that holds on the last
            // pass still passes.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // The pause lets background threads progress between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the app work (main Looper, started services, background requests) for the given time. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A zero or negative time still gives one full pass.
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /** The texts of the shown text views of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    /** The HTML last handed to the web view by loadData, decoded from the base64 that WebViewUtils sends. */
    public static String loadedHtml(WebView webView) {
        return new String(Base64.decode(shadowOf(webView).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Taps the shown text view with this text under root (through its nearest clickable parent), as a user would. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no shown \"" + text + "\" in " + visibleTexts(root));
        }
        // At the window root the parent is no longer a View, so if nothing is clickable the root
        // itself is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Work posted by the click runs before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Swipes from the right edge of the view to the left, as a user opens a side menu. */
    public static void swipeFromRightEdge(View root) {
        float y = root.getHeight() / 2f;
        // With a width of 1080, the touch goes down at 1078, moves to 1018 and lifts at 958: 120
        // px leftwards over 20 ms.
        float x = root.getWidth() - 2;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x - 120, y, 0));
    }

    /** Launches the activity that the given one started last, with its intent, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchStarted(Activity from) {
        // Reading the started intent consumes it, so a second call for the same start finds none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started by " + from);
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first, so the first match in layout order wins. A hidden view is skipped along with
     * everything under it. contentEquals compares characters, so styled text still matches.
     */
    static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
