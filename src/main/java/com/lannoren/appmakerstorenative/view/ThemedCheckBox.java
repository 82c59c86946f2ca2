/*
 * Sets the check box's text colour once, at construction, from AppThemeUtils' inverse text colour.
 * It passes true only when the context is itself a MainActivity, so any other context, including
 * one that wraps it, gets the false colour.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;

/**
 * A check box drawn in the app's colours.
 */
public class ThemedCheckBox extends AppCompatCheckBox {

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(AppThemeUtils.INSTANCE.getInverseTextColor(context instanceof MainActivity));
    }
}
