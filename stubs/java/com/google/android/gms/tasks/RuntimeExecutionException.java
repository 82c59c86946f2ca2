// Stand-in for Google Play services (not served here): com.google.android.gms.tasks.RuntimeExecutionException, thrown by getResult() of a failed Task.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
