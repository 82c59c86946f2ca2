package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;

/**
 * The value of a program form field: the chosen option of a select ({@code id}, {@code title}), one of the
 * chosen options of a multiselect, or the calendar data of an alert field.
 */
public class Value extends CalendarDataModel.CalendarData implements Parcelable {

    public Value() {
    }

    protected Value(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel source) {
            return new Value(source);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };
}
