package com.ralnoren.dkl.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.ralnoren.dkl.base.BaseActivity;

import java.io.File;

/**
 * This app's package, its version code, and the clean-up of downloaded update APKs.
 */
public class APPUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        return CommonUtils.getVersionCode(context);
    }

    /**
     * Deletes the APKs in the update download folder (see BaseActivity.bindService) that are no
     * newer than the installed app. An APK still downloading cannot be read yet and is kept.
     */
    public static void removeOldApk(Context context) {
        File[] files = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), BaseActivity.APK_DIR).listFiles();
        if (files == null) {
            return;
        }
        int current = getVersionCode(context);
        for (File file : files) {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
            if (info != null && info.versionCode <= current) {
                file.delete();
            }
        }
    }
}
