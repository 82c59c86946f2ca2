/*
 * Handles the shared outcomes of a network request: a server error or a missing connection shows
 * an error toast on the owning activity. Every outcome first reports to onRequestFinished, which
 * subclasses override.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.app.Activity;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.utils.Toaster;

import java.lang.ref.WeakReference;

/**
 * Implements common logic of dealing with {@link ErrorResponse} of failed request.
 * Show toast error messages.
 */
public abstract class BaseErrorRequestListener<T> implements ErrorRequestListener<T> {

    /**
     * Held weakly so a pending request does not keep a finished activity in memory; get() returns
     * null once it has been collected.
     */
    private WeakReference<Activity> mActivityRef;

    public BaseErrorRequestListener(Activity activity) {
        super();
        this.mActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onRequestFailure(int code, ErrorResponse errorResponse) {
        // Called before the activity check so subclasses learn of the failure even when no toast
        // can be shown.
        onRequestFinished(false);

        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        Toaster.showError(activity, errorResponse.error.message);
    }

    @Override
    public void onNoNetwork() {
        onRequestFinished(false);

        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        Toaster.showError(activity, R.string.error_no_connection);
    }

    @Override
    public void onRequestSuccess(T result) {
        onRequestFinished(true);
    }

    /**
     * Empty hook; it receives true only from onRequestSuccess.
     */
    public void onRequestFinished(boolean isSuccess){

    }

    /**
     * May return null after the activity is collected, so callers must check it.
     */
    protected Activity getActivity(){
        return mActivityRef.get();
    }
}
