package com.telnorio.churchplus.application;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps itself so that code without a Context of its own can reach resources.
 */
public class MyApp extends Application {

    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // context() returns null until this line runs in the application's onCreate.
        instance = this;
    }

    public static Context context() {
        return instance;
    }
}
