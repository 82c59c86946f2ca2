/*
 * Shows short messages to the user, mostly as Snackbars and once as a positioned Toast. Overloads
 * take either a View to anchor to or an Activity, whose content view becomes the anchor, and
 * either literal text or a string resource id.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoren.appmakerstorenative.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Class with functionality to display user messages
 */
public class Toaster {

    public static void showLong(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showLong(View view, int messageResId) {
        Snackbar.make(view, messageResId, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View view, int messageResId) {
        Snackbar.make(view, messageResId, Snackbar.LENGTH_SHORT).show();
    }

    public static void showLong(Activity activity, String message) {
        Snackbar.make(getActivityView(activity), message, Snackbar.LENGTH_LONG).show();
    }

    public static void showLong(Activity activity, int messageResId) {
        Snackbar.make(getActivityView(activity), messageResId, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(Activity activity, String message) {
        Snackbar.make(getActivityView(activity), message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showShort(Activity activity, int messageResId) {
        Snackbar.make(getActivityView(activity), messageResId, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Identical in effect to showLong(Activity, String).
     */
    public static void showError(Activity activity, String message) {
        Snackbar.make(getActivityView(activity), message, Snackbar.LENGTH_LONG).show();
    }

    public static void showMultilineError(Activity activity, String message) {
        Snackbar snackbar = Snackbar.make(getActivityView(activity), message, Snackbar.LENGTH_LONG);
        // Raising the line limit to 6 lets longer errors wrap instead of being cut off; if the
        // text view is not found the Snackbar still shows with its default limit.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        if (textView != null) {
            textView.setMaxLines(6);
        }
        snackbar.show();
    }

    public static void showError(Activity activity, int messageResId) {
        Snackbar.make(getActivityView(activity), messageResId, Snackbar.LENGTH_LONG).show();
    }

    private static View getActivityView(Activity activity) {
        // android.R.id.content is the container of the activity's own layout, so the Snackbar is
        // placed over the app content.
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    //region Toast with gravity
    public static void showLongAndGravity(Context context, String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        // Zero x and y offsets place the toast exactly at the requested gravity, such as
        // Gravity.CENTER.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
    //endregion
}
