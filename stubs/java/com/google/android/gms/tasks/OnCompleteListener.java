// Stand-in for Google Play services (not served here): com.google.android.gms.tasks.OnCompleteListener, told when a Task has finished, successfully or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
