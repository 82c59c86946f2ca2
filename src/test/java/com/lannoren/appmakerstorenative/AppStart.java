package com.lannoren.appmakerstorenative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start (not a test): starts the stub server, launches MainActivity as Android would, performs the
 * steps of -Dsteps ("tap:TEXT (or tap:VIEW_ID_NAME)|type:VIEW_ID_NAME=TEXT (or type:HINT=TEXT, type:LABEL=TEXT)|wait:SECONDS|back|menu:TEXT|swipe|swipe:VIEW_ID_NAME|result:URI") and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a tall screen: the whole gadget list is shown without scrolling
public class AppStart {

    private final Deque<Activity> activities = new ArrayDeque<>();
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private String outside;
    private ShadowActivity.IntentForResult asked; // the last intent for another app started for a result
    private Activity asker; // and the activity that started it

    @Test
    public void start() {
        AppTestSupport.server();
        // a device has an id (bookings, events and stamps are told apart by it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        activities.push(Robolectric.buildActivity(MainActivity.class).setup().get());
        show("start");
        for (String step : System.getProperty("steps", "").split("\\|")) {
            if (!step.isEmpty()) {
                perform(step);
                show(step);
            }
        }
    }

    private void perform(String step) {
        Activity activity = activities.peek();
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("tap:")) {
            View button = button(topWindow(activity), arg);
            if (button != null) {
                button.performClick(); // a button with the text first (a dialog's title may say it too)
                return;
            }
            View row = AppTestSupport.findText(topWindow(activity), arg);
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
            try {
                AppTestSupport.tap(topWindow(activity), arg);
            } catch (AssertionError e) {
                int id = activity.getResources().getIdentifier(arg.split("@")[0], "id", activity.getPackageName());
                // ID@TEXT: the one in the list row that shows TEXT
                View scope = arg.contains("@") ? AppTestSupport.findText(topWindow(activity), arg.substring(arg.indexOf('@') + 1)) : topWindow(activity);
                while (scope != null && scope.findViewById(id) == null && scope.getParent() instanceof View) {
                    scope = (View) scope.getParent();
                }
                View view = id == 0 || scope == null ? null : scope.findViewById(id);
                if (view != null) {
                    view.performClick(); // a button without text, by its id name
                } else {
                    System.out.println(e.getMessage());
                }
            }
        } else if (step.startsWith("type:")) {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg))); // the user waits
        } else if (step.equals("swipe")) {
            AppTestSupport.swipeFromRightEdge(activity.getWindow().getDecorView());
        } else if (step.startsWith("swipe:")) {
            View view = topWindow(activity).findViewById(activity.getResources().getIdentifier(arg, "id", activity.getPackageName()));
            // a finger drawn across the view (a signature's stroke)
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 5f, view.getHeight() / 2f, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, view.getHeight() / 3f, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, view.getWidth() * 4 / 5f, view.getHeight() / 2f, 0));
        } else if (step.startsWith("result:") && asked != null) {
            // the other app answers: a picture it wrote (to the camera's EXTRA_OUTPUT, a file URI or behind a content URI)
            Uri uri = Uri.parse(arg);
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            File file = output != null ? new File(output.getPath()) : "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
            if (file != null) {
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(png.toByteArray());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
            }
            shadowOf(asker).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
            asked = null;
        } else if (step.equals("back")) {
            Dialog dialog = shownDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed(); // back closes a shown dialog first
            } else {
                activity.onBackPressed();
            }
        } else if (step.startsWith("menu:")) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            Menu menu = toolbar != null ? toolbar.getMenu() : shadowOf(activity).getOptionsMenu();
            for (int i = 0; menu != null && i < menu.size(); i++) {
                if (arg.contentEquals(menu.getItem(i).getTitle())) {
                    menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                }
            }
        }
    }

    private void show(String step) {
        settle();
        Activity activity = activities.peek();
        System.out.println("== " + step + " ==");
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        System.out.println("activity: " + activity.getClass().getSimpleName() + "  title: " + (bar != null && bar.getTitle() != null ? bar.getTitle() : activity.getTitle()));
        System.out.println("screen: " + AppTestSupport.visibleTexts(activity));
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + AppTestSupport.visibleTexts(dialog.getWindow().getDecorView()));
        }
        if (outside != null) {
            System.out.println(outside);
            outside = null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Lets the app work for a while, starting the activities it starts and dropping finished ones. */
    @SuppressWarnings("unchecked")
    private void settle() {
        for (int i = 0; i < 25; i++) {
            AppTestSupport.idleFor(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the app's clock runs as a device's does
            ShadowActivity.IntentForResult started = shadowOf(activities.peek()).getNextStartedActivityForResult();
            Intent next = started == null ? null : started.intent;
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
                if (started.requestCode >= 0 && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    asked = started; // started for another app's result (not a permission request): result:URI answers it
                    asker = activities.peek();
                }
            }
            while (activities.size() > 1 && activities.peek().isFinishing()) {
                // a finished activity started for a result hands its result to the one that started it
                Activity finished = activities.pop();
                controllers.remove(finished).pause().stop().destroy(); // a finished activity ends (and saves) as on a device
                ShadowActivity.IntentForResult request = requests.remove(finished);
                if (request != null && request.requestCode >= 0) {
                    shadowOf(activities.peek()).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
            }
        }
    }

    /** The first shown button with this text, in layout order. */
    private static Button button(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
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

    /** The dialog shown last, if it still shows; a dialog closed over a dialog (a progress dialog, a chooser) leaves that one on top. */
    private static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int i = shown.size() - 1;
        while (i > 0 && !shown.get(i).isShowing()) {
            i--;
        }
        return i >= 0 && shown.get(i).isShowing() ? shown.get(i) : null;
    }

    private static View topWindow(Activity activity) {
        Dialog dialog = shownDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }
}
