// Stand-in for SlidingMenu (jfeinstein10, not served here): com.jeremyfeinstein.slidingmenu.lib.SlidingMenu, a view that hosts the activity's content and a menu behind it; a swipe that starts at the edge margin, or toggle(), slides the content aside to show the menu, and a tap on the content beside the open menu (or toggle()) slides it back.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {

    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private final LinearLayout behind;
    private final View shadow;
    private View content;
    private View menu;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int marginThreshold;
    private int behindOffset;
    private boolean menuShowing;
    private boolean tracking;
    private float downX;

    public SlidingMenu(Context context) {
        super(context);
        behind = new LinearLayout(context);
        behind.setVisibility(GONE);
        shadow = new View(context);
        behind.addView(shadow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** SLIDING_CONTENT: takes the activity's content view into this view and puts this view in its place. */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        contentParent.addView(this);
        // Every slideStyle is handled as SLIDING_CONTENT and actionbarOverlay is ignored; the
        // library treats SLIDING_WINDOW differently, throws for other styles, and throws
        // IllegalStateException when this menu already has a parent.
        addView(content, 0);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        ((LayoutParams) behind.getLayoutParams()).gravity = mode == RIGHT ? Gravity.END : Gravity.START;
        if (menu != null) {
            behind.removeView(menu);
            behind.addView(menu, mode == RIGHT ? 1 : 0, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public int getTouchModeAbove() {
        return touchModeAbove;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setTouchmodeMarginThreshold(int threshold) {
        marginThreshold = threshold;
    }

    public int getBehindOffset() {
        return behindOffset;
    }

    /** The width of the content that stays visible beside the open menu. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        requestLayout();
    }

    public void setMenu(int layoutRes) {
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, behind, false);
        setMode(mode);
    }

    public View getMenu() {
        return menu;
    }

    public void setShadowWidthRes(int resId) {
        shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadow.setBackgroundResource(resId);
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle(boolean animate) {
        // The animate flag is ignored: the content jumps to its new place on the next layout,
        // where the library scrolls it smoothly when animate is true.
        menuShowing = !menuShowing;
        behind.setVisibility(menuShowing ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        behind.getLayoutParams().width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - behindOffset)
                + shadow.getLayoutParams().width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content != null) {
            int menuWidth = menuShowing ? right - left - behindOffset : 0;
            content.setTranslationX(mode == RIGHT ? -menuWidth : menuWidth);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasTracking = tracking;
        track(ev);
        return wasTracking || tracking;
    }

    /** Follows a gesture; true when it belongs to the menu rather than to the content's views. */
    private boolean track(MotionEvent ev) {
        float x = ev.getX();
        boolean fromEnd = mode == RIGHT;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                if (menuShowing) {
                    // the content strip beside the open menu
                    tracking = fromEnd ? x < behindOffset : x > getWidth() - behindOffset;
                    return tracking;
                }
                tracking = touchModeAbove == TOUCHMODE_MARGIN
                        && (fromEnd ? x >= getWidth() - marginThreshold : x <= marginThreshold);
                return false;
            case MotionEvent.ACTION_MOVE:
                float distance = fromEnd ? downX - x : x - downX;
                if (tracking && !menuShowing && distance > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    tracking = false;
                    toggle(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (tracking && menuShowing) {
                    toggle(true);
                }
                tracking = false;
                return false;
            default:
                tracking = false;
                return false;
        }
    }
}
