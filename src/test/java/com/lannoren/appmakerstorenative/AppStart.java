package com.lannoren.appmakerstorenative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start (not a test): starts the stub server, launches MainActivity as Android would, performs the
 * steps of -Dsteps ("tap:TEXT|type:VIEW_ID_NAME=TEXT|back|menu:TEXT|swipe") and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private final Deque<Activity> activities = new ArrayDeque<>();

    @Test
    public void start() {
        AppTestSupport.server();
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
            try {
                AppTestSupport.tap(topWindow(activity), arg);
            } catch (AssertionError e) {
                System.out.println(e.getMessage());
            }
        } else if (step.startsWith("type:")) {
            int id = activity.getResources().getIdentifier(arg.substring(0, arg.indexOf('=')), "id", activity.getPackageName());
            View view = topWindow(activity).findViewById(id);
            if (view instanceof EditText) {
                ((EditText) view).setText(arg.substring(arg.indexOf('=') + 1));
            } else {
                System.out.println("no field " + arg.substring(0, arg.indexOf('=')));
            }
        } else if (step.equals("swipe")) {
            AppTestSupport.swipeFromRightEdge(activity.getWindow().getDecorView());
        } else if (step.equals("back")) {
            activity.onBackPressed();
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + AppTestSupport.visibleTexts(dialog.getWindow().getDecorView()));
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
            Intent next = shadowOf(activities.peek()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    activities.push(Robolectric.buildActivity(cls, next).setup().get());
                } catch (ClassNotFoundException e) {
                    System.out.println("no activity " + next.getComponent().getClassName());
                }
            }
            while (activities.size() > 1 && activities.peek().isFinishing()) {
                activities.pop();
            }
        }
    }

    private static View topWindow(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }
}
