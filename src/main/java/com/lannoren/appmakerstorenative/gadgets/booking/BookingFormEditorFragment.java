/*
 * Shows the chosen time slot of a booking gadget and sends the client's form as a new booking.
 * `newInstance` packs the gadget id and the slot's day, month, year, hour and minute into the
 * arguments. `onViewCreated` unpacks them into fields and prints the slot. `send` builds a
 * `BookingCreateJson` from those fields, the four text inputs and a device id. On success it
 * reports OK to the target fragment and pops itself off the back stack.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.RequestListener;
import com.lannoren.appmakerstorenative.data.network.request.BookingCreateRequest;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

import java.util.Locale;

/**
 * The booking form of one time slot: fills {@link BookingCreateJson} and sends it with
 * {@link BookingCreateRequest}; the result goes back to {@link BookingTimeListFragment}.
 */
public class BookingFormEditorFragment extends Fragment {

    /**
     * Filled from the arguments in `onViewCreated` and read by `send`, so the button must not be
     * pressed before the view exists.
     */
    private long mGadgetId;
    private int mDay;
    private int mMonth;
    private int mYear;
    private int mHour;
    private int mMin;

    public static BookingFormEditorFragment newInstance(long gadgetId, int interval, int day, int month, int year, int hour, int min) {
        Bundle args = new Bundle();
        args.putLong("gadget_id", gadgetId);
        args.putInt("interval", interval);
        // The array order (day, month, year, hour, min) is the order `onViewCreated` reads back.
        args.putIntArray("date", new int[]{day, month, year, hour, min});
        BookingFormEditorFragment fragment = new BookingFormEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gadget_booking_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGadgetId = requireArguments().getLong("gadget_id");
        int[] date = requireArguments().getIntArray("date");
        // The month is taken as passed and shown and sent plus one, so a month of 0 appears as 1.
        mDay = date[0];
        mMonth = date[1];
        mYear = date[2];
        mHour = date[3];
        mMin = date[4];
        ((TextView) view.findViewById(R.id.tvBookingTime)).setText(
                String.format(Locale.US, "%d.%d.%d %02d:%02d", mDay, mMonth + 1, mYear, mHour, mMin));
        // Each press sends a new request; nothing blocks a second press while the first is
        // running.
        view.findViewById(R.id.btnBookingSend).setOnClickListener(v -> send(view));
    }

    private void send(View view) {
        BookingCreateJson.WidgetBookingData data = new BookingCreateJson.WidgetBookingData();
        // The inputs are sent as typed, with no checks, so empty fields go out as empty strings.
        data.setClientName(text(view, R.id.etBookingName));
        data.setClientEmail(text(view, R.id.etBookingEmail));
        data.setClientPhone(text(view, R.id.etBookingPhone));
        data.setClientText(text(view, R.id.etBookingText));
        BookingCreateJson.Request request = new BookingCreateJson.Request();
        request.setDeviceUdid(AndroidIdDeviceParameter.generateAndroidId(getActivity()));
        // The constructor takes the minute before the hour, unlike the argument array.
        BookingCreateJson booking = new BookingCreateJson(mDay, mMonth + 1, mYear, mMin, mHour);
        booking.setWidgetBookingData(data);
        booking.setRequest(request);

        ((BaseAppActivity) requireActivity()).getSpiceManager().execute(new BookingCreateRequest(mGadgetId, booking),
                new RequestListener<Void>() {
                    @Override
                    public void onRequestSuccess(Void result) {
                        // The response can arrive after the fragment has left; then neither the
                        // target nor the back stack is touched.
                        if (!isAdded()) return;
                        Fragment target = getTargetFragment();
                        if (target != null) {
                            // The target learns of the booking through its `onActivityResult`,
                            // with the request code it registered and `REQUEST` set to true.
                            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                                    new Intent().putExtra(BookingTimeListFragment.REQUEST, true));
                        }
                        // Returns to the previous screen, normally the time list that opened the
                        // form.
                        getFragmentManager().popBackStack();
                    }

                    @Override
                    public void onRequestFailure(Throwable e) {
                    }
                });
    }

    /**
     * The view for each id must be an `EditText` in the booking form's layout, or the cast throws.
     */
    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }
}
