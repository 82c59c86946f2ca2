package com.lannoren.appmakerstorenative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The start (not a test): starts the stub server, launches MainActivity as Android would, performs the
 * steps of -Dsteps ("tap:TEXT (or tap:VIEW_ID_NAME; TEXT#N the N-th shown one; #N the N-th row or cell of the shown list or grid)|type:VIEW_ID_NAME=TEXT (or type:HINT=TEXT, type:LABEL=TEXT)|wait:SECONDS|back|menu:TEXT|swipe|swipe:VIEW_ID_NAME|result:URI|location:LAT,LON|push:KEY=VALUE,KEY=VALUE|notification:TITLE (or its text)") and prints the screen after each.
 * A permission request the app makes (an intent: line) is answered by tap:Allow or tap:Don't allow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a tall screen: the whole gadget list is shown without scrolling
public class AppStart {

    /**
     * The top entry is the activity on screen. MainActivity stays at the bottom and is never
     * popped.
     */
    private final Deque<Activity> activities = new ArrayDeque<>();
    /**
     * How each pushed activity was started, so its result can go back when it finishes.
     */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    /**
     * Kept to end each finished activity's lifecycle.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /**
     * Every player the app creates, recorded so show() can print what plays.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * An intent line for another app, printed once by the next show().
     */
    private String outside;
    /**
     * Latitude and longitude. Null until a location: step.
     */
    private double[] position;
    /**
     * The permission request already answered, so a later tap:Allow is not answered against it
     * again.
     */
    private ShadowActivity.PermissionsRequest answered;
    private ShadowActivity.IntentForResult opened;
    private ShadowActivity.IntentForResult asked; // the last intent for another app started for a result
    private Activity asker; // and the activity that started it

    @Test
    public void start() {
        // The server starts before the app, so the app's first requests reach it.
        AppTestSupport.server();
        // a device has an id (bookings, events and stamps are told apart by it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        // the device's media player plays any stream or file it is given (an hour of sound each)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activities.push(Robolectric.buildActivity(MainActivity.class).setup().get());
        show("start");
        // An empty or missing steps property yields a single empty step, which is skipped.
        // Example: "tap:Login|back" gives two steps.
        for (String step : System.getProperty("steps", "").split("\\|")) {
            if (!step.isEmpty()) {
                perform(step);
                show(step);
            }
        }
    }

    private void perform(String step) {
        Activity activity = activities.peek();
        // The text after the last '#' is always read as an index. So a text ending in "#" and
        // digits cannot be tapped by its whole text.
        boolean nth = step.matches("tap:(.*\\S)?#\\d+"); // TEXT#N, ID#N: the N-th shown one; #N: the N-th row or cell
        // For "tap:Save#2" this gives arg "Save" and n 2. For "tap:#3" it gives arg "" and n 3. A
        // step with no ':' keeps its whole text.
        String arg = step.substring(step.indexOf(':') + 1, nth ? step.lastIndexOf('#') : step.length());
        int n = nth ? Integer.parseInt(step.substring(step.lastIndexOf('#') + 1)) : 1;
        ShadowActivity.PermissionsRequest permission = shadowOf(activity).getLastRequestedPermission();
        // Only a permission request not yet answered takes this branch. Otherwise tap:Allow is a
        // plain tap on a view.
        if (permission != null && permission != answered && (step.equals("tap:Allow") || step.equals("tap:Don't allow"))) {
            // the user answers the system's permission request
            answered = permission;
            // Every permission in the request gets the same answer.
            int[] results = new int[permission.requestedPermissions.length];
            Arrays.fill(results, arg.equals("Allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (arg.equals("Allow")) {
                // Granted before the callback, so permission checks made inside it see the grant.
                shadowOf(activity.getApplication()).grantPermissions(permission.requestedPermissions);
            }
            activity.onRequestPermissionsResult(permission.requestCode, permission.requestedPermissions, results);
        } else if (nth && arg.isEmpty()) {
            // a row or cell of the shown list or grid (pictures without text): the user taps the N-th
            ViewGroup list = (ViewGroup) shown(topWindow(activity), v -> v instanceof AbsListView || v instanceof RecyclerView, new int[] {1});
            // Counts laid-out child views, not adapter positions. #1 is the first row on screen.
            View row = list == null ? null : list.getChildAt(n - 1);
            if (list instanceof AdapterView && row != null) {
                ((AdapterView<?>) list).performItemClick(row, ((AdapterView<?>) list).getPositionForView(row), 0);
            } else if (row != null) {
                row.performClick(); // a RecyclerView's item view takes the tap
            } else {
                System.out.println("no row " + n + " of a shown list");
            }
        } else if (step.startsWith("tap:")) {
            // Buttons come before other texts, so a dialog title repeating a button's text does
            // not take the tap.
            View button = shown(topWindow(activity), v -> v instanceof Button && arg.contentEquals(((Button) v).getText()), new int[] {n});
            if (button != null) {
                button.performClick(); // a button with the text first (a dialog's title may say it too)
                return;
            }
            View text = shown(topWindow(activity), v -> v instanceof TextView && arg.contentEquals(((TextView) v).getText()), new int[] {n});
            View row = text;
            // Climbs until the parent is a list or the parent is not a view (the window root).
            while (row != null && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                row = (View) row.getParent();
            }
            if (row != null && row.getParent() instanceof AdapterView) {
                CheckBox box = FormEditorTest.find(row, CheckBox.class);
                if (box != null && box.isShown()) {
                    box.performClick(); // a row that shows a tick box: the tap ticks it
                    return;
                }
                // a row of a list view: the list handles the tap
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                if (list instanceof Spinner) {
                    list.performClick(); // a drop-down's shown choice: the tap opens its choices
                    return;
                }
                list.performItemClick(row, list.getPositionForView(row), 0);
                return;
            }
            // AppTestSupport.tap throwing AssertionError is the signal that no shown text matched.
            // The arg is then taken as a view id name.
            try {
                AppTestSupport.tap(text != null ? text : topWindow(activity), arg);
            } catch (AssertionError e) {
                int id = activity.getResources().getIdentifier(arg.split("@")[0], "id", activity.getPackageName());
                // ID@TEXT: the one in the list row that shows TEXT
                View scope = arg.contains("@") ? AppTestSupport.findText(topWindow(activity), arg.substring(arg.indexOf('@') + 1)) : topWindow(activity);
                // Climbs from the row text to the nearest ancestor that holds a view with the id.
                while (scope != null && scope.findViewById(id) == null && scope.getParent() instanceof View) {
                    scope = (View) scope.getParent();
                }
                // An id of 0 means no resource has that name.
                View view = id == 0 || scope == null ? null : shown(scope, v -> v.getId() == id, new int[] {n});
                if (view != null) {
                    view.performClick(); // a button without text, by its id name
                } else {
                    System.out.println(e.getMessage());
                }
            }
        } else if (step.startsWith("type:")) {
            // The text starts after the first '='. "type:etNote=a=b" types "a=b" into etNote. A
            // step with no '=' throws here.
            int id = activity.getResources().getIdentifier(arg.substring(0, arg.indexOf('=')), "id", activity.getPackageName());
            View view = id == 0 ? null : topWindow(activity).findViewById(id);
            if (!(view instanceof EditText)) {
                // a field by its hint or by the label shown before it (a form field's title)
                view = field(topWindow(activity), arg.substring(0, arg.indexOf('=')), new boolean[1]);
            }
            if (view instanceof EditText) {
                ((EditText) view).setText(arg.substring(arg.indexOf('=') + 1));
                if (view instanceof SearchView.SearchAutoComplete) {
                    ((EditText) view).onEditorAction(EditorInfo.IME_ACTION_SEARCH); // a search field is submitted
                }
            } else {
                System.out.println("no field " + arg.substring(0, arg.indexOf('=')));
            }
        } else if (step.startsWith("wait:")) {
            // Idles the main looper for whole seconds. A non-number throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg))); // the user waits
        } else if (step.startsWith("location:")) {
            // the device is here: its location providers (on, as on a new device) report this position (see settle)
            position = new double[]{Double.parseDouble(arg.split(",")[0]), Double.parseDouble(arg.split(",")[1])};
        } else if (step.equals("swipe")) {
            AppTestSupport.swipeFromRightEdge(activity.getWindow().getDecorView());
        } else if (step.startsWith("swipe:")) {
            // The id name must exist and be shown. Otherwise view is null and the touch events
            // throw.
            View view = topWindow(activity).findViewById(activity.getResources().getIdentifier(arg, "id", activity.getPackageName()));
            // a finger drawn across the view (a signature's stroke)
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 5f, view.getHeight() / 2f, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, view.getHeight() / 3f, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, view.getWidth() * 4 / 5f, view.getHeight() / 2f, 0));
        } else if (step.startsWith("result:") && asked != null) {
            // the other app answers: a picture it wrote (to the camera's EXTRA_OUTPUT, a file URI or behind a content URI)
            Uri uri = Uri.parse(arg);
            // A camera request's EXTRA_OUTPUT wins over the URI given in the step.
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A 16 by 16 blue PNG stands for whatever picture the other app produced.
            Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            // The picture goes to EXTRA_OUTPUT if set, else to a file: URI. Otherwise it is served
            // behind the content URI when the app reads it.
            Uri file = output != null ? output : "file".equals(uri.getScheme()) ? uri : null;
            if (file != null) {
                try (OutputStream out = activity.getContentResolver().openOutputStream(file)) {
                    out.write(png.toByteArray());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
            }
            shadowOf(asker).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
            // Each request is answered once. A result: step with no pending request does nothing.
            asked = null;
        } else if (step.equals("back")) {
            Dialog dialog = shownDialog(activity);
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed(); // back closes the top activity's shown dialog first
            } else {
                activity.onBackPressed();
            }
        } else if (step.startsWith("menu:")) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // A toolbar's own menu is used when the activity has one. Otherwise the options menu
            // is used.
            Menu menu = toolbar != null ? toolbar.getMenu() : shadowOf(activity).getOptionsMenu();
            // Every item with the title is triggered. There is no break.
            for (int i = 0; menu != null && i < menu.size(); i++) {
                if (arg.contentEquals(menu.getItem(i).getTitle())) {
                    menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                }
            }
        } else if (step.startsWith("push:")) {
            // a push arrives: the device starts the messaging service registered for it with the push's extras
            Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(activity.getPackageName());
            // A messaging service must be registered, or service is null and the start below
            // throws.
            ResolveInfo service = activity.getPackageManager().resolveService(push, 0);
            // Splits only at commas followed by KEY=. So "title=Hi, there,body=x" gives "title=Hi,
            // there" and "body=x".
            for (String extra : arg.split(",(?=[\\w.]+=)")) {
                push.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
            activity.getApplicationContext().startService(push.setClassName(activity, service.serviceInfo.name));
        } else if (step.startsWith("notification:")) {
            // the user taps a posted notification (the latest with that title or text): the system sends its content intent
            NotificationManager manager = activity.getSystemService(NotificationManager.class);
            StatusBarNotification tapped = null;
            for (StatusBarNotification posted : manager.getActiveNotifications()) {
                Bundle shown = posted.getNotification().extras;
                if (arg.equals(String.valueOf(shown.getCharSequence(Notification.EXTRA_TITLE))) || arg.equals(String.valueOf(shown.getCharSequence(Notification.EXTRA_TEXT)))) {
                    // The latest post time wins. On equal times, the one listed later wins.
                    tapped = tapped == null || tapped.getPostTime() <= posted.getPostTime() ? posted : tapped;
                }
            }
            if (tapped == null) {
                System.out.println("no notification " + arg);
                return;
            }
            try {
                tapped.getNotification().contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                System.out.println("notification gone " + arg);
                return;
            }
            if ((tapped.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                manager.cancel(tapped.getTag(), tapped.getId()); // a tapped notification goes away
            }
            // its activities are started from the application (the same record as the activities' starts here):
            // the top one shows, the ones under it are let go
            opened = shadowOf(activity).getNextStartedActivityForResult();
            while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        }
    }

    private void show(String step) {
        // The app runs first, so the printed screen shows the step's outcome.
        settle();
        Activity activity = activities.peek();
        System.out.println("== " + step + " ==");
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        // The action bar's title wins over the activity's title when it is set.
        System.out.println("activity: " + activity.getClass().getSimpleName() + "  title: " + (bar != null && bar.getTitle() != null ? bar.getTitle() : activity.getTitle()));
        System.out.println("screen: " + AppTestSupport.visibleTexts(activity));
        Dialog dialog = shownDialog(activity);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + AppTestSupport.visibleTexts(dialog.getWindow().getDecorView()));
        }
        if (outside != null) {
            System.out.println(outside);
            outside = null;
        }
        for (ShadowMediaPlayer player : players) {
            if (player.getState() == ShadowMediaPlayer.State.STARTED || player.getState() == ShadowMediaPlayer.State.PAUSED) {
                // what the device's media player plays (or holds paused)
                System.out.println((player.getState() == ShadowMediaPlayer.State.STARTED ? "playing: " : "paused: ")
                        + ReflectionHelpers.getField(player.getDataSource(), "dataSource"));
            }
        }
        for (StatusBarNotification posted : activity.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle shown = posted.getNotification().extras;
            System.out.println("notification: " + shown.getCharSequence(Notification.EXTRA_TITLE) + ": " + shown.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Lets the app work for a while, starting the activities it starts and dropping finished ones. */
    @SuppressWarnings("unchecked")
    private void settle() {
        // 25 rounds of 100 ms let 2.5 s of device time pass. Reports fall on rounds 0, 10 and 20.
        for (int i = 0; i < 25; i++) {
            AppTestSupport.idleFor(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the app's clock runs as a device's does
            if (position != null && i % 10 == 0) {
                report(); // the location providers report the position each second
            }
            // An activity opened from a notification takes the place of the top activity's next
            // start, for one round only.
            ShadowActivity.IntentForResult started = opened != null ? opened : shadowOf(activities.peek()).getNextStartedActivityForResult();
            opened = null;
            Intent next = started == null ? null : started.intent;
            // An intent naming a class starts one of the app's activities. An intent without one
            // is for another app.
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
                    controllers.put(controller.get(), controller);
                    activities.push(controller.get());
                    requests.put(activities.peek(), started);
                } catch (ClassNotFoundException e) {
                    System.out.println("no activity " + next.getComponent().getClassName());
                }
            } else if (next != null) {
                // an intent for another app (browser, dialer, share chooser): shown, as the device would hand it on
                Intent shown = next.hasExtra(Intent.EXTRA_INTENT) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                outside = "intent: " + shown.getAction() + " " + (shown.getData() != null ? shown.getData() + " " : "") + shown.getExtras();
                if (shown.getData() != null && shown.getType() != null && shown.getType().matches("(audio|video)/.*")) {
                    MediaPlayer.create(activities.peek(), shown.getData()).start(); // the device's player app plays the sound or video
                }
                // A request code of 0 or more means the intent was started for a result. A plain
                // start records a negative code.
                if (started.requestCode >= 0 && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    asked = started; // started for another app's result (not a permission request): result:URI answers it
                    asker = activities.peek();
                }
            }
            // Several activities may have finished during one round, so popping repeats. The
            // bottom activity is never popped.
            while (activities.size() > 1 && activities.peek().isFinishing()) {
                // a finished activity started for a result hands its result to the one that started it
                Activity finished = activities.pop();
                // Pause, stop, then destroy, in the order a device ends an activity.
                controllers.remove(finished).pause().stop().destroy(); // a finished activity ends (and saves) as on a device
                ShadowActivity.IntentForResult request = requests.remove(finished);
                // Only activities started for a result hand one back.
                if (request != null && request.requestCode >= 0) {
                    shadowOf(activities.peek()).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
            }
        }
    }

    /** The GPS and network providers report a fix at the device's position, as a device's do. */
    private void report() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(position[0]);
            fix.setLongitude(position[1]);
            // Every fix reports 10 m accuracy and is stamped with the current wall and elapsed
            // time.
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
        }
    }

    /** The n[0]-th shown view that matches, in layout order (n counts down the matches passed). */
    private static View shown(View view, Predicate<View> match, int[] n) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view) && --n[0] == 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), match, n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown field whose hint is name, or that comes after a text name (its label), in layout order. */
    private static EditText field(View view, String name, boolean[] afterLabel) {
        if (!view.isShown()) {
            return null;
        }
        // Once a text equal to name has been seen, the next shown EditText in layout order
        // matches, whatever its hint.
        if (view instanceof EditText && (afterLabel[0] || name.contentEquals(String.valueOf(((EditText) view).getHint())))) {
            return (EditText) view;
        }
        afterLabel[0] |= view instanceof TextView && name.contentEquals(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), name, afterLabel);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity's dialog shown last, if it still shows; a dialog closed over a dialog (a progress dialog, a chooser) leaves that one on top. */
    private static Dialog shownDialog(Activity activity) {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // A dialog's context is often a wrapper around the activity, so it is unwrapped down
            // to the activity.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity) {
                shown.add(dialog); // a dialog belongs to the activity it was shown from
            }
        }
        // Walks back past closed dialogs, but stops at index 0, which the final check then tests.
        // No dialogs gives -1 and null.
        int i = shown.size() - 1;
        while (i > 0 && !shown.get(i).isShowing()) {
            i--;
        }
        return i >= 0 && shown.get(i).isShowing() ? shown.get(i) : null;
    }

    /**
     * A shown dialog's window takes taps and typing before the activity's window does.
     */
    private static View topWindow(Activity activity) {
        Dialog dialog = shownDialog(activity);
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }
}
