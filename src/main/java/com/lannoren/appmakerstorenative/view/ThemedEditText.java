/*
 * Keeps MaterialEditText's behaviour and only sets the text colour at construction, from
 * getInverseTextColor with true only when the context is a MainActivity instance.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * A validating edit text drawn in the app's colours.
 */
public class ThemedEditText extends MaterialEditText {

    public ThemedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(AppThemeUtils.INSTANCE.getInverseTextColor(context instanceof MainActivity));
    }
}
