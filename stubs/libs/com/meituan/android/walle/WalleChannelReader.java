/*
 * Stand-in for Walle's channel reader (com.meituan.android.walle:library, not on Maven Central),
 * which reads the distribution channel written into the installed APK's signing block. The app
 * runs here without an APK, so there is no channel: getChannel answers null and the app reports
 * "none".
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
