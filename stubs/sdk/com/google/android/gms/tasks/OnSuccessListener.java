package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task listener, which cannot run here.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
