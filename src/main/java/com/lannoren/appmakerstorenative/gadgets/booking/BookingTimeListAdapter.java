/*
 * Renders one row per booking time slot of a single day, reusing rows through a ViewHolder stored
 * in each row's tag. getView shows either the free slot's start time or the booking's own
 * start–end range in the app's configured timezone, and lists the booked services. If the
 * booking's user device id equals this device's id, the row shows the moderation status, plus an
 * add-to-calendar button once the booking is approved. Other rows turn red when the day is blocked
 * or the slot is flagged in a block or availability list. setDate must be called before rows are
 * drawn, because checkInterval and addToCalendar build times from mYear, mMonth and mDay.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.realm.BookingService;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.ListUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BookingTimeListAdapter extends BaseAdapter {

    /**
     * Values matched against RealmBookingItem.getStatus in getView's switch.
     */
    public static final int STATUS_MODERATION = 0;
    public static final int STATUS_APPROVED = 1;
    public static final int STATUS_DISCARDED = 2;
    /**
     * One calendar in the app timezone, shared by every checkInterval call and overwritten on each
     * call, so it holds no per-row state.
     */
    private Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(AppContentSettings.Companion.getInstance().getTimezone()));
    private List<BookingTimeListItem> data;
    /**
     * When true, every slot this device does not own is drawn inactive.
     */
    private boolean blockedDay;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Computed once per adapter and compared in getView with the booking user's device id to
     * decide whether a row belongs to this device.
     */
    private String deviceId;
    /**
     * Set by setDate. The month is zero-based as in Calendar.MONTH, since the fragment passes
     * mCurrentCalendar.get(Calendar.MONTH).
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    public BookingTimeListAdapter(Context context, List<BookingTimeListItem> data, boolean blockedDay) {
        this.context = context;
        this.data = data;
        this.blockedDay = blockedDay;

        deviceId = AndroidIdDeviceParameter.generateAndroidId(context);
        layoutInflater = (LayoutInflater) this.context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BookingTimeListItem getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list contents change.
        return i;
    }

    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflate only when ListView offers no recycled row. Recycled rows carry their ViewHolder
        // in the tag, so findViewById runs once per row view.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.fragment_gadget_booking_time_list_item,
                    viewGroup, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        // These locals are final so the add-to-calendar listener below can capture them.
        final BookingTimeListItem bookingTimeListItem = data.get(position);
        final int hour = bookingTimeListItem.getHour();
        final int minutes = bookingTimeListItem.getMinutes();

        final RealmBookingItem itemJson = bookingTimeListItem.getBookingItem();

        // booked services
        if (itemJson != null && !ListUtils.isEmpty(itemJson.getServices())) {
            holder.tvServices.setVisibility(View.VISIBLE);

            // Joins the service names with ", " and adds no separator after the last one, e.g.
            // names A, B and C give "A, B, C".
            StringBuilder sb = new StringBuilder();
            int size = itemJson.getServices().size();
            for (int i = 0; i < size; i++) {
                BookingService item = itemJson.getServices().get(i);
                sb.append(item.getName());
                if (i < size - 1) sb.append(", ");
            }
            holder.tvServices.setText(sb);
        } else {
            holder.tvServices.setVisibility(View.GONE);
        }
        if (itemJson == null) {
            // A free slot shows only its start, e.g. hour 9 and minute 5 give "09:05". Locale.US
            // keeps the digits ASCII.
            holder.textViewTime.setText(String.format(Locale.US, "%02d:%02d", hour, minutes));
        } else {
            // A booked slot shows the booking's own range, which can differ from the slot grid.
            // The epoch seconds are multiplied by a long 1000 so the product is computed in long
            // arithmetic, then read in the app timezone, e.g. start 10:00 and end 11:30 give
            // "10:00 - 11:30".
            Calendar itemCalendar = Calendar.getInstance(TimeZone.getTimeZone(AppContentSettings.Companion.getInstance().getTimezone()));
            itemCalendar.setTimeInMillis(itemJson.getEndAt() * (long) 1000);
            int endHour = itemCalendar.get(Calendar.HOUR_OF_DAY);
            int endMinutes = itemCalendar.get(Calendar.MINUTE);

            itemCalendar.setTimeInMillis(itemJson.getStartAt() * (long) 1000);
            int startHour = itemCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinutes = itemCalendar.get(Calendar.MINUTE);

            holder.textViewTime.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", startHour, startMinutes, endHour, endMinutes));
        }

        // Stays null for free slots or bookings without a user, so the equals check below is false
        // and the row counts as not owned.
        String oldDeviceId = null;

        if (itemJson != null && itemJson.getIphoneUser() != null) {
            oldDeviceId = itemJson.getIphoneUser().getDeviceId();
        }

        boolean isActive = true;

        // itemJson is non-null inside this branch, because oldDeviceId can only be non-null when
        // it was read from itemJson.
        if (deviceId.equals(oldDeviceId)) {
            // active() first resets whatever a recycled row last showed (background, request text,
            // calendar button). The status cases then turn back on only what applies.
            active(holder);
            holder.textViewRequest.setVisibility(View.VISIBLE);
            holder.linearLayout.setFocusable(true);

            switch (itemJson.getStatus()) {
                case STATUS_MODERATION:
                    holder.textViewRequest.setText(context.getString(R.string.your_request_is_awaiting_moderation));
                    break;
                case STATUS_APPROVED:
                    holder.textViewRequest.setText(context.getString(R.string.your_request_was_approved));
                    holder.buttonAddToCalendar.setVisibility(View.VISIBLE);
                    // The listener is replaced on every bind, so a recycled button always adds
                    // this row's slot.
                    holder.buttonAddToCalendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToCalendar(bookingTimeListItem, hour, minutes);
                        }
                    });
                    break;
                case STATUS_DISCARDED:
                    holder.textViewRequest.setText(context.getString(R.string.sorry_your_request_was_discarded));
                    break;
            }
        } else {
            // Rows this device does not own are also reset, and isActive=false lets the next check
            // paint them red.
            active(holder);
            isActive = false;
        }

        // Owned rows never turn red, even on a blocked day. Other rows turn red if the whole day
        // is blocked or the slot is in either hash list.
        if ((blockedDay || bookingTimeListItem.isBlocksHash() || bookingTimeListItem.isAvailsHash()) && !isActive) {
            inactive(holder);
        }

        // Runs last, so its focusable setting overrides the ones applied above.
        checkInterval(bookingTimeListItem, holder);
        return contentView;
    }

    /**
     * The event starts at the setDate day plus the slot's hour and minute, not the booking's
     * startAt, and is titled with the app name. Seconds and milliseconds keep the values of the
     * moment getInstance ran.
     */
    private void addToCalendar(BookingTimeListItem item, int hour, int minutes) {
        String timeTitle = AppContentSettings.Companion.getInstance().getName();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(AppContentSettings.Companion.getInstance().getTimezone()));
        cal.set(Calendar.YEAR, mYear);
        cal.set(Calendar.MONTH, mMonth);
        cal.set(Calendar.DAY_OF_MONTH, mDay);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minutes);

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, timeTitle)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        // The cast requires the adapter's context to be an Activity.
        IntentUtils.INSTANCE.startIntent((Activity) context, intent);
    }

    //just check time
    private void checkInterval(BookingTimeListItem item, ViewHolder holder) {

        // This five-field set leaves seconds and milliseconds from the calendar's earlier state. A
        // slot whose start is already past shows textViewStatus and becomes focusable.
        calendar.set(mYear, mMonth, mDay, item.getHour(), item.getMinutes());

        long currentTime = System.currentTimeMillis();
        long itemTime = calendar.getTimeInMillis();

        if (currentTime > itemTime) {
            holder.textViewStatus.setVisibility(View.VISIBLE);
            holder.linearLayout.setFocusable(true);
        } else {
            holder.linearLayout.setFocusable(false);
            holder.textViewStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a slot as unavailable: red background and a focusable row.
     */
    private void inactive(ViewHolder holder) {
        holder.linearLayout.setBackgroundColor(Color.RED);
        holder.linearLayout.setFocusable(true);
    }

    /**
     * Clears the background entirely and hides the owner-only views, returning a recycled row to
     * its neutral state.
     */
    private void active(ViewHolder holder) {
        ViewCompat.setBackground(holder.linearLayout, null);
        holder.linearLayout.setFocusable(false);
        holder.textViewRequest.setVisibility(View.GONE);
        holder.buttonAddToCalendar.setVisibility(View.GONE);
    }

    /**
     * Expects a zero-based month, the same convention the Calendar.set calls in this adapter use.
     */
    public void setDate(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    /**
     * Caches a row's child views. The layout field is a RelativeLayout found by R.id.rootLayout.
     */
    static class ViewHolder {
        private TextView textViewRequest;
        private TextView textViewTime;
        private TextView textViewStatus;
        private TextView tvServices;
        private Button buttonAddToCalendar;
        private RelativeLayout linearLayout;

        ViewHolder(View view) {
            linearLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
            textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);
            textViewTime = (TextView) view.findViewById(R.id.textViewTime);
            textViewRequest = (TextView) view.findViewById(R.id.textViewRequest);
            tvServices = (TextView) view.findViewById(R.id.tvServices);
            buttonAddToCalendar = (Button) view.findViewById(R.id.buttonCalendar);
        }
    }
}
