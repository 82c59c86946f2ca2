/*
 * Robolectric tests of the booking gadget on a tall screen. They cover opening the gadget from
 * home, reading the month calendar's day cells, opening a day's slot list, moving between days
 * with the arrow buttons, and sending the booking form. Day cells are found by walking the
 * calendar's view tree for visible CheckedTextViews, and a booked day is one whose text carries a
 * DotSpan. Dates are computed relative to today with Calendar, so the expectations hold on any run
 * date. The sent booking is checked against the request recorded by the test server.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleFor;
import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.provider.Settings;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A tall screen: the home list shows every gadget without scrolling. */
@Config(qualifiers = "h2400dp")
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private static GadgetActivity openBooking() {
        MainActivity home = AppTestSupport.startHome();
        // The device id is set before the gadget opens, and the booking test later expects this
        // same value as device_udid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        tap(home, "Booking");
        GadgetActivity booking = launchStarted(home);
        // The calendar fills its cells after loading, so opening waits until at least one visible
        // day cell exists.
        idleUntil(() -> !days(booking.findViewById(R.id.materialCalendarView), new ArrayList<>()).isEmpty());
        return booking;
    }

    /** The day cells of the calendar's shown month. */
    private static List<CheckedTextView> days(View view, List<CheckedTextView> out) {
        // Only cells with a visible rect on screen are counted. The walk is depth first and
        // appends in view order, which is the order the dotted-days assertion compares against.
        if (view instanceof CheckedTextView && view.getGlobalVisibleRect(new Rect())) out.add((CheckedTextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) days(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static Calendar daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so adding 1 to the last day of a month
        // gives the 1st of the next month.
        c.add(Calendar.DATE, days);
        return c;
    }

    /** Opens a day in the shown month of the calendar. */
    private static void openDay(GadgetActivity booking, Calendar day) {
        for (CheckedTextView v : days(booking.findViewById(R.id.materialCalendarView), new ArrayList<>())) {
            // Matching is by the day-of-month number alone, so the day must lie in the month the
            // calendar shows.
            if (v.getText().toString().equals(String.valueOf(day.get(Calendar.DATE)))) v.performClick();
        }
        // The day screen shows header(day), so its appearance confirms that this day opened.
        idleUntil(() -> visibleTexts(booking).contains(header(day)));
    }

    private static String header(Calendar day) {
        // Formats with the "d MMMM yyyy" pattern and the default locale's month names, as the day
        // screen's heading does.
        return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(day.getTime());
    }

    @Test
    public void calendarMarksBookedDaysWithDotsAndShowsTheBanner() {
        GadgetActivity booking = openBooking();
        List<String> dotted = new ArrayList<>();
        for (CheckedTextView v : days(booking.findViewById(R.id.materialCalendarView), new ArrayList<>())) {
            CharSequence text = v.getText();
            // A cell counts as booked when its text is a Spanned that carries at least one
            // DotSpan.
            if (text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), DotSpan.class).length > 0) dotted.add(text.toString());
        }
        List<String> expected = new ArrayList<>();
        // Booked days are expected 1 and 3 days from today, and any that fall in the next month
        // are left out. For example, on the 30th of a 31-day month, +1 gives the 31st and is kept,
        // while +3 gives the 2nd of the next month and is dropped.
        for (int d : new int[]{1, 3}) {
            Calendar c = daysFromToday(d);
            if (c.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) expected.add(String.valueOf(c.get(Calendar.DATE)));
        }
        assertEquals(expected, dotted);

        // The banner text is checked only after 2.5 seconds of main-looper idle time have passed.
        idleFor(2500);
        assertTrue(visibleTexts(booking).contains("Phone 22 33 44 55"));
    }

    @Test
    public void aDayListsItsSlotsWithTheBookedOnesAndTheArrowsMoveTheDay() {
        GadgetActivity booking = openBooking();
        Calendar tomorrow = daysFromToday(1);
        openDay(booking, tomorrow);
        // A booked slot shows as a time range with its service name, and a free slot shows as its
        // start hour alone.
        idleUntil(() -> visibleTexts(booking).containsAll(List.of("09:00", "10:00 - 11:00", "Service 1", "11:00")));

        // Each ">" moves one day forward and "<" moves one day back, and the expected header is
        // recomputed from today each time.
        tap(booking, ">");
        idleUntil(() -> visibleTexts(booking).contains(header(daysFromToday(2))));
        tap(booking, ">");
        idleUntil(() -> visibleTexts(booking).containsAll(List.of(header(daysFromToday(3)), "09:00 - 10:00", "Service 2", "10:00")));
        tap(booking, "<");
        idleUntil(() -> visibleTexts(booking).containsAll(List.of(header(daysFromToday(2)), "09:00", "10:00", "11:00")));
    }

    @Test
    public void aSlotOpensTheFormAndSendingItStoresTheBookingAwaitingModeration() {
        GadgetActivity booking = openBooking();
        Calendar tomorrow = daysFromToday(1);
        openDay(booking, tomorrow);
        idleUntil(() -> visibleTexts(booking).contains("11:00"));
        ListView list = booking.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row is found by its slot text among the list's current children, and
            // performItemClick is given that row and its index as position and id.
            if (AppTestSupport.findText(list.getChildAt(i), "11:00") != null) list.performItemClick(list.getChildAt(i), i, i);
        }
        idleUntil(() -> booking.findViewById(R.id.etBookingName) != null);
        ((EditText) booking.findViewById(R.id.etBookingName)).setText("Nora");
        ((EditText) booking.findViewById(R.id.etBookingEmail)).setText("nora@example.com");
        tap(booking, "Send");
        idleUntil(() -> visibleTexts(booking).contains("Your request is awaiting moderation"));

        Map<String, Object> sent = null;
        // The last create request wins, so if several were sent, the final one is the one checked.
        for (Map<String, Object> r : server().requests()) if (String.valueOf(r.get("path")).endsWith("/booking/create.json")) sent = r;
        Map<?, ?> body = (Map<?, ?>) sent.get("body");
        // JSON numbers are parsed as doubles, so the hour is 11.0 and the day of month is compared
        // as a double.
        assertEquals(11.0, body.get("hour"));
        assertEquals((double) tomorrow.get(Calendar.DATE), body.get("day"));
        assertEquals("Nora", ((Map<?, ?>) body.get("widget_booking_data")).get("client_name"));
        // This is the id that openBooking stored as the secure ANDROID_ID setting.
        assertEquals("device-1", ((Map<?, ?>) body.get("request")).get("device_udid"));
    }
}
