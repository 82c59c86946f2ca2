// Stand-in for Google Play services (not served here): com.google.android.gms.common.api.ResultCallback, told the result of a PendingResult.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
