/*
 * Describes one forecast period of a Day: its time span, wind, weather symbol and readings, all
 * kept as strings as parsed rather than as numbers. The fields carry no Gson name overrides, so
 * each JSON key must equal its field name. Serialization to a Parcel writes the eight fields in
 * declaration order and hands wind and symbol to their own Parcelable code.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Details implements Parcelable {

    private String time;
    private String from;
    private String to;
    private Wind wind;
    private Symbol symbol;
    private String precipitation;
    private String pressure;
    private String temperature;

    public String getTime() {
        return time;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Wind getWind() {
        return wind;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public String getPrecipitation() {
        return precipitation;
    }

    public String getPressure() {
        return pressure;
    }

    public String getTemperature() {
        return temperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.from);
        dest.writeString(this.to);
        // Nested objects may be null; writeParcelable records that, and readParcelable then
        // returns null.
        dest.writeParcelable(this.wind, flags);
        dest.writeParcelable(this.symbol, flags);
        dest.writeString(this.precipitation);
        dest.writeString(this.pressure);
        dest.writeString(this.temperature);
    }

    public Details() {
    }

    /**
     * Reads back in the same order writeToParcel wrote; the class loaders let readParcelable find
     * the CREATOR of Wind and Symbol.
     */
    protected Details(Parcel in) {
        this.time = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.wind = in.readParcelable(Wind.class.getClassLoader());
        this.symbol = in.readParcelable(Symbol.class.getClassLoader());
        this.precipitation = in.readString();
        this.pressure = in.readString();
        this.temperature = in.readString();
    }

    public static final Parcelable.Creator<Details> CREATOR = new Parcelable.Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel source) {
            return new Details(source);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };
}
