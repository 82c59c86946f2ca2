/*
 * Gives an image button the app's rounded background and tints its icon, both set in the
 * constructor so layouts need no further code.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;

/**
 * An image button drawn in the app's colours.
 */
public class ThemedImageButton extends AppCompatImageButton {

    public ThemedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(AppThemeUtils.INSTANCE.getRoundedButtonDrawable(context));
        // The colour tints the image through a colour filter; the flag is true only when the
        // context passed in is the MainActivity itself.
        setColorFilter(AppThemeUtils.INSTANCE.getInverseTextColor(context instanceof MainActivity));
    }
}
