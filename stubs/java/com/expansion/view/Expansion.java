// Stand-in for the Expansion library's com.expansion.view.Expansion (not served): a vertical layout whose
// content expand() shows and collapse() hides.
package com.expansion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Expansion extends LinearLayout {

    public Expansion(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }
}
