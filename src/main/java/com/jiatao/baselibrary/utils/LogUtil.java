/*
 * Thin wrappers that send debug and error messages to Logcat under one shared tag.
 */
package com.jiatao.baselibrary.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "baselibrary";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
