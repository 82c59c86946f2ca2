/*
 * Gives a button the app's rounded background and an inverse text colour, both set in the
 * constructor so any layout using it gets them without further code.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;

/**
 * A button drawn in the app's colours.
 */
public class ThemedButton extends AppCompatButton {

    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(AppThemeUtils.INSTANCE.getRoundedButtonDrawable(context));
        // The flag is true only when the context passed in is the MainActivity itself; a wrapping
        // context gives false.
        setTextColor(AppThemeUtils.INSTANCE.getInverseTextColor(context instanceof MainActivity));
    }
}
