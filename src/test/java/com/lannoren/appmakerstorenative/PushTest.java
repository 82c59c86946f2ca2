/*
 * Robolectric tests that deliver push messages to the app's messaging service, then check the
 * notification it posts and the screen that a tap on that notification opens. push finds the
 * service the manifest registers for the messaging event action, packs name and value pairs into
 * its extras, runs GcmIntentService and returns the first notification that was not there before.
 * tap fires the notification's content intent and builds the topmost activity that was started.
 * Each test starts the home screen first, so app content is loaded before any push arrives.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.lannoren.appmakerstorenative.gcm.GcmIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers a push as the messaging stand-in does: its extras go to the service the manifest registers for it. */
    private static Notification push(String... extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package limits resolution to this app's own manifest entries.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
        // Fails early, with the action in the message, when no service in the manifest handles the
        // messaging event.
        assertNotNull("no service for " + intent.getAction(), service);
        Bundle message = new Bundle();
        // Arguments are read as name, value pairs: ("from", "1234", "gcm.notification.title",
        // "Summer sale") gives two string extras. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            message.putString(extras[i], extras[i + 1]);
        }
        // The explicit component and the extras make the intent look like one the system would
        // hand to the service.
        intent.setClassName(app, service.serviceInfo.name).putExtras(message);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The snapshot is copied, so notifications from earlier pushes in the same test are not
        // taken for this one.
        List<Notification> before = new ArrayList<>(shadowOf(manager).getAllNotifications());
        // create() and then startCommand(flags 0, startId 1) run the service the way the system
        // would after a start request.
        Robolectric.buildService(GcmIntentService.class, intent).create().startCommand(0, 1);
        // The service may post its notification on a later looper turn, so the wait lasts until
        // the count grows.
        idleUntil(() -> shadowOf(manager).size() > before.size());
        List<Notification> shown = new ArrayList<>(shadowOf(manager).getAllNotifications());
        // removeAll keeps only the notifications this push added, and get(0) takes the first of
        // them.
        shown.removeAll(before);
        return shown.get(0);
    }

    /** Taps the notification and launches the activity it brings to the top, as Android would. */
    private static Activity tap(Notification notification) throws PendingIntent.CanceledException {
        // Robolectric records the activities the PendingIntent starts and does not launch them.
        notification.contentIntent.send();
        // the last started (the top of the task) comes first; the ones under it are let go
        Intent top = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the notification opened nothing", top);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        try {
            // setup() drives create, start and resume; passing the recorded intent lets the
            // activity read the push extras.
            return Robolectric.buildActivity(Class.forName(top.getComponent().getClassName()).asSubclass(Activity.class), top).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void pushWithTitleAndBodyShowsTheNotificationWhichOpensTheApp() throws Exception {
        AppTestSupport.startHome();
        // The sender plus the notification title and body keys; the asserts below read them back
        // as content title and text.
        Notification notification = push("from", "1234", "gcm.notification.title", "Summer sale", "gcm.notification.body", "Half price today");
        assertEquals("Summer sale", shadowOf(notification).getContentTitle());
        assertEquals("Half price today", shadowOf(notification).getContentText());

        Activity opened = tap(notification);
        assertEquals(MainActivity.class, opened.getClass());
        idleUntil(() -> visibleTexts(opened).contains("Blog"));
    }

    @Test
    public void pushNamingAnEventAProgramStepOrANewsArticleOpensItFromTheNotification() throws Exception {
        AppTestSupport.startHome();
        // Here the target is named inside a JSON "data" field: gadget 113 and event 11302.
        Notification event = push("message", "Event 2 is tomorrow", "data", "{\"added_widget_id\": 113, \"event_id\": 11302}");
        assertEquals("Event 2 is tomorrow", shadowOf(event).getContentText());
        Activity eventPage = tap(event);
        idleUntil(() -> visibleTexts(eventPage).containsAll(Arrays.asList("Event 2", "Hall 2")));

        // Here the gadget and the calendar entry come as top-level extras, not as JSON.
        Activity step = tap(push("message", "How did your first week go?", "added_widget_id", "136", "calendar_data_id", "701"));
        idleUntil(() -> visibleTexts(step).containsAll(Arrays.asList("Week 1", "Walk every day", "How did it go?")));

        // The guid selects the article; the asserted page URL is built from it, news1-1 giving
        // /articles/news1-1.html.
        Activity article = tap(push("message", "Harbour opens", "added_widget_id", "104", "item_id", "10401", "guid", "news1-1"));
        idleUntil(() -> "Harbour opens".equals(((GadgetActivity) article).getSupportActionBar().getTitle()));
        assertEquals(AppTestSupport.server().url() + "/articles/news1-1.html",
                shadowOf((android.webkit.WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
