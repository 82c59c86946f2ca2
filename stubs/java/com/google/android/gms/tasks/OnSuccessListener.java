// Stand-in for Google Play services (not served here): com.google.android.gms.tasks.OnSuccessListener, told the result of a successful Task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
