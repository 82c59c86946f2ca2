/*
 * Shows a month calendar for one booking gadget, limits selectable days to a window taken from the
 * gadget settings, marks days that already have bookings with a dot, and opens the time list for a
 * tapped day. onViewCreated loads settings and stored bookings into fields before building the
 * calendar, because the date range and the decorator both read those fields. The decorator checks
 * the booked start times held in memory, so the dots reflect the bookings present when the view
 * was built.
 */
package com.lannoren.appmakerstorenative.gadgets.booking

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.WordUtils
import com.lannoren.appmakerstorenative.view.BookingPopupView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.util.Calendar

class BookingMainFragment : BaseRealmGadgetFragment(), OnDateSelectedListener {

    private val mTitleFormatter = DateFormatTitleFormatter()
    /**
     * Both day counts stay 0 without settings, which shrinks the selectable range to today alone.
     */
    private var mAheadDays: Int = 0
    private var mAheadDaysUnavailable: Int = 0
    /**
     * Start times of this gadget's stored bookings. This is null until initFromDB runs, and
     * CalendarDecorator then reads it for each day drawn.
     */
    private var mBookedDates: List<Long>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_gadget_booking_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initSettings must run before initCalendarView so the day counts are set. initFromDB must
        // also run first so the decorator has dates to match.
        initSettings()
        initFromDB()
        setDefaultTitle()
        initCalendarView()
    }

    /**
     * The first selectable day is today plus mAheadDaysUnavailable, and the last is that day plus
     * mAheadDays. With 2 and 30, days 2 through 32 after today can be picked.
     */
    private fun initCalendarView() {
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.DATE, mAheadDaysUnavailable)
        val maxDate = Calendar.getInstance()
        // Copying minDate's time makes the maximum count from the first selectable day, not from
        // today.
        maxDate.timeInMillis = minDate.timeInMillis
        maxDate.add(Calendar.DATE, mAheadDays)

        requireView().findViewById<MaterialCalendarView>(R.id.materialCalendarView).apply {
            state().edit()
                    .setMinimumDate(minDate)
                    .setMaximumDate(maxDate)
                    .commit()
            setTitleFormatter(TitleFormatter { day -> WordUtils.capitalize(mTitleFormatter.format(day).toString()) })
            // Each day in the visible range is passed to the decorator, which adds a dot when a
            // booking falls on it.
            addDecorator(CalendarDecorator())
            selectionColor = Color.LTGRAY
            setOnDateChangedListener(this@BookingMainFragment)
        }
    }

    private fun initFromDB() {
        val items = realm.where(RealmBookingItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .findAll()
        // Only the start times are kept. The queried results are not stored past this method.
        items.map { it.startAt }
                .let { mBookedDates = it }
    }

    private fun initSettings() {
        gadgetSettings?.let {
            mAheadDays = it.aheadDays
            mAheadDaysUnavailable = it.aheadDaysUnavailable
            // The popup is bound to the sliding panel and filled from the settings only when
            // settings exist.
            requireView().findViewById<BookingPopupView>(R.id.bookingPopup).apply {
                init(requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingUpPanelLayout), false)
                setFromSettings(it)
            }
        }
    }

    private inner class CalendarDecorator : DayViewDecorator {

        /**
         * Resolved once, when initCalendarView creates the decorator.
         */
        internal val color: Int = ContextCompat.getColor(activity!!, R.color.ams_status_approved)

        override fun shouldDecorate(day: CalendarDay): Boolean = isCalendarDayBooked(day)

        override fun decorate(view: DayViewFacade) {
            view.addSpan(DotSpan(6f, color))
        }

        /**
         * A day counts as booked when any stored start time falls on the same year, month and day
         * in the device's default time zone. For example, a start time of 86400 seconds becomes
         * 86,400,000 ms before the comparison. With no stored dates it returns false.
         */
        private fun isCalendarDayBooked(calendarDay: CalendarDay): Boolean {
            val targetCal = Calendar.getInstance()
            val calendar = calendarDay.calendar
            mBookedDates?.forEach {
                // booked start times are stored in seconds
                targetCal.timeInMillis = it * 1000
                if (targetCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                        && targetCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                        && targetCal.get(Calendar.DATE) == calendar.get(Calendar.DATE)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Only a selection navigates; a deselection does nothing. The time list for that day replaces
     * the calendar in the container and goes on the back stack, so Back returns here.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        if (selected) {
            fragmentManager!!.beginTransaction()
                    .replace(R.id.container, BookingTimeListFragment.newInstance(gadgetId, date.date))
                    .addToBackStack("booking")
                    .commit()
        }
    }

    override fun onDestroyView() {
        // The popup is released before the base class tears the view down.
        requireView().findViewById<BookingPopupView>(R.id.bookingPopup)?.destroy()
        super.onDestroyView()
    }
}
