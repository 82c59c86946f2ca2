/*
 * Shows the current date and time in a TextView and refreshes it once a second. startClock must
 * run first because it creates the Handler and formatter that run uses. Each run reschedules
 * itself until stopClock removes the pending callback or the TextView has been garbage collected.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.os.Handler;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Clock implements Runnable {
    private static final long SECOND = 1000;

    /**
     * A weak reference, so a clock still in the queue does not keep the view alive.
     */
    private WeakReference<TextView> textViewWeakReference;
    private SimpleDateFormat simpleDateFormat;

    private Handler clockHandler;

    public Clock(TextView textView) {
        this.textViewWeakReference = new WeakReference<>(textView);
    }

    public void startClock() {
        // The no-argument Handler is bound to the looper of the calling thread, so start the clock
        // on the UI thread.
        clockHandler = new Handler();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
        clockHandler.post(this);
    }

    public void stopClock() {
        // Calling stop before start does nothing, since no Handler exists yet.
        if (clockHandler != null) {
            clockHandler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        TextView textView = textViewWeakReference.get();
        // Once the view is gone, nothing is reposted and the loop ends by itself.
        if (textView != null) {
            Date date = new Date();
            textView.setText(simpleDateFormat.format(date));
            clockHandler.postDelayed(this, SECOND);
        }
    }
}
