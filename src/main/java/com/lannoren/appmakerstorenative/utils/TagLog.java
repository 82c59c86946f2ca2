/*
 * Logs at error, debug or info level, using the simple class name of the given object as the tag.
 */
package com.lannoren.appmakerstorenative.utils;

import android.util.Log;

/**
 * Class with functionality to display log with current Class's tag and message
 */
public class TagLog {

    public static void e(Object object, String msg) {
        // A null object logs nothing, because there is no class to take the tag from.
        if (object != null) {
            Log.e(object.getClass().getSimpleName(), msg);
        }
    }

    public static void d(Object object, String msg) {
        if (object != null) {
            Log.d(object.getClass().getSimpleName(), msg);
        }
    }

    public static void i(Object object, String msg) {
        if (object != null) {
            Log.i(object.getClass().getSimpleName(), msg);
        }
    }
}
