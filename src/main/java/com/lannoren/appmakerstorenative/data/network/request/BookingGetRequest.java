/*
 * Fetches one day's bookings for an added gadget, then stores the returned items in the default
 * Realm, tagged with that gadget id. The response object itself is returned to the caller.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson;
import com.lannoren.appmakerstorenative.utils.ListUtils;

import io.realm.Realm;

import java.util.List;

public class BookingGetRequest extends BaseRetrofitRequest<BookingDayJson> {

    private long addedGadgetId;

    private int year;

    private int month;

    private int day;

    public BookingGetRequest(long addedGadgetId, int year, int month, int day) {
        this.addedGadgetId = addedGadgetId;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public BookingDayJson loadDataFromNetwork() throws Exception {
        BookingDayJson booking = getService().getBooking(addedGadgetId, year, month, day);

        // The instance is closed in the finally block even when the transaction throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            List<RealmBookingItem> bookings = booking.getItems();
            // An empty or null item list opens no transaction, so nothing is written for a day
            // with no bookings.
            if (!ListUtils.isEmpty(bookings)) {
                realm.beginTransaction();
                for (RealmBookingItem item : bookings) {
                    // Any stored item with the same id gets deleteCascade before the fresh copy is
                    // written over it by insertOrUpdate.
                    RealmBookingItem existing = realm.where(RealmBookingItem.class).equalTo("id", item.getId()).findFirst();
                    if (existing != null) {
                        existing.deleteCascade();
                    }
                    // Tags each item with this gadget before the batch write, so the stored rows
                    // carry it.
                    item.setGadgetId(addedGadgetId);
                }
                realm.insertOrUpdate(bookings);
                realm.commitTransaction();
            }
        } finally {
            realm.close();
        }

        return booking;
    }
}
