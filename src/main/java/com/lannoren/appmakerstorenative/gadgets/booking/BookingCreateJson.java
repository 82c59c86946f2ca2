/*
 * Builds the JSON body for creating a booking. Callers fill WidgetBookingData with the client's
 * details and Request with the device id through setters, then Gson turns the object into JSON.
 * Gson uses the @SerializedName keys where they are given and field names otherwise. The slot's
 * date and time come in once through the constructor and have no accessors, so they reach the
 * output only through serialization.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import com.lannoren.appmakerstorenative.data.realm.BookingService;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingCreateJson {
    @SerializedName("widget_booking_data")
    private WidgetBookingData widgetBookingData;
    private Request request;

    /**
     * Day, month, year, minute and hour of the requested slot. They are not transient, so they are
     * written as top-level keys named after the fields.
     */
    private int day;
    private int month;
    private int year;
    private int min;
    private int hour;

    /**
     * Package-private, so instances are made only from this package, and the slot time cannot be
     * changed afterwards.
     */
    BookingCreateJson(int day, int month, int year, int min, int hour) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.min = min;
        this.hour = hour;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public WidgetBookingData getWidgetBookingData() {

        return widgetBookingData;
    }

    public void setWidgetBookingData(WidgetBookingData widgetBookingData) {
        this.widgetBookingData = widgetBookingData;
    }

    /**
     * Client details for the booking. A default Gson instance leaves out fields that are still
     * null, so only the values that were set are sent.
     */
    public static class WidgetBookingData {
        @SerializedName("client_email")
        private String clientEmail;

        @SerializedName("client_phone")
        private String clientPhone;

        /**
         * The birth date is sent as three separate string keys with the suffixes (1i), (2i) and
         * (3i), holding year, month and day to match the setter names.
         */
        @SerializedName("client_born(1i)")
        private String clientBornYear;

        @SerializedName("client_born(2i)")
        private String clientBornMonth;

        @SerializedName("client_born(3i)")
        private String clientBornDay;

        @SerializedName("client_name")
        private String clientName;

        @SerializedName("client_text")
        private String clientText;

        /**
         * Sent as an integer flag rather than a boolean. It stays 0 unless setIsUrgent is called.
         */
        @SerializedName("is_urgent")
        private int isUrgent = 0;

        /**
         * transient keeps the selected services out of the Gson output. They travel with the
         * object without becoming part of the JSON.
         */
        private transient List<BookingService> bookingServices;

        public List<BookingService> getBookingServices() {
            return bookingServices;
        }

        public void setBookingServices(List<BookingService> bookingServices) {
            this.bookingServices = bookingServices;
        }

        public void setClientText(String clientText) {
            this.clientText = clientText;
        }

        public void setClientBornYear(String clientBornYear) {
            this.clientBornYear = clientBornYear;
        }

        public void setClientBornMonth(String clientBornMonth) {
            this.clientBornMonth = clientBornMonth;
        }

        public void setClientBornDay(String clientBornDay) {
            this.clientBornDay = clientBornDay;
        }

        public void setIsUrgent(int isUrgent) {
            this.isUrgent = isUrgent;
        }

        public void setClientEmail(String clientEmail) {
            this.clientEmail = clientEmail;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }
    }

    public static class Request {
        @SerializedName("device_udid")
        private String deviceUdid;

        public void setDeviceUdid(String deviceUdid) {
            this.deviceUdid = deviceUdid;
        }
    }
}
