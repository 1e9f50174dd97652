package com.fenronix.khb.utils;

import android.content.Context;

/**
 * 判断当前是哪个应用 (the room is built into more than one app).
 */
public class PackageUtils {
    private static final String KHB_PACKAGE = "com.ralnoren.dkl";

    public static boolean isKHBApp(Context context) {
        return isWhichApp(KHB_PACKAGE, context);
    }

    public static boolean isWhichApp(String packageName, Context context) {
        return packageName.equals(context.getPackageName());
    }
}
