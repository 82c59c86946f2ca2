// Stand-in for the old support library's design TextInputLayout (not served with androidx): stripe-android 8.7.0's
// CardMultilineWidget lays out its fields in it, bridged to material's TextInputLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
