/*
 * Shorthands that show a toast with a text or a string resource; only a text can be shown for the
 * long duration.
 */
package com.fenronix.khb.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class T {
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
