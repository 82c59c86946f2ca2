/*
 * Tints both the determinate progress and the indeterminate spinner with AppContentSettings'
 * secondary background colour. The colour is read once, at construction, so a later change of
 * settings does not reach a bar that is already built.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lannoren.appmakerstorenative.utils.AppContentSettings;

/**
 * A progress bar drawn in the app's main colour.
 */
public class ThemedProgressBar extends ProgressBar {

    public ThemedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorStateList color = ColorStateList.valueOf(AppContentSettings.getInstance().getSecondaryBackgroundColor());
        setProgressTintList(color);
        setIndeterminateTintList(color);
    }
}
