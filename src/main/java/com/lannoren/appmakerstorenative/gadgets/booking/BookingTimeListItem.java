/*
 * Holds one time slot: its start hour and minute, an optional attached booking, and two flags the
 * fragment sets when the slot's time appears in the day's block or availability lists.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;

public class BookingTimeListItem {

    private int hour;
    private int minutes;

    /**
     * Both flags start false and are set only by exact hour and minute matches in
     * processBookingData.
     */
    private boolean blocksHash;
    private boolean availsHash;

    /**
     * Stays null for a free slot. The adapter uses this null to choose between a single time and a
     * booked range.
     */
    private RealmBookingItem bookingItem;

    public BookingTimeListItem(int hour, int minutes) {
        this.hour = hour;
        this.minutes = minutes;
    }

    public int getHour() {
        return hour;
    }

    public void setBookingItem(RealmBookingItem bookingItem) {
        this.bookingItem = bookingItem;
    }

    public RealmBookingItem getBookingItem() {
        return bookingItem;
    }

    public int getMinutes() {
        return minutes;
    }

    public boolean isBlocksHash() {
        return blocksHash;
    }

    public void setBlocksHash(boolean blocksHash) {
        this.blocksHash = blocksHash;
    }

    public boolean isAvailsHash() {
        return availsHash;
    }

    public void setAvailsHash(boolean availsHash) {
        this.availsHash = availsHash;
    }
}
