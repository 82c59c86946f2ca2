// Stand-in for andexert's ExpandableLayout (com.github.andexert:ExpandableLayout, not served): a header that
// shows and hides a content part when tapped. The layout gives both as children: the header, then the content.
package com.andexert.expandablelayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    private FrameLayout contentLayout;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View header = getChildAt(0);
        View content = getChildAt(1);
        removeView(content);
        contentLayout = new FrameLayout(getContext());
        contentLayout.addView(content);
        contentLayout.setVisibility(GONE);
        addView(contentLayout);
        header.setOnClickListener(v -> contentLayout.setVisibility(isOpened() ? GONE : VISIBLE));
    }

    public boolean isOpened() {
        return contentLayout.getVisibility() == VISIBLE;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }
}
