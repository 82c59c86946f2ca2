/*
 * Counts down, pushing each remaining-millisecond value into the fragment's timer display, then
 * hides the timer row and tells the fragment it finished.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp

import android.os.CountDownTimer
import android.view.View

import java.util.concurrent.atomic.AtomicReference

class StampMainFragmentEnableTimerClosure(
    private val fragment: StampMainFragment,
    private val finishTime: AtomicReference<Long?>,
    private val currentTimeMs: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.setTimer(millisUntilFinished)
    }

    override fun onFinish() {
        // Skipped once the fragment is detached, since the timer can outlive it.
        if (fragment.isAdded) {
            fragment.llTimer?.visibility = View.GONE
            fragment.onTimerFinished()
        }
    }
}
