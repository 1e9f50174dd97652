/*
 * Reports whether the device has a connected active network. It asks the ConnectivityManager
 * system service for the active NetworkInfo, and a missing service or no active network both count
 * as offline.
 */
package com.ralnoren.dkl.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * 网络不可用
     */
    private static final boolean NETWORK_NONE = false;
    /**
     * 可用
     */
    private static final boolean NETWORK_AVAILABLE = true;


    /**
     * 功能描述：检测网络
     *
     * @param context 上下文
     * @return true 成功
     */
    public static boolean getNetStatus(Context context) {
        //判断当前是否存在网络环境
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // The short-circuit keeps isConnected from being called on a null info; the result is true
        // only when a connection exists, not merely when one is possible.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
