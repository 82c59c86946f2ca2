// Stand-in for Google Play services (not served here): com.google.android.gms.common.api.PendingResults, PendingResults that already hold their result.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public final class PendingResults {
    private PendingResults() {
    }

    public static <R extends Result> PendingResult<R> immediatePendingResult(final R result) {
        return new PendingResult<R>() {
            @Override
            public void setResultCallback(final ResultCallback<? super R> callback) {
                if (callback == null) {
                    return;
                }
                Runnable deliver = new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                };
                // Without a prepared main looper, the callback runs synchronously inside
                // setResultCallback; the real PendingResult delivers on the main thread.
                Looper main = Looper.getMainLooper();
                if (main == null) {
                    deliver.run();
                } else {
                    new Handler(main).post(deliver);
                }
            }
        };
    }
}
