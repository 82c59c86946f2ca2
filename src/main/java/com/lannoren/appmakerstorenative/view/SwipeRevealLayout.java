/*
 * Drags the last child sideways over the first by its translationX, which stays between minus the
 * first child's width and 0. onInterceptTouchEvent records the down point and the starting
 * translation, and claims the gesture once a move passes the touch slop; onTouchEvent then moves
 * the child, and on release or cancel animates it fully open if more than half the width shows, or
 * closed through close.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose front (last) child slides left under the finger to reveal the buttons of its back (first) child
 * at the right edge; released past half of their width it stays open, else it closes (as chthai64's
 * SwipeRevealLayout with dragEdge right).
 */
public class SwipeRevealLayout extends FrameLayout {

    private final int mTouchSlop;
    private float mDownX;
    private float mStartTranslation;
    private boolean mDragging;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        // With a single child there is nothing to reveal, so a width of 0 pins that child at
        // translation 0.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mStartTranslation = mainView().getTranslationX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = mStartTranslation + ev.getX() - mDownX;
                // With a 200 px back child, a start of 0 and a finger moved 250 px left, x is -250
                // and clamps to -200; a move 30 px right clamps to 0.
                main.setTranslationX(Math.max(-revealWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (-main.getTranslationX() > revealWidth() / 2f) {
                    main.animate().translationX(-revealWidth());
                } else {
                    close(true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void close(boolean animation) {
        if (getChildCount() == 0) {
            return;
        }
        if (animation) {
            mainView().animate().translationX(0);
        } else {
            // Cancels any running open or close animation first, so that it cannot move the child
            // again after the snap to 0.
            mainView().animate().cancel();
            mainView().setTranslationX(0);
        }
    }
}
