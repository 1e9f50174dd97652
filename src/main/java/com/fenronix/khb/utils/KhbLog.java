/*
 * Writes error and debug messages to the Android log under the single tag "khb".
 */
package com.fenronix.khb.utils;

import android.util.Log;

/**
 * 会议模块日志
 */
public class KhbLog {
    private static final String TAG = "khb";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
