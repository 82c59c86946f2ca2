/*
 * Shows a Holo-light time dialog whose minute spinner moves in steps of a fixed interval. The
 * spinner stores a slot index, not a minute: the constructor and updateTime divide minutes by the
 * interval, and the positive button multiplies the index back before calling the stored listener.
 * onAttachedToWindow finds the picker and sets the spinner's range and labels, so it must run
 * before updateTime or onClick.
 */
package com.lannoren.appmakerstorenative.dialog;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CustomTimePicker extends TimePickerDialog {

    private TimePicker mTimePicker;
    private final OnTimeSetListener mTimeSetListener;

    /**
     * Minutes per spinner step; 1 keeps plain minutes, and 0 makes the division in the second
     * constructor throw ArithmeticException.
     */
    private int timePickerInterval = 1;


    public CustomTimePicker(Context context, OnTimeSetListener callBack, int hour, int minute, boolean is24HOurView) {

        super(context, THEME_HOLO_LIGHT, null, hour, minute, is24HOurView);
        mTimeSetListener = callBack;

    }


    public CustomTimePicker(Context context, OnTimeSetListener callBack, int hour, int minute, boolean is24HOurView, int interval) {
        // Interval 15 and minute 37 give slot 37/15 = 2, labelled "30", and the remainder is
        // dropped; the null listener leaves all reporting to onClick.
        super(context, THEME_HOLO_LIGHT, null, hour, minute/interval, is24HOurView);
        mTimeSetListener = callBack;
        timePickerInterval = interval;

    }


    @Override
    public void updateTime(int hourOfDay, int minuteOfHour) {

        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minuteOfHour/timePickerInterval);

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which){

            case BUTTON_NEGATIVE:

                cancel();
                break;


            case BUTTON_POSITIVE:

                if (mTimeSetListener != null){
                    // Slot 2 times interval 15 reports minute 30.
                    mTimeSetListener.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute()*timePickerInterval);
                }
                break;

        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try{

            Class<?> classForid = Class.forName("com.android.internal.R$id");

            Field timePickerField = classForid.getField("timePicker");
            mTimePicker = (TimePicker) findViewById(timePickerField.getInt(null));

            Field minuteSpinnerField = classForid.getField("minute");

            NumberPicker mMinuteSpinner = (NumberPicker) mTimePicker.findViewById(minuteSpinnerField.getInt(null));
            mMinuteSpinner.setMinValue(0);
            // With interval 15 the range is 0 to 3, and the loop below builds "00", "15", "30",
            // "45", one label per index.
            mMinuteSpinner.setMaxValue((60 / timePickerInterval) - 1);
            List<String> displayedValues = new ArrayList<String>();

            for(int i=0;i<60;i+=timePickerInterval){
                displayedValues.add(String.format("%02d", i));

            }
            mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));

        }catch (Exception e){
            e.printStackTrace();
            // When the reflective lookup did not assign the picker, it is found by walking the
            // view tree instead.
            if (mTimePicker == null) {
                mTimePicker = findTimePicker(getWindow().getDecorView());
            }
            if (mTimePicker != null) {
                // Converts the slot index back to a real minute and sets the interval to 1, so the
                // unmodified spinner and onClick then work in plain minutes.
                mTimePicker.setCurrentMinute(mTimePicker.getCurrentMinute() * timePickerInterval);
                timePickerInterval = 1;
            }
        }
    }

    private static TimePicker findTimePicker(View view) {
        if (view instanceof TimePicker) {
            return (TimePicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TimePicker found = findTimePicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
