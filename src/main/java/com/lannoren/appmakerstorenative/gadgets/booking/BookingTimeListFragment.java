/*
 * Shows one day of booking slots for a gadget and lets the user step between days or open a slot.
 * newInstance stores the date and gadget id, and onCreate reads them. onActivityCreated adds a
 * header with arrow buttons, loads working hours and the bookable date range from the gadget's
 * Realm settings, then requests the day from the server. processBookingData splits the working
 * hours into slots, each one interval long. A booking starting inside a slot is attached to it and
 * the grid skips past it. The slots in the day's block and availability lists are then flagged and
 * handed to BookingTimeListAdapter. Tapping a slot opens BookingFormEditorFragment for that time.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.network.RequestListener;
import com.lannoren.appmakerstorenative.data.network.request.BookingGetRequest;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class BookingTimeListFragment extends ListFragment {

    /**
     * Argument key for the Date. The gadget id uses the literal key "gadget_id".
     */
    public static final String ARG_DATE = "date";
    /**
     * Extra key read in onActivityResult for results arriving with REQUEST_CODE from the editor
     * fragment set as target.
     */
    public static final String REQUEST = "request";
    public static final int REQUEST_CODE = 10;

    private TextView tvHeader;

    /**
     * Holds the day being shown, in the device's default timezone, while the slot calendars use
     * the app's configured timezone.
     */
    private Calendar mCurrentCalendar = Calendar.getInstance();

    /**
     * mServerParseSdf reads the server's "yyyy-MM-dd" applyDay, and mHeaderSdf writes it into the
     * header as "d MMMM yyyy" in the device locale.
     */
    private SimpleDateFormat mServerParseSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private SimpleDateFormat mHeaderSdf = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());

    /**
     * Snapshot of mCurrentCalendar taken at each fetch, with a zero-based month.
     * processBookingData, the adapter and the slot click all use it, so they refer to the last
     * requested day.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    private long mGadgetId;

    /**
     * Slot length taken from the server response. It is passed on to the editor form.
     */
    private int mIntervalMinutes;

    private List<BookingTimeListItem> mBookingTimeListItems;

    /**
     * Working hours from the gadget settings. They stay 0 if the gadget is not in Realm.
     */
    private int mDayStartHour;
    private int mDayEndHour;

    /**
     * Bounds of the days the arrows may reach, computed in initSettings.
     */
    private CalendarDay mMinCalendarDay;
    private CalendarDay mMaxCalendarDay;


    public static BookingTimeListFragment newInstance(long gadgetId, Date date) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATE, date);
        args.putLong("gadget_id", gadgetId);

        BookingTimeListFragment fragment = new BookingTimeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        // The date argument is required; newInstance always stores one.
        Date date = (Date) args.getSerializable(ARG_DATE);
        mCurrentCalendar.setTime(date);

        mGadgetId = args.getLong("gadget_id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The header is added while no adapter is attached. The real adapter arrives later in
        // processBookingData.
        setListAdapter(null);
        View view = View.inflate(getActivity(), R.layout.fragment_gadget_booking_time_list_header, null);
        tvHeader = (TextView) view.findViewById(R.id.textView);
        // The header is not selectable and occupies list position 0, which shifts every slot's
        // position by one (see onListItemClick).
        getListView().addHeaderView(view, null, false);

        view.findViewById(R.id.button_left).setOnClickListener(mArrowsClickListener);
        view.findViewById(R.id.button_right).setOnClickListener(mArrowsClickListener);


        // Runs before the fetch so the working hours are in place when the asynchronous response
        // reaches processBookingData.
        initSettings();

        fetchBookingDay();
    }

    private void initSettings() {
        Realm db = Realm.getDefaultInstance();

        // The Realm instance lives only in this method, so the values are copied into fields
        // before close().
        RealmGadget realmGadget = db.where(RealmGadget.class).equalTo("id", mGadgetId).findFirst();

        if (realmGadget != null) {
            ActionBarUtils.setTitle(getActivity(), realmGadget.getTitle());

            GadgetSettings settings = realmGadget.getSettings();

            mDayStartHour = settings.getDayStartHour();
            mDayEndHour = settings.getDayEndHour();


            // min is today plus getAheadDaysUnavailable, and max is min plus getAheadDays, e.g. 2
            // and 30 allow days from today+2 through today+32.
            Calendar minCal = Calendar.getInstance();

            minCal.add(Calendar.DATE, settings.getAheadDaysUnavailable());
            mMinCalendarDay = CalendarDay.from(minCal);

            Calendar maxCal = Calendar.getInstance();
            maxCal.setTimeInMillis(minCal.getTimeInMillis());
            maxCal.add(Calendar.DATE, settings.getAheadDays());
            mMaxCalendarDay = CalendarDay.from(maxCal);
        }

        db.close();
    }

    private void changeCalendarDate(int by) {
        // Moves first and undoes the move if the new day is out of range, so mCurrentCalendar
        // always stays within bounds. For example, +1 on the max day reverts and nothing is
        // fetched.
        mCurrentCalendar.add(Calendar.DATE, by);

        CalendarDay calendarDay = CalendarDay.from(mCurrentCalendar);
        if (calendarDay.isInRange(mMinCalendarDay, mMaxCalendarDay)) {
            fetchBookingDay();
        } else {
            mCurrentCalendar.add(Calendar.DATE, -by);
        }
    }

    private void fetchBookingDay() {
        // Without a connection nothing is requested and the fragment is popped off the back stack.
        if (CheckInternetConnection.isConnected(getActivity())) {

            // Hides the list behind the progress view until the request succeeds or fails.
            setListShown(false);

            //get date of calendar change
            mMonth = mCurrentCalendar.get(Calendar.MONTH);
            mYear = mCurrentCalendar.get(Calendar.YEAR);
            mDay = mCurrentCalendar.get(Calendar.DAY_OF_MONTH);

            final FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof BaseAppActivity) {

                BaseAppActivity appActivity = (BaseAppActivity) activity;
                // The server takes a one-based month, hence mMonth + 1.
                appActivity.getSpiceManager().execute(new BookingGetRequest(mGadgetId, mYear, mMonth + 1, mDay),
                        new RequestListener<BookingDayJson>() {
                            @Override
                            public void onRequestSuccess(final BookingDayJson bookingDayJson) {
                                // The response can arrive after the fragment is detached, when its
                                // views and activity are no longer usable, so the callback returns
                                // early.
                                if (!isAdded()) return;

                                // With a null response the list stays in its loading state.
                                if (bookingDayJson != null) {
                                    processBookingData(bookingDayJson);
                                }
                            }

                            @Override
                            public void onRequestFailure(Throwable spiceException) {
                                if (!isAdded()) return;
                                // On failure the list reappears with whatever adapter it had
                                // before.
                                setListShown(true);
                            }
                        });
            }
        } else {
            getFragmentManager().popBackStack();
        }
    }


    private void processBookingData(BookingDayJson bookingDayJson) {

        try {
            // If applyDay cannot be parsed, the header keeps its previous text and slot building
            // continues.
            Date parsedDate = mServerParseSdf.parse(bookingDayJson.getDay().getApplyDay());
            tvHeader.setText(mHeaderSdf.format(parsedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mBookingTimeListItems = new ArrayList<>();
        mIntervalMinutes = bookingDayJson.getDay().getIntervalMinutes();

        // Slots are built in the app timezone so their hours match what the adapter displays.
        TimeZone timeZone = TimeZone.getTimeZone(AppContentSettings.Companion.getInstance().getTimezone());

        // day start
        Calendar startCal = Calendar.getInstance(timeZone);
        // clear() zeroes seconds and milliseconds, so slot starts fall exactly on minutes.
        startCal.clear();
        startCal.set(mYear, mMonth, mDay, mDayStartHour, 0, 0);

        // day end
        Calendar endCal = Calendar.getInstance(timeZone);
        endCal.clear();
        endCal.set(mYear, mMonth, mDay, mDayEndHour, 0, 0);

        // Example: hours 9 to 12, interval 30, and one booking from 10:00 to 11:10 give slots
        // 9:00, 9:30, 10:00 (booked) and 11:30. The loop stops when the grid reaches 12:00.
        while (true) {

            //item parameters
            int hour = startCal.get(Calendar.HOUR_OF_DAY);
            int minute = startCal.get(Calendar.MINUTE);

            // A slot that starts before the end hour is kept even if its interval runs past the
            // end.
            if (startCal.getTimeInMillis() >= endCal.getTimeInMillis()) {
                break;
            }


            BookingTimeListItem item = new BookingTimeListItem(hour, minute);

            long startTimeSeconds = (int) (startCal.getTimeInMillis() / 1000);

            // A slot covers [startTimeSeconds, startTimeSeconds + interval*60). Bookings starting
            // in that range belong to it.
            long endTimeSeconds = startTimeSeconds + 60 * mIntervalMinutes;


            // Only the first booking found for the slot is attached; the break ends the search.
            for (RealmBookingItem realmBookingItem : bookingDayJson.getItems()) {
                long time = realmBookingItem.getStartAt();

                if (time < endTimeSeconds && time >= startTimeSeconds) {
                    item.setBookingItem(realmBookingItem);

                    // After a booking, the grid restarts from the booking's end rather than from
                    // slot start plus interval.
                    startCal.setTimeInMillis(realmBookingItem.getEndAt() * (long) 1000);

                    int min = startCal.get(Calendar.MINUTE);

                    // round the booking end up to the next interval boundary
                    int addMinutes = min % mIntervalMinutes;
                    // Only the minute of the hour is rounded: an end at 11:10 with interval 30
                    // gives 10 % 30 = 10, adds 20 and lands on 11:30, while an end at 11:30 gives
                    // 0 and stays put.
                    if (addMinutes > 0) addMinutes = (mIntervalMinutes - addMinutes);

                    startCal.add(Calendar.MINUTE, addMinutes);
                    break;
                }
            }

            // Only free slots advance by one fixed interval. Booked slots have already been moved
            // past the booking.
            if (item.getBookingItem() == null) {
                startCal.add(Calendar.MINUTE, mIntervalMinutes);
            }

            mBookingTimeListItems.add(item);
        }

        // Each block entry is parsed to hour and minute, and every slot starting at exactly that
        // time is flagged. Times off the slot grid flag nothing.
        for (String hashItem : bookingDayJson.getDay().getBlocksHash()) {
            Pair<Integer, Integer> hm = getBlockTime(hashItem);

            for (BookingTimeListItem timeListItem : mBookingTimeListItems) {
                if (timeListItem.getHour() == hm.first && timeListItem.getMinutes() == hm.second) {
                    timeListItem.setBlocksHash(true);
                }
            }
        }

        // Same matching as the block list, setting the availability flag instead.
        for (String hashItem : bookingDayJson.getDay().getAvailsHash()) {
            Pair<Integer, Integer> hm = getBlockTime(hashItem);
            for (BookingTimeListItem timeListItem : mBookingTimeListItems) {
                if (timeListItem.getHour() == hm.first && timeListItem.getMinutes() == hm.second) {
                    timeListItem.setAvailsHash(true);
                }
            }
        }

        // The day-level isBlock setting becomes the adapter's blockedDay, which reddens every row
        // this device does not own.
        BookingTimeListAdapter adapter = new BookingTimeListAdapter(getActivity(),
                mBookingTimeListItems, bookingDayJson.getDay().getSettings().isBlock());
        // The date is set before the adapter is attached, so the first getView already has it.
        adapter.setDate(mYear, mMonth, mDay);
        setListAdapter(adapter);
        setListShown(true);
    }

    // parses the "HH:mm" part that follows the first token
    private Pair<Integer, Integer> getBlockTime(String time) {
        // The default tokenizer splits on whitespace and the first token is dropped, e.g. a second
        // token "09:30" gives (9, 30). Fewer than two tokens throws NoSuchElementException, and
        // non-numeric parts throw NumberFormatException.
        StringTokenizer st = new StringTokenizer(time);
        st.nextToken();
        String hourMin = st.nextToken();
        StringTokenizer hm = new StringTokenizer(hourMin, ":");
        Integer h = Integer.parseInt(hm.nextToken());
        Integer m = Integer.parseInt(hm.nextToken());
        return new Pair<>(h, m);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The header shifts positions, so subtracting the header count maps position 1 to the
        // first slot.
        BookingTimeListItem bookingListItem = mBookingTimeListItems.get(position - getListView().getHeaderViewsCount());

        int hour = bookingListItem.getHour();
        int minutes = bookingListItem.getMinutes();

        // Passes the last fetched day with its zero-based month, plus the slot's start time.
        Fragment f = BookingFormEditorFragment.newInstance(mGadgetId, mIntervalMinutes, mDay, mMonth, mYear, hour, minutes);
        // Sets this fragment as the target so the editor's result comes back to onActivityResult
        // with REQUEST_CODE.
        f.setTargetFragment(this, REQUEST_CODE);

        getFragmentManager().beginTransaction()
                .replace(R.id.container, f)
                .addToBackStack(null)
                .commit();

    }

    private View.OnClickListener mArrowsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The left arrow steps back one day and the right arrow steps forward one.
            // changeCalendarDate refuses steps that leave the allowed range.
            switch (v.getId()) {
                case R.id.button_left:
                    changeCalendarDate(-1);
                    break;

                case R.id.button_right:
                    changeCalendarDate(1);
                    break;
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.booking_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.booking_list_refresh:
                // Refetches the current day and rebuilds the slot list from scratch.
                fetchBookingDay();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                data.getBooleanExtra(REQUEST, false);
                break;
        }
    }
}
