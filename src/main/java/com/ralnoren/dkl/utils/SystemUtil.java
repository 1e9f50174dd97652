package com.ralnoren.dkl.utils;

import android.os.Build;

/**
 * The device facts sent in the device report.
 */
public class SystemUtil {
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
