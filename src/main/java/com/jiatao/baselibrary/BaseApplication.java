package com.jiatao.baselibrary;

import android.app.Application;

/**
 * The library's base Application; getInstance() returns the running one.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
