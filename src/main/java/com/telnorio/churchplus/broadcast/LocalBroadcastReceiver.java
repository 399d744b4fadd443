/*
 * Adapts BroadcastReceiver to a callback interface, so an owner can handle intents without writing
 * a subclass.
 */
package com.telnorio.churchplus.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes every broadcast it receives on to its listener.
 */
public class LocalBroadcastReceiver extends BroadcastReceiver {

    public interface Listener {
        void onReceived(Context context, Intent intent);
    }

    /**
     * The listener is set once in the constructor; if it is null, every onReceive throws
     * NullPointerException.
     */
    private final Listener listener;

    public LocalBroadcastReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onReceived(context, intent);
    }
}
