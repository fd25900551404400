/*
 * Stores the running Application in a static field during onCreate; getInstance returns null until
 * that call has happened.
 */
package com.elnora.ydh.agents.app;

import android.app.Application;

/**
 * 应用入口，由系统按清单创建
 */
public class AppApplication extends Application {
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
