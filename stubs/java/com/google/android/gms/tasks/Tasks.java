// Stand-in for Google Play services (not served here): com.google.android.gms.tasks.Tasks, Tasks that are already finished.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new DoneTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        return new DoneTask<>(null, e);
    }

    /**
     * This never blocks and never checks the calling thread. Play services throws
     * IllegalStateException on the main thread and waits for an unfinished task, whereas here any
     * task not yet successful goes straight to ExecutionException.
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    private static final class DoneTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        DoneTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
            if (exception == null && listener != null) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
            }
            return this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
            if (listener != null) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(DoneTask.this);
                    }
                });
            }
            return this;
        }

        /**
         * With no main looper the listener runs at once on the calling thread, before add returns.
         * Play services always posts listeners without an executor to the main thread.
         */
        private static void deliver(Runnable deliver) {
            Looper main = Looper.getMainLooper();
            if (main == null) {
                deliver.run();
            } else {
                new Handler(main).post(deliver);
            }
        }
    }
}
