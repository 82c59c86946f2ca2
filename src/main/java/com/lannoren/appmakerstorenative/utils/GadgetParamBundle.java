/*
 * Works on a copy of the given Bundle, so the setters leave the caller's Bundle unchanged, and
 * getBundle returns that copy, not the original. A missing key or a null Bundle reads as 0 in both
 * getters.
 */
package com.lannoren.appmakerstorenative.utils;

import android.os.Bundle;

/**
 * The arguments of a gadget screen: the gadget id ("gadget_id") and the id of the shown item ("param_id").
 */
public class GadgetParamBundle {

    private static final String GADGET_ID = "gadget_id";
    private static final String PARENT_ID = "param_id";

    private final Bundle bundle;

    public GadgetParamBundle() {
        this(null);
    }

    public GadgetParamBundle(Bundle args) {
        // new Bundle(args) copies the keys only; object values such as Parcelables stay shared
        // with args.
        bundle = args == null ? new Bundle() : new Bundle(args);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public long getGadgetId() {
        return getGadgetId(bundle);
    }

    public void setGadgetId(long gadgetId) {
        bundle.putLong(GADGET_ID, gadgetId);
    }

    public long getParentId() {
        return getParentId(bundle);
    }

    public void setParentId(long parentId) {
        bundle.putLong(PARENT_ID, parentId);
    }

    public static long getGadgetId(Bundle args) {
        return args == null ? 0 : args.getLong(GADGET_ID);
    }

    public static long getParentId(Bundle args) {
        return args == null ? 0 : args.getLong(PARENT_ID);
    }
}
