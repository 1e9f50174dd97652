/*
 * Small stateless helpers: unit conversion, this app's version from the package manager, a
 * mobile-number check, hiding the soft keyboard, prefilled SMS and e-mail intents, and copying
 * text to the clipboard.
 */
package com.ralnoren.dkl.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Units, version, keyboard and the system's SMS, e-mail and clipboard.
 */
public class CommonUtils {

    public static int dp2Px(Context context, int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values, e.g. 10 dp
        // at density 1.5 gives 15.0 + 0.5 = 15.5, which becomes 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        // For example, 30 px at scaledDensity 2 gives 15 + 0.5, which becomes 15.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package lookup fails, so callers comparing versions treat any real
        // version as newer.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit, so a leading "+" or a country code fails.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the SMS app with the recipient and text filled in.
     */
    public static void sendSms(Context context, String to, String body) {
        // SENDTO with an smsto: URI is handled only by messaging apps, and startActivity throws if
        // none is installed.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

    /**
     * Opens the mail app with the recipient, subject and text filled in.
     */
    public static void sendEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }

    public static void copyPaintString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets no label, only the plain text.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
