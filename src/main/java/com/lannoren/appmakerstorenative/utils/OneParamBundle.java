/*
 * Builds a Bundle holding exactly one entry, with overloads for a String, a long or a String list.
 */
package com.lannoren.appmakerstorenative.utils;

import android.os.Bundle;

import java.util.ArrayList;

public class OneParamBundle {

    public static Bundle newInstance(String key, String value) {
        // Capacity 1 matches the single entry stored.
        Bundle bundle = new Bundle(1);
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle newInstance(String key, long value) {
        Bundle bundle = new Bundle(1);
        bundle.putLong(key, value);
        return bundle;
    }

    public static Bundle newInstance(String key, ArrayList<String> name) {
        Bundle bundle = new Bundle(1);
        bundle.putStringArrayList(key, name);
        return bundle;
    }
}
