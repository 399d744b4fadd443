package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task, which cannot run here: a task that has already finished with a
 * result or an exception. Success listeners are called at once.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            // A failure of another type throws ClassCastException here, where Play services throws
            // RuntimeExecutionException.
            throw exceptionType.cast(exception);
        }
        return result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }
}
