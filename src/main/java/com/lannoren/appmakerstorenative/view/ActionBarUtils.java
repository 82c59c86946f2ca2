/*
 * Applies the app's colours to a Toolbar and sets the title or visibility of an activity's support
 * action bar. setTitle and show both go through getActionBar, which gives null for an activity
 * that is not an AppCompatActivity or that has no support action bar, and in that case they do
 * nothing instead of throwing.
 */
package com.lannoren.appmakerstorenative.view;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;

/**
 * Colours, title and visibility of the action bar of the app's activities.
 */
public class ActionBarUtils {

    public static void setColor(Toolbar toolbar) {
        AppContentSettings settings = AppContentSettings.getInstance();
        toolbar.setBackgroundColor(settings.getSecondaryBackgroundColor());
        // Passes false, where ThemedCheckBox and ThemedEditText pass whether their context is a
        // MainActivity.
        toolbar.setTitleTextColor(AppThemeUtils.INSTANCE.getInverseTextColor(false));
    }

    public static void setTitle(Activity activity, String title) {
        ActionBar actionBar = getActionBar(activity);
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public static void show(Activity activity, boolean show) {
        ActionBar actionBar = getActionBar(activity);
        if (actionBar != null) {
            if (show) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    private static ActionBar getActionBar(Activity activity) {
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }
}
