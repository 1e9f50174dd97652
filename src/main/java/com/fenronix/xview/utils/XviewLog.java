/*
 * Writes info-level messages to the Android log under the tag "xview".
 */
package com.fenronix.xview.utils;

import android.util.Log;

/**
 * 界面调试日志
 */
public class XviewLog {
    private static final String TAG = "xview";

    public static void ai(String msg) {
        Log.i(TAG, msg);
    }
}
