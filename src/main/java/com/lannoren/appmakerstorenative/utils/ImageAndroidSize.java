/*
 * Maps a pixel width to one of six size buckets, from 320 to 2560, returned as decimal strings;
 * the width comes either from the screen or from a View.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class ImageAndroidSize {
    public static final int SIZE_2560 = 2560;
    public static final int SIZE_1920 = 1920;
    public static final int SIZE_1280 = 1280;
    public static final int SIZE_800 = 800;
    public static final int SIZE_480 = 480;
    public static final int SIZE_320 = 320;

    /**
     * The context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static String getImageAndroidSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        final int width = dm.widthPixels;

        return getBestFitByWidth(width);
    }

    /**
     * Before layout, getWidth returns 0, so the measured width is tried next, and 480 is used when
     * both are 0.
     */
    public static String getImageBestFitSize(View view) {
        int width = view.getWidth();
        if (width == 0) {
            width = view.getMeasuredWidth();
        }

        if (width == 0) {
            return String.valueOf(SIZE_480);
        }

        return getBestFitByWidth(width);
    }

    /**
     * Returns the smallest bucket at least as wide as width, capped at 2560: 1080 gives "1280",
     * exactly 1280 gives "1280", 3000 gives "2560" and 100 gives "320".
     */
    private static String getBestFitByWidth(int width) {
        if (width > SIZE_1920) {
            return String.valueOf(SIZE_2560);
        }

        if (width > SIZE_1280) {
            return String.valueOf(SIZE_1920);
        }

        if (width > SIZE_800) {
            return String.valueOf(SIZE_1280);
        }

        if (width > SIZE_480) {
            return String.valueOf(SIZE_800);
        }

        if (width > SIZE_320) {
            return String.valueOf(SIZE_480);
        }

        return String.valueOf(SIZE_320);
    }
}
