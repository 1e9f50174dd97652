package com.ralnoren.dkl.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "dkl";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
