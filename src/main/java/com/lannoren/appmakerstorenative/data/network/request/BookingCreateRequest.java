/*
 * Sends a new booking for an added gadget. The booking object is first turned into a Gson tree,
 * then the selected services are added by hand as an indexed map before the tree is posted. The
 * call returns no data.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.realm.BookingService;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingCreateJson;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class BookingCreateRequest extends BaseRetrofitRequest<Void> {
    private long addedGadgetId;
    private BookingCreateJson booking;

    public BookingCreateRequest(long addedGadgetId, BookingCreateJson booking) {
        this.addedGadgetId = addedGadgetId;
        this.booking = booking;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        JsonObject bookingJson = new Gson().toJsonTree(booking).getAsJsonObject();
        List<BookingService> services = booking.getWidgetBookingData().getBookingServices();
        // Skipped for a null or empty list, so the tree is sent as Gson built it; two services
        // with ids 5 and 9 become {"0":{"service_id":5},"1":{"service_id":9}} under
        // widget_booking_data.
        if (!ListUtils.isEmpty(services)) {
            JsonObject widgetData = bookingJson.getAsJsonObject("widget_booking_data");
            JsonObject serviceAssignments = new JsonObject();
            for (int i = 0; i < services.size(); ++i) {
                JsonObject service = new JsonObject();
                service.addProperty("service_id", services.get(i).getId());
                serviceAssignments.add(String.valueOf(i), service);
            }
            widgetData.add("service_assignments_attributes", serviceAssignments);
        }

        return getService().createBooking(addedGadgetId, bookingJson);
    }
}
