package com.ralnoren.dkl.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, and the text for a server error status.
 */
public class ToastUtils {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * A server status such as ERROR_PASSWORD is shown as the string resource status_error_password
     * when one exists; any other text (a transport error, say) is shown as it is.
     */
    public static void showErrorStatus(Context context, String status) {
        int resId = 0;
        if (!TextUtils.isEmpty(status) && status.matches("[A-Z_]+")) {
            resId = context.getResources().getIdentifier("status_" + status.toLowerCase(), "string", context.getPackageName());
        }
        showShort(context, resId != 0 ? context.getString(resId) : status);
    }
}
